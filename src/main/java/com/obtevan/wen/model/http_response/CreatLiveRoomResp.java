/*
 * Carries the reply to a live-room creation call: the outer object, which inherits the shared
 * response fields from BaseResp, holds one LiveRoomBean with the room's stream addresses, owner,
 * location, counters and announcement. Every field is reached through a plain getter and setter
 * pair with no checks or conversion, so a value read back is the last one set or the Java default.
 * The nested bean has no link to its holder and can be built on its own through its constructors.
 */
package com.obtevan.wen.model.http_response;

public class CreatLiveRoomResp extends BaseResp {

    /**
     * Stays null until setLiveRoom is called, so callers should check it before reading the nested
     * fields.
     */
    private LiveRoomBean liveRoom;

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * Static nested, so instances can be created without an outer CreatLiveRoomResp, as the two
     * filled constructors allow.
     */
    public static class LiveRoomBean {

        private String cName;
        private String city;
        private String hlsPull;
        private String httpPull;
        private String imgUrl;
        private String lat;
        private String liveName;
        private String lon;
        private String pushUrl;
        private String rtmpPull;
        private int state;
        private String userAccount;
        private int userId;
        private String cid;
        private int historyId; //直播历史ID
        private long roomId;
        private long masterId;
        private String announcement; //公告

        public int getHistoryId() {
            return historyId;
        }

        public void setHistoryId(int historyId) {
            this.historyId = historyId;
        }

        /**
         * These three counters are declared below the first accessors but are ordinary fields like
         * the rest, and each starts at 0 until set.
         */
        private int onlineUser;
        private int praise;
        private int news;

        public int getOnlineUser() {
            return onlineUser;
        }

        public void setOnlineUser(int onlineUser) {
            this.onlineUser = onlineUser;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        /**
         * Leaves every String field null and every numeric field 0.
         */
        public LiveRoomBean() {

        }
        /**
         * Fills only the four identity fields; the counters, stream addresses and location stay at
         * their defaults, so for example onlineUser, praise and news read back as 0.
         */
        public LiveRoomBean(String cid, long roomId, String userAccount, long masterId) {
            this.cid = cid;
            this.roomId = roomId;
            this.userAccount = userAccount;
            this.masterId = masterId;
        }

        /**
         * Unlike the other filled constructor, this one sets the three counters but not masterId,
         * which therefore reads back as 0.
         */
        public LiveRoomBean(String cid, long roomId, String userAccount, int onlineUser,int praise, int news) {
            this.cid = cid;
            this.roomId = roomId;
            this.userAccount = userAccount;
            this.onlineUser = onlineUser;
            this.praise = praise;
            this.news = news;
        }

        public long getMasterId() {
            return masterId;
        }

        /**
         * Takes an int although masterId is a long, so the value is widened on store; a masterId
         * above Integer.MAX_VALUE can be read through getMasterId but cannot be passed back
         * through this setter.
         */
        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public String getCName() {
            return cName;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHlsPull() {
            return hlsPull;
        }

        public void setHlsPull(String hlsPull) {
            this.hlsPull = hlsPull;
        }

        public String getHttpPull() {
            return httpPull;
        }

        public void setHttpPull(String httpPull) {
            this.httpPull = httpPull;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getRtmpPull() {
            return rtmpPull;
        }

        public void setRtmpPull(String rtmpPull) {
            this.rtmpPull = rtmpPull;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
