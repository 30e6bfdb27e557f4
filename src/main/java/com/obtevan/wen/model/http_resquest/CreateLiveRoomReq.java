/*
 * Request body for a new live room. It holds the owner's id and account, a title, an image URL, a
 * city, and a location as longitude and latitude strings. Build it empty and fill it through the
 * setters, or set all seven fields at once with the full constructor.
 */
package com.obtevan.wen.model.http_resquest;

public class CreateLiveRoomReq extends BaseReq {
    private long userId;
    private long userAccount;
    private String title;
    private String imgUrl;
    private String city;
    /**
     * lon and lat are kept as text, so their format and precision are whatever the caller wrote.
     * Nothing here parses or checks them.
     */
    private String lon;
    private String lat;

    public CreateLiveRoomReq() {
    }

    /**
     * lon comes before lat in the arguments. Swapping the two still compiles, because both are
     * String.
     */
    public CreateLiveRoomReq(long userId, long userAccount, String title, String imgUrl, String city, String lon, String lat) {
        this.userId = userId;
        this.userAccount = userAccount;
        this.title = title;
        this.imgUrl = imgUrl;
        this.city = city;
        this.lon = lon;
        this.lat = lat;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(long userAccount) {
        this.userAccount = userAccount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
