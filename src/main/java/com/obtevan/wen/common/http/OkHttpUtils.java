/*
 * Sends each request as a JSON POST on OkHttp's own threads and turns the outcome into a BaseResp
 * that is posted back to the main thread. Network failures go to the error listener when one is
 * given and to okResp otherwise; once the server answers, even an unreadable answer goes to
 * okResp, marked with the request's url so one listener can serve many requests.
 */
package com.obtevan.wen.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.R;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.model.http_response.BaseResp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to the backend named by the string resource server_url and hands the answer
 * ({"success", "message", "data"}) to the listener on the main thread, with its url set.
 */
public class OkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtils instance;
    /**
     * One shared client; a call gives up after 10 seconds to connect or 30 to read.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * Without an error listener, a network failure reaches okResp as a failed answer.
     */
    public void post(Context context, String url, Object req, HttpListener listener) {
        post(context, url, req, listener, null);
    }

    public void post(Context context, String url, Object req, HttpListener listener, HttpListenerErr err) {
        send(context, url, JsonUtil.toString(req), listener, err);
    }

    public void postString(Context context, String url, String json, HttpListener listener) {
        send(context, url, json, listener, null);
    }

    private void send(Context context, final String url, String json, final HttpListener listener, final HttpListenerErr err) {
        // The path is appended unchanged to server_url.
        Request request = new Request.Builder().url(context.getString(R.string.server_url) + url)
                .post(RequestBody.create(JSON, json)).build();
        // enqueue calls back on a background thread, hence deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LiveLog.loge(url + " " + e);
                deliver(failed(url, "网络连接失败"), listener, err);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseResp resp;
                try {
                    JSONObject body = JsonUtil.getObj(response.body().string(), JSONObject.class);
                    resp = new BaseResp();
                    resp.setUrl(url);
                    // A missing success field reads as false; data is kept as a string for the
                    // listener to parse.
                    resp.setSuccess(body.getBooleanValue("success"));
                    resp.setMessage(body.getString("message"));
                    resp.setData(body.getString("data"));
                } catch (Exception e) {
                    LiveLog.loge(url + " " + e);
                    resp = failed(url, "服务器异常");
                } finally {
                    // Closing releases the connection whether or not parsing worked.
                    response.close();
                }
                // No error listener here: the server did answer.
                deliver(resp, listener, null);
            }
        });
    }

    private static BaseResp failed(String url, String message) {
        BaseResp resp = new BaseResp();
        resp.setUrl(url);
        resp.setMessage(message);
        return resp;
    }

    private void deliver(final BaseResp resp, final HttpListener listener, final HttpListenerErr err) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // err is non-null only when it comes from onFailure, so a given error listener
                // takes the place of okResp there.
                if (err != null) {
                    err.onError();
                } else {
                    listener.okResp(resp);
                }
            }
        });
    }
}
