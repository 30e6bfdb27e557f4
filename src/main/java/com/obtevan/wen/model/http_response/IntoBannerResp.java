/*
 * Holds a live room's details directly on the response object rather than inside a nested bean as
 * IntoRoomResp does, with one plain getter and setter per field. Several fields share names with
 * the room beans in this package but differ in type: channelState and historyId are Strings here,
 * userAccount is an int, and roomId is an int where CreatLiveRoomResp uses a long. Code that
 * copies values between these classes has to convert them, for example parsing historyId to reach
 * the int used by IntoRoomResp.
 */
package com.obtevan.wen.model.http_response;

public class IntoBannerResp extends BaseResp {

    /**
     * A String here, while IntoRoomResp.LiveRoomBean keeps channelState as an int, so comparisons
     * must use equals rather than ==.
     */
    private String channelState;
    private String city;
    private String hlsPull;
    private String httpPull;
    private int id;
    private String imgUrl;
    private String liveName;
    private String pushUrl;
    private int roomId;
    private String rtmpPull;
    private int state;
    /**
     * An int, unlike the String userAccount in CreatLiveRoomResp.LiveRoomBean, so an account that
     * is not a number cannot be held here.
     */
    private int userAccount;
    private int userId;
    private String announcement;
    private String channelName;
    private String nickName;
    /**
     * A String, while both LiveRoomBean classes keep historyId as an int; it stays null until set.
     */
    private String historyId;
    private int onlineUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelState() {
        return channelState;
    }

    public void setChannelState(String channelState) {
        this.channelState = channelState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getHttpPull() {
        return httpPull;
    }

    public void setHttpPull(String httpPull) {
        this.httpPull = httpPull;
    }

    public String getHlsPull() {
        return hlsPull;
    }

    public void setHlsPull(String hlsPull) {
        this.hlsPull = hlsPull;
    }

    public int getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(int userAccount) {
        this.userAccount = userAccount;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getRtmpPull() {
        return rtmpPull;
    }

    public void setRtmpPull(String rtmpPull) {
        this.rtmpPull = rtmpPull;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
