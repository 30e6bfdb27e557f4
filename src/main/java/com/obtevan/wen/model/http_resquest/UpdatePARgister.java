package com.obtevan.wen.model.http_resquest;

/**
 * Sets a new password for a phone number, with the SMS code sent to it.
 */
public class UpdatePARgister extends BaseReq {
    private long id;
    private String username;
    private String password;
    private String verification;

    public UpdatePARgister(long id, String username, String password, String verification) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.verification = verification;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getVerification() {
        return verification;
    }
}
