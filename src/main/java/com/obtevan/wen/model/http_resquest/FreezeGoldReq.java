/*
 * Request body that carries only a user id, which is 0 until setUserId is called.
 */
package com.obtevan.wen.model.http_resquest;

public class FreezeGoldReq extends BaseReq {
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
