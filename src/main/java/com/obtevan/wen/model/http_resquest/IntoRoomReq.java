/*
 * Request body with a user id, a userName and an idCard string. The id stays 0 and the two strings
 * stay null until their setters run.
 */
package com.obtevan.wen.model.http_resquest;

public class IntoRoomReq extends BaseReq {
    private long userId;
    private String userName;
    private String idCard;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
