/*
 * Turns custom notifications from the NIM SDK into Android status-bar notifications that open
 * MainActivity. registerCustomReceive subscribes an observer that checks each incoming message
 * against the static isOpen switch, the sender account and the parsed message type before posting.
 * setNotifinotion flips that switch and stores it under the "notifinotion" preference key, so the
 * running observer sees the change on its next event.
 */
package com.obtevan.wen.live.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSONException;
import com.obtevan.wen.R;
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.LiveStartResp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class NotificationHelper {
    private static NotificationHelper notificationHelper;
    /**
     * Shared by every instance and read by the observer on each event, so changes take effect
     * without re-registering.
     */
    private static boolean isOpen = true;

    public  void setNotifinotion(boolean pisOpen,Context context) {
        isOpen=pisOpen;
        SPUtils.setParam(context, "notifinotion",isOpen);
    }
 public static  NotificationHelper getInstents(){
     // Lazily creates the single instance on the first call.
     return  notificationHelper==null?(notificationHelper=new NotificationHelper()):notificationHelper;
 }
    public void registerCustomReceive(final Context context, boolean notifinotion) {
        isOpen=notifinotion;
        // The final true argument registers the observer, and the captured context is used for
        // every later notification.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            public void onEvent(CustomNotification notification) {
                LogUtil.e("log",notification.getContent());
              if (!isOpen) return;
                if (!notification.getFromAccount().equals("10000000")) return;
                try {
                        LiveStartResp obj = JsonUtil.getObj(notification.getContent(), LiveStartResp.class);
                        // A null parse result is dropped silently.
                        if (obj==null)return;
                    if (!obj.getType().equals("FOCUS_OPENLIVE_MESSAGE")) return;
                    String msg = obj.getData().getMsg();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent intent = new Intent(context, MainActivity.class);
                    // The host id travels as the "livestart" extra for MainActivity to read.
                    intent.putExtra("livestart", obj.getData().getZhuboId());
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing
                    // its extras with the newest host id.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    NotificationCompat.Builder notificationBuilder = builder.setContentTitle("匠直播").setContentText(msg).setContentIntent(pendingIntent).setTicker(msg).setWhen(System.currentTimeMillis()).setPriority(0).setAutoCancel(true).setOngoing(false).setDefaults(2).setSmallIcon(R.mipmap.book);
                    // Id 0 means each new live-start message replaces the previous notification
                    // rather than stacking.
                    notificationManager.notify(0, notificationBuilder.build());
                } catch (JSONException e) {
                    // Only JSON parse failures are caught, and they are logged while the message
                    // is ignored.
                    LiveLog.loge(e.getMessage());

                }
            }
        }, true);
    }
}
