// Stand-in for the Alipay SDK (not available here): error text for logs.
package com.alipay.b.a.a.a;

import java.io.PrintWriter;
import java.io.StringWriter;

public class a_2 {

    public static String a(Throwable t) {
        StringWriter text = new StringWriter();
        t.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
