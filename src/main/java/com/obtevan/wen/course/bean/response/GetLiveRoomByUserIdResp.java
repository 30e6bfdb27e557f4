/*
 * Holds the reply to a request for a user's live room. BaseResp carries the shared response data,
 * and this class adds one nested LiveRoomBean with the room's stream addresses, owner details and
 * settings. LiveRoomBean is a plain mutable holder: every field has a getter and a setter, and no
 * method checks, converts or derives anything, so values come back exactly as they were set.
 * Callers read the room through getLiveRoom.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;

public class GetLiveRoomByUserIdResp extends BaseResp {

    /**
     * Stays null until setLiveRoom is called, so a reply that never set it gives callers null from
     * getLiveRoom.
     */
    private LiveRoomBean liveRoom;

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * Static nested class, so it can be built without an outer response instance. Every accessor
     * only reads or writes its own field.
     */
    public static class LiveRoomBean {

        /**
         * id, roomId, userId and userAccount are four separate int fields. Setting one never
         * changes another, and each stays 0 until it is set.
         */
        private int id;
        private String cid;
        private int channelState;
        private int state;
        /**
         * The push address and the three pull addresses (HTTP, HLS and RTMP) are kept as
         * independent strings. Nothing here checks that they agree or are non-empty.
         */
        private String pushUrl;
        private String httpPull;
        private String hlsPull;
        private String rtmpPull;
        private int userAccount;
        private String liveName;
        private int roomId;
        private String announcement;
        private String imgUrl;
        /**
         * The fields from city through nickName are typed Object. Callers must check and cast the
         * actual type before using the value. Note that nickName is an Object here, while headPic
         * is a String.
         */
        private Object city;
        private Object lon;
        private Object lat;
        private Object onlineUser;
        private Object praise;
        private Object news;
        private Object historyId;
        private Object nickName;
        private String headPic;
        private String liveIntroduc;
        /**
         * Boolean fields default to false and int fields default to 0 until set, so an unset flag
         * cannot be told apart from an explicit false.
         */
        private boolean isFocus;
        private int fansNum;
        private int verificationCode;
        private int vAuthentication;
        private String publicCode;
        private boolean roleAdmin;
        private int liveType;
        private int categoryId;
        private String weChat;
        private String liveLink;
        private String liveQRcode;
        private int userId;
        private String channelName;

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

        /**
         * The userId and channelName accessors appear ahead of the others even though those fields
         * are declared last. Order has no effect on behaviour.
         */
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

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getLon() {
            return lon;
        }

        public void setLon(Object lon) {
            this.lon = lon;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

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

        public Object getHistoryId() {
            return historyId;
        }

        public void setHistoryId(Object historyId) {
            this.historyId = historyId;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getLiveIntroduc() {
            return liveIntroduc;
        }

        public void setLiveIntroduc(String liveIntroduc) {
            this.liveIntroduc = liveIntroduc;
        }

        /**
         * The getter is isFocus() and the setter is setIsFocus. Code that pairs accessors by
         * property name therefore sees two different names for this field.
         */
        public boolean isFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(int verificationCode) {
            this.verificationCode = verificationCode;
        }

        /**
         * The accessors keep the lowercase v from the field name (getvAuthentication /
         * setvAuthentication). Any code calling them must use these exact spellings.
         */
        public int getvAuthentication() {
            return vAuthentication;
        }

        public void setvAuthentication(int vAuthentication) {
            this.vAuthentication = vAuthentication;
        }

        public String getPublicCode() {
            return publicCode;
        }

        public void setPublicCode(String publicCode) {
            this.publicCode = publicCode;
        }

        public boolean isRoleAdmin() {
            return roleAdmin;
        }

        public void setRoleAdmin(boolean roleAdmin) {
            this.roleAdmin = roleAdmin;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public String getLiveLink() {
            return liveLink;
        }

        public void setLiveLink(String liveLink) {
            this.liveLink = liveLink;
        }

        /**
         * The last accessor pair. As with every other field, the value passes through unchanged.
         */
        public String getLiveQRcode() {
            return liveQRcode;
        }

        public void setLiveQRcode(String liveQRcode) {
            this.liveQRcode = liveQRcode;
        }
    }
}
