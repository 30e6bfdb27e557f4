/*
 * Request body carrying one username string, which is null until setUsername is called.
 */
package com.obtevan.wen.model.http_resquest;

public class GetUserByUsernameReq extends BaseReq {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
