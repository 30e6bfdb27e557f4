/*
 * Carries seven end-of-live values that the constructor fixes once, since every field is final, so
 * an instance never changes after it is built. Java serialization writes all seven, because five
 * are primitives and the other two are Strings.
 */
package com.obtevan.wen.live.bean;

import java.io.Serializable;

/**
 * What a finished live shows: its length, messages, audience, praise, income and its anchor.
 */
public class LiveFinishModel implements Serializable {
    private final long duration;
    private final int news;
    private final int onlineUser;
    private final int praise;
    private final int totalPrice;
    private final String nickName;
    private final String headPic;

    public LiveFinishModel(long duration, int news, int onlineUser, int praise, int totalPrice, String nickName, String headPic) {
        this.duration = duration;
        this.news = news;
        this.onlineUser = onlineUser;
        this.praise = praise;
        this.totalPrice = totalPrice;
        this.nickName = nickName;
        this.headPic = headPic;
    }
}
