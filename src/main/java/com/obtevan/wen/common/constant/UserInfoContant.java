package com.obtevan.wen.common.constant;

/**
 * The signed-in user as the screens last loaded it.
 */
public class UserInfoContant {
    public static long userId;
    public static String theAccount;
    public static String headPic;
    public static String nickName;
}
