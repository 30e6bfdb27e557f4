package com.obtevan.wen.common.util;

public class PhoneUtil {

    /**
     * A mainland mobile number: eleven digits starting with 1 and a second digit 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
