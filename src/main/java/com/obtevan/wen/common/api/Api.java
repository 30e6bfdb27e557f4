package com.obtevan.wen.common.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.obtevan.wen.R;
import com.obtevan.wen.common.app.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The backend as a Retrofit service with RxJava answers, at the app's server_url.
 */
public class Api {
    private static ApiService service;

    public static synchronized ApiService getDefault() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BaseApplication.getInstance().getString(R.string.server_url) + "/")
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return service;
    }

    /**
     * Answers may be served from a cache for a minute.
     */
    public static String getCacheControl() {
        return "public, max-age=60";
    }
}
