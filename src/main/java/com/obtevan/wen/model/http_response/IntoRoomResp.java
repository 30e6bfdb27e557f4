/*
 * Carries the reply for entering a live room: one LiveRoomBean holding the room's stream
 * addresses, owner, location, channel details, announcement and counters, behind plain getters and
 * setters with no checks. Most fields have fixed types, but news, onlineUser and praise are typed
 * Object, so whatever value is stored is returned unchanged and callers must test and cast it
 * before use. The same room data appears in CreatLiveRoomResp with a long roomId and int counters,
 * so moving values between the two needs explicit conversion.
 */
package com.obtevan.wen.model.http_response;

public class IntoRoomResp extends BaseResp {

    /**
     * Stays null until setLiveRoom is called.
     */
    private LiveRoomBean liveRoom;

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * A separate class from CreatLiveRoomResp.LiveRoomBean despite the same simple name, so code
     * using both must qualify each by its outer class.
     */
    public static class LiveRoomBean {

        /**
         * An int here but a String in IntoBannerResp.
         */
        private int channelState;
        private String city;
        private String hlsPull;
        private String httpPull;
        private int id;
        private String imgUrl;
        private String liveName;
        private String nickName;
        private String pushUrl;
        /**
         * An int, where CreatLiveRoomResp keeps roomId as a long; ids above Integer.MAX_VALUE
         * cannot be copied here without loss.
         */
        private int roomId;
        private String rtmpPull;
        private int state;
        /**
         * An int, unlike the String userAccount in CreatLiveRoomResp.
         */
        private int userAccount;
        private int userId;
        private String announcement;
        private String channelName;
        /**
         * Typed Object, as are onlineUser and praise, so any value can be stored; a caller wanting
         * an int must check the type first, for example with instanceof Number and intValue(), and
         * handle null.
         */
        private Object news;
        private int historyId;
        private Object onlineUser;
        private Object praise;
        private String lon;
        private String lat;
        private String cid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public int getChannelState() {
            return channelState;
        }

        public void setChannelState(int channelState) {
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

        public String getRtmpPull() {
            return rtmpPull;
        }

        public void setRtmpPull(String rtmpPull) {
            this.rtmpPull = rtmpPull;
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

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * Returns the stored Object as is; it stays null until setOnlineUser stores a value.
         */
        public Object getOnlineUser() {
            return onlineUser;
        }

        public void setOnlineUser(Object onlineUser) {
            this.onlineUser = onlineUser;
        }

        public Object getPraise() {
            return praise;
        }

        public void setPraise(Object praise) {
            this.praise = praise;
        }

        public Object getNews() {
            return news;
        }

        public void setNews(Object news) {
            this.news = news;
        }

        /**
         * Returns historyId as an int, while IntoBannerResp exposes the same name as a String.
         */
        public int getHistoryId() {
            return historyId;
        }

        public void setHistoryId(int historyId) {
            this.historyId = historyId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
