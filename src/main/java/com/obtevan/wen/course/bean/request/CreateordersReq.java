/*
 * Carries an order request on top of BaseReq, filled either through the five-argument constructor
 * or empty and then through setters.
 */
package com.obtevan.wen.course.bean.request;

import com.obtevan.wen.model.http_resquest.BaseReq;

/**
 * An order: type (1 gold, 3 course), the buyer, the pay way (2 WeChat), the count and what is bought.
 */
public class CreateordersReq extends BaseReq {
    private int type;
    /**
     * The buyer id is a long while targetId is an int.
     */
    private long userId;
    private int payWay;
    private int num;
    private int targetId;

    /**
     * Leaves every field at 0 until a setter runs.
     */
    public CreateordersReq() {
    }

    /**
     * Argument order is type, userId, payWay, num, targetId; for example, new CreateordersReq(3,
     * userId, 2, 1, courseId) asks for one course paid by WeChat under the codes above.
     */
    public CreateordersReq(int type, long userId, int payWay, int num, int targetId) {
        this.type = type;
        this.userId = userId;
        this.payWay = payWay;
        this.num = num;
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
