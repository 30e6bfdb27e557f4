package com.obtevan.wen.common.baserx;

import com.obtevan.wen.common.util.LiveLog;

import rx.Subscriber;

/**
 * A subscriber that needs only the value; errors are logged.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LiveLog.loge("request failed " + e);
    }

    @Override
    public void onNext(T t) {
        onAction(t);
    }

    protected abstract void onAction(T t);
}
