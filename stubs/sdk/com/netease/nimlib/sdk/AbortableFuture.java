// Stand-in for the NetEase IM SDK (not available here): a pending IM call that can be given up.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
