// Stand-in for the NetEase IM SDK (not available here): one call to the stand-in IM server. It posts
// its arguments as JSON at once; the answer {"success", "code", "data"} reaches the callback on the
// main thread: result(data) on success, onFailed(code) on a refusal, onException when unreachable.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImCall<T> implements AbortableFuture<T> {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Call call;
    private RequestCallback<T> callback;
    private boolean done, aborted;
    private T value;
    private int code;
    private Throwable error;

    public ImCall(String path, Object... args) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < args.length; i += 2) {
            body.put((String) args[i], args[i + 1]);
        }
        call = client.newCall(new Request.Builder().url(NIMClient.server + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(null, 0, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                final JSONObject answer = JSON.parseObject(response.body().string());
                response.close();
                if (answer.getBooleanValue("success")) {
                    finish(result(answer.get("data")), 200, null);
                } else {
                    finish(null, answer.getIntValue("code"), null);
                }
            }
        });
    }

    /**
     * The value a successful answer's data stands for; runs on OkHttp's thread.
     */
    protected T result(Object data) {
        return null;
    }

    private void finish(final T value, final int code, final Throwable error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ImCall.this.value = value;
                ImCall.this.code = code;
                ImCall.this.error = error;
                done = true;
                report();
            }
        });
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
        call.cancel();
        return true;
    }
}
