// Stand-in for WeChat pay (billing, not available here). It always answers unpaid: the payment is
// cancelled (-2), posted on RxBus "WeiXinPay" as the app's screens expect; the order stays unpaid.
package com.obtevan.wen.common.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtevan.wen.common.baserx.RxBus;

public class WechatPay {
    private static WechatPay instance;

    public static synchronized WechatPay getInstance(Context context) {
        if (instance == null) {
            instance = new WechatPay();
        }
        return instance;
    }

    public void PayByprepay_id(String prepayId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post("WeiXinPay", -2);
            }
        });
    }
}
