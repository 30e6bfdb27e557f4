package com.obtevan.wen.live.liveui.helper;

/**
 * Chat room state kept across screens.
 */
public class ChatRoomHelper {

    /**
     * Forgets the members cached for the account that signs out.
     */
    public static void logout() {
        ChatRoomMemberCache.getInstance().clear();
    }
}
