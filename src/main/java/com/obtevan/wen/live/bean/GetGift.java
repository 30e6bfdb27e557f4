/*
 * Plain holder for a gift event: gift id, user name and total count.
 */
package com.obtevan.wen.live.bean;

public class GetGift {
    private int giftId;
    private String userName;
    /**
     * Kept as a String, so any arithmetic on the total needs parsing first.
     */
    private String giftTotalNum;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftTotalNum() {
        return giftTotalNum;
    }

    public void setGiftTotalNum(String giftTotalNum) {
        this.giftTotalNum = giftTotalNum;
    }
}
