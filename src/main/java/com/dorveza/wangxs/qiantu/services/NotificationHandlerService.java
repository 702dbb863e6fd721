/*
 * Turns a pushed JSON message into a system notification on the IntentService worker thread.
 * onHandleIntent reads the body extra and creates the "push" channel on Android 8 and later. It
 * then posts a notification with the body's title and text that opens LoadActivity when tapped and
 * is dismissed afterwards.
 */
package com.dorveza.wangxs.qiantu.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.login.LoadActivity;

/**
 * 推送消息处理：消息体(body)为JSON，取title/text显示通知，点击进入应用
 */
public class NotificationHandlerService extends IntentService {
    private static final String CHANNEL_ID = "push";

    public NotificationHandlerService() {
        super("NotificationHandlerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without a body are dropped; a body that is not valid JSON makes parseObject
        // throw.
        if (intent == null || intent.getStringExtra("body") == null) return;
        JSONObject body = JSON.parseObject(intent.getStringExtra("body"));
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it unchanged, so doing this for every
            // message is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(this, LoadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
        // PendingIntent, and FLAG_IMMUTABLE prevents other apps from changing its intent.
        PendingIntent pending = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(body.getString("title"))
                .setContentText(body.getString("text"))
                .setContentIntent(pending)
                .setAutoCancel(true);
        // The current time cast to int is used as the ID, so each message normally gets its own
        // notification instead of replacing the last one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
