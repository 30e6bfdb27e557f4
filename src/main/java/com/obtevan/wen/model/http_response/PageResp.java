/*
 * Adds six flat fields to those inherited from BaseResp: five strings and an int onlineUser. Its
 * names repeat HomeFollowResp.ListRooms plus type, but the classes are unrelated, so one cannot
 * stand in for the other.
 */
package com.obtevan.wen.model.http_response;

public class PageResp extends BaseResp {
    private String imgUrl;
    private String nickName;
    private int onlineUser;
    private String liveName;
    /**
     * An addition of its own; BaseResp has no field of this name.
     */
    private String type;
    private String headPic;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
