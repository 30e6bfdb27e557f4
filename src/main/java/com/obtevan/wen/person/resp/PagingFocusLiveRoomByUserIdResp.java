/*
 * Response holder for a paged list of live rooms. On top of the BaseResp fields it carries one
 * list of LiveRoomBean records. Both classes are plain mutable holders with a getter and setter
 * per field and no logic, so whatever fills them through the setters decides every value. Nothing
 * here checks or converts data. A field that is never set keeps its Java default, except the focus
 * flag, which starts as true.
 */
package com.obtevan.wen.person.resp;

import com.obtevan.wen.model.http_response.BaseResp;

import java.util.List;

public class PagingFocusLiveRoomByUserIdResp extends BaseResp {

    /**
     * Null until setLiveRoom is called. The getter returns the same list instance that was stored,
     * so a caller who edits that list also changes this response.
     */
    private List<LiveRoomBean> liveRoom;

    public List<LiveRoomBean> getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(List<LiveRoomBean> liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * One live room record. It is static nested, so it can be created on its own without an
     * enclosing response instance.
     */
    public static class LiveRoomBean {
        private int id;
        private String cid;
        private long userId;
        private String channelName;
        /**
         * Both state codes default to 0 when never set, and this class gives no meaning to any of
         * their values.
         */
        private int channelState;
        private int state;
        /**
         * Push and pull addresses are kept exactly as given; nothing here checks them or picks
         * among the HTTP, HLS and RTMP forms.
         */
        private String pushUrl;
        private String httpPull;
        private String hlsPull;
        private String rtmpPull;
        /**
         * Held as an int while userId is a long, so code copying between the two must mind the
         * narrower range.
         */
        private int userAccount;
        private String liveName;
        private int roomId;
        private String announcement;
        private String imgUrl;
        /**
         * Fields typed Object (city through historyId, plus categoryId and liveType) hold whatever
         * object the filler supplies and stay null if never set, so readers must check the runtime
         * type before casting.
         */
        private Object city;
        private Object lon;
        private Object lat;
        private Object onlineUser;
        private Object praise;
        private Object news;
        private Object historyId;
        private String nickName;
        private String headPic;
        private Object categoryId;
        private Object liveType;
        private int fansNum;
        /**
         * Starts true, so a room whose source never sets this flag reads as focused. Only
         * setIsFocus(false) clears it.
         */
        private boolean isFocus = true;

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public boolean isFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }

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

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public Object getLiveType() {
            return liveType;
        }

        public void setLiveType(Object liveType) {
            this.liveType = liveType;
        }
    }
}
