/*
 * Supplies the schedulers that requests and bus events are observed on.
 */
package com.obtevan.wen.common.baserx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RxSchedulers {
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Each task is posted to the main looper, so it runs on the main thread after the current
     * message, even when called from there.
     */
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            main.post(command);
        }
    });

    /**
     * Package-level; RxManager uses it.
     */
    static Scheduler mainThread() {
        return MAIN;
    }

    /**
     * Work on the io scheduler, answers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(MAIN);
            }
        };
    }
}
