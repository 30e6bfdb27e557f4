/*
 * Request body naming a user and a gold item by goldId. Both fields stay 0 until their setters
 * run.
 */
package com.obtevan.wen.model.http_resquest;

public class CreateOrdersReq extends BaseReq {
    private long userId;
    private int goldId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getGoldId() {
        return goldId;
    }

    public void setGoldId(int goldId) {
        this.goldId = goldId;
    }
}
