/*
 * Plain holder for a sender's avatar, nickname and role-info time tag, the same three values
 * MyIMMessage also carries; it has only getters and setters.
 */
package com.obtevan.wen.bean;

public class MyChatRoomMessageExtension {

    private long roleInfoTimeTag;
    private String senderAvatar;
    private String senderNick;

    public long getRoleInfoTimeTag() {
        return roleInfoTimeTag;
    }

    public void setRoleInfoTimeTag(long roleInfoTimeTag) {
        this.roleInfoTimeTag = roleInfoTimeTag;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }
}
