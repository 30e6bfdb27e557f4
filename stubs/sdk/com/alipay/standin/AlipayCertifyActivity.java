// Stand-in for the Alipay app's real-name (Zhima) page, a sign-in service that can't be had. It opens
// for alipays: links, answers the check as passed to the certify url the backend gave (the link's
// "url" parameter), and closes, so the app asks its backend for the result.
package com.alipay.standin;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.net.URL;

public class AlipayCertifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri link = getIntent().getData();
        final String certify = link == null ? null : link.getQueryParameter("url");
        if (certify == null) {
            finish();
            return;
        }
        Thread answer = new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(Uri.decode(certify)).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.getOutputStream().close();
                    c.getInputStream().close();
                } catch (java.io.IOException ignored) {
                    // the check stays open; the app asks and hears it failed
                }
            }
        };
        answer.start();
        try {
            answer.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        finish();
    }
}
