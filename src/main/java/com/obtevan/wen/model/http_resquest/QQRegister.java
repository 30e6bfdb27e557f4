/*
 * Carries openid and access_token as strings set through setters. Either one stays null if its
 * setter is never called, and nothing here checks that they are filled.
 */
package com.obtevan.wen.model.http_resquest;

/**
 * Registers or finds the user of a QQ identity.
 */
public class QQRegister extends BaseReq {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
