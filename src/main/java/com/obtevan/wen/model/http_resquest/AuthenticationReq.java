/*
 * Request body that pairs a user id with a phone number and a verification string. Build it with
 * the three-argument constructor, or create it empty and fill it through the setters.
 */
package com.obtevan.wen.model.http_resquest;

public class AuthenticationReq extends BaseReq {
    private long userId;
    /**
     * The phone is a long, so it cannot hold a leading zero or a plus sign.
     */
    private long phone;
    private String verification;

    public AuthenticationReq() {
    }

    public AuthenticationReq(long userId, long phone, String verification) {
        this.userId = userId;
        this.phone = phone;
        this.verification = verification;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
