/*
 * Posts each photo file as an image/jpeg body to the upload endpoint on a fresh background thread
 * and collects the url from each JSON answer. One OkHttpClient serves every upload. A main-looper
 * Handler carries both outcomes back to the UI. The returned AbortableFuture only sets a flag;
 * uploads already under way keep running.
 */
package com.obtevan.wen.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.obtevan.wen.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures into a folder on the server, one after another, and hands back their URLs in
 * the same order on the main thread. A failed upload shows a toast and calls nothing back, and
 * an aborted one calls nothing back either.
 */
public class UploadImgUtil {
    /**
     * One eagerly created instance, so every caller shares the client and the handler.
     */
    private static final UploadImgUtil instance = new UploadImgUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UpLoadImgCallBack {
        void callBackSuccess(List<String> urlList);
    }

    public static UploadImgUtil getInstance() {
        return instance;
    }

    public AbortableFuture<String> uploadMoreImg(final Context context, final String dir, final List<PhotoInfo> photos, final UpLoadImgCallBack callBack) {
        // The base address comes from the server_url string resource.
        final String url = context.getString(R.string.server_url) + "/upload/image.json?dir=" + dir;
        // Shared by the worker thread and abort(); being atomic, a flag set on one thread is seen
        // on the other.
        final AtomicBoolean aborted = new AtomicBoolean();
        new Thread() {
            @Override
            public void run() {
                // Filled only by the worker thread, then handed to the main thread through
                // handler.post.
                final List<String> urls = new ArrayList<>();
                try {
                    // An empty list uploads nothing and calls back with an empty list.
                    for (PhotoInfo photo : photos) {
                        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(photo.getAbsolutePath()));
                        // try-with-resources closes each response, even when the answer is
                        // rejected.
                        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                            JSONObject answer = JsonUtil.getObj(response.body().string(), JSONObject.class);
                            // getBooleanValue gives false when "success" is missing, so a missing
                            // flag also stops the loop, and URLs already gathered are dropped.
                            if (!answer.getBooleanValue("success")) {
                                throw new IOException(answer.getString("message"));
                            }
                            // The expected answer is {success:true, data:{url:...}}; a missing
                            // data object throws NullPointerException, which the catch below takes
                            // as a RuntimeException.
                            urls.add(answer.getJSONObject("data").getString("url"));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    LiveLog.loge("upload " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toast(context, "图片上传失败");
                        }
                    });
                    // Returning here skips the success post, so the callback never receives a
                    // partial list.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is read on the main thread at delivery time. An abort made
                        // after the last upload finished, but before this runs, still suppresses
                        // the callback.
                        if (!aborted.get()) {
                            callBack.callBackSuccess(urls);
                        }
                    }
                });
            }
        }.start();
        return new AbortableFuture<String>() {
            @Override
            public boolean abort() {
                // True only for the first call; later calls find the flag already set and return
                // false.
                return !aborted.getAndSet(true);
            }

            /** Not used: the URLs come to the UpLoadImgCallBack. */
            @Override
            public void setCallback(RequestCallback<String> callback) {
            }
        };
    }
}
