/*
 * Carries access_token and uid as strings filled through setters. Both stay null until set, and
 * nothing here checks either value.
 */
package com.obtevan.wen.model.http_resquest;

/**
 * Registers or finds the user of a Weibo identity.
 */
public class WeiBoRegister extends BaseReq {
    private String access_token;
    private String uid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
