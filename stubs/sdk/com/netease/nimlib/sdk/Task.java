// Stand-in for the NetEase IM SDK (not available here): an IM call. The calls go one after another
// over the client's one link to the server, as the SDK's do, on a thread named "nim-call" while one
// runs; work() returns the value, or throws a Refused with the server's code.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Task<T> implements AbortableFuture<T> {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final ExecutorService link = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "nim-idle");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger pending = new AtomicInteger();
    private RequestCallback<T> callback;
    private boolean done, aborted;
    private T value;
    private int code;
    private Throwable error;

    public static class Refused extends Exception {
        final int code;

        public Refused(int code) {
            this.code = code;
        }
    }

    /** How many calls are sent and not yet answered (a phone waits for them, then for the main thread). */
    public static int pending() {
        return pending.get();
    }

    protected Task() {
        pending.incrementAndGet();
        link.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("nim-call");
                T v = null;
                int c = 200;
                Throwable e = null;
                try {
                    v = work();
                } catch (Refused r) {
                    c = r.code;
                } catch (Exception x) {
                    e = x;
                }
                final T fv = v;
                final int fc = c;
                final Throwable fe = e;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        value = fv;
                        code = fc;
                        error = fe;
                        done = true;
                        report();
                    }
                });
                Thread.currentThread().setName("nim-idle");
                pending.decrementAndGet();
            }
        });
    }

    protected abstract T work() throws Exception;

    /** A blocking call to the IM server: its data, or Refused. */
    protected static Object call(String path, Object... args) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < args.length; i += 2) {
            body.put((String) args[i], args[i + 1]);
        }
        JSONObject answer = NIMClient.post(path, body);
        if (!answer.getBooleanValue("success")) {
            throw new Refused(answer.getIntValue("code"));
        }
        return answer.get("data");
    }

    private void report() {
        if (!done || aborted || callback == null) {
            return;
        }
        if (error != null) {
            callback.onException(error);
        } else if (code == 200) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(code);
        }
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        report();
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
