package com.obtevan.wen.model.http_resquest;

/**
 * Registers or finds the user of a WeChat identity; value is the WeChat profile as JSON text.
 */
public class WXRegister extends BaseReq {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
