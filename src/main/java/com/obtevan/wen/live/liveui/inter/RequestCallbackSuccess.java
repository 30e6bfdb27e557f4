/*
 * An IM SDK request callback that does nothing: success, failure codes and exceptions are all
 * ignored, and subclasses override only what they need.
 */
package com.obtevan.wen.live.liveui.inter;

import com.netease.nimlib.sdk.RequestCallback;

public class RequestCallbackSuccess<T> implements RequestCallback<T> {

    public RequestCallbackSuccess() {
    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFailed(int i) {

    }

    @Override
    public void onException(Throwable throwable) {

    }



}
