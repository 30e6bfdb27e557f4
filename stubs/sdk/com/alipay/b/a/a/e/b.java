// Stand-in for the Alipay SDK (not available here): a task that may fail.
package com.alipay.b.a.a.e;

public interface b {
    void b() throws Exception;
}
