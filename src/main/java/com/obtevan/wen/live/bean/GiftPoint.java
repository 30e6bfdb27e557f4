package com.obtevan.wen.live.bean;

/**
 * Where the gift pager stands.
 */
public class GiftPoint {
    public static int point;
    public static int page;
    public static int viewPagerCurrentPager;
}
