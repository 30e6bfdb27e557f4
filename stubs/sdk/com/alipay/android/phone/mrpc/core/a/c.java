// Stand-in for the Alipay SDK (not available here): a remote call's parsed answer.
package com.alipay.android.phone.mrpc.core.a;

public interface c {
}
