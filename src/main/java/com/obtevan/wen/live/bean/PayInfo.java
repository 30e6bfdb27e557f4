/*
 * Stores one prepay id; getPrepayId returns null until setPrepayId has run.
 */
package com.obtevan.wen.live.bean;

/**
 * A prepared WeChat payment.
 */
public class PayInfo {
    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
