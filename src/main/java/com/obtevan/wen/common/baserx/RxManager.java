/*
 * Ties one owner's RxBus listeners and other subscriptions together: on() registers a tag with the
 * bus once and subscribes actions to it on the main thread, add() collects any other subscription,
 * and clear() ends the subscriptions and unregisters the tags.
 */
package com.obtevan.wen.common.baserx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen's subscriptions to RxBus tags and to requests, dropped together by clear().
 */
public class RxManager {
    private final Map<String, Observable<?>> observables = new HashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> void on(String tag, Action1<T> action) {
        @SuppressWarnings("unchecked")
        Observable<T> observable = (Observable<T>) observables.get(tag);
        if (observable == null) {
            observable = RxBus.getInstance().register(tag);
            observables.put(tag, observable);
        }
        subscriptions.add(observable.observeOn(RxSchedulers.mainThread()).subscribe(action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        // CompositeSubscription.clear unsubscribes but keeps the composite usable, so the manager
        // can be filled again after clear().
        subscriptions.clear();
        for (Map.Entry<String, Observable<?>> entry : observables.entrySet()) {
            RxBus.getInstance().unregister(entry.getKey(), entry.getValue());
        }
        observables.clear();
    }
}
