/*
 * Keeps, per tag, one PublishSubject for each register call; post pushes a value into every
 * subject of the tag, so each subscriber sees only values posted after it subscribed.
 */
package com.obtevan.wen.common.baserx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Events by tag: every subscriber of a tag gets what is posted under it afterwards.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * A tag whose subjects have all been unregistered keeps its empty list.
     */
    private final Map<String, List<Subject<Object, Object>>> subjects = new HashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    public synchronized <T> Observable<T> register(String tag) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        Subject<Object, Object> subject = PublishSubject.create();
        list.add(subject);
        @SuppressWarnings("unchecked")
        Observable<T> observable = (Observable<T>) subject;
        return observable;
    }

    public synchronized void unregister(String tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            // Works because register hands out the subject itself, so the observable given back is
            // found in the list.
            list.remove(observable);
        }
    }

    public void post(String tag, Object content) {
        List<Subject<Object, Object>> list;
        synchronized (this) {
            // Copied under the lock, then delivered outside it, so a subscriber may register or
            // unregister while a post is running.
            list = subjects.get(tag) == null ? new ArrayList<Subject<Object, Object>>() : new ArrayList<>(subjects.get(tag));
        }
        for (Subject<Object, Object> subject : list) {
            subject.onNext(content);
        }
    }
}
