package com.obtevan.wen.model.http_resquest;

/**
 * Signs in with a registered phone number and its password.
 */
public class PhRegister extends BaseReq {
    private String username;
    private String password;

    public PhRegister(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
