// Stand-in for the Alipay SDK (not available here): where a failed task's error goes.
package com.alipay.b.a.a.e;

public class d {

    public static void a(Exception e) {
        e.printStackTrace();
    }
}
