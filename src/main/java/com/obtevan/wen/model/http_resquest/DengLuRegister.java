package com.obtevan.wen.model.http_resquest;

/**
 * Registers a phone number with a password and the SMS code sent to it.
 */
public class DengLuRegister extends BaseReq {
    private String username;
    private String password;
    private String verification;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
