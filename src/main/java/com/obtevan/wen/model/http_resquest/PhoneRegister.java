package com.obtevan.wen.model.http_resquest;

/**
 * Asks for an SMS code for a phone number.
 */
public class PhoneRegister extends BaseReq {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
