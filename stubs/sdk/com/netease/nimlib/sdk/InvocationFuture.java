// Stand-in for the NetEase IM SDK (not available here): a pending IM call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
