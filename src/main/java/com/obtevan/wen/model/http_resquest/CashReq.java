/*
 * Request body holding a user id, a numeric zhifubao value, a name and a goldNum amount. It has
 * only the default constructor, so every field is filled through a setter.
 */
package com.obtevan.wen.model.http_resquest;

public class CashReq extends BaseReq {
    private long userId;
    /**
     * This is a long, so it can only hold digits.
     */
    private long zhifubao;
    private String name;
    private int goldNum;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(long zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }
}
