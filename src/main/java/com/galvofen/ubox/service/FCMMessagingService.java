/*
 * Handles Firebase Cloud Messaging callbacks. A message with a notification payload becomes a
 * system notification, and tapping it opens OpenClickActivity with the message's type and
 * messageId. A refreshed registration token is stored in preferences. onMessageReceived hands off
 * to handleMessage, which filters on the notification payload before showNotification builds and
 * posts the notification.
 */
package com.galvofen.ubox.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvofen.ubox.R;
import com.galvofen.ubox.ui.notification.OpenClickActivity;
import com.galvofen.ubox.utils.PrefsUtils;

import java.util.Map;

public class FCMMessagingService extends FirebaseMessagingService {
    /**
     * 接收消息回调
     * @param remoteMessage 消息
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleMessage(remoteMessage);
    }

    /**
     * Data-only messages, which have no notification part, are dropped here and show nothing.
     */
    private void handleMessage(RemoteMessage remoteMessage){
        if(remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            showNotification(notification.getTitle(), notification.getBody(), remoteMessage.getData());
        }
    }

    private void showNotification(String title, String messageBody, Map<String,String> data) {
        // 通知点击时要跳转的 Activity
        Intent intent = new Intent(this, OpenClickActivity.class);
        // A key missing from the data map yields a null extra.
        intent.putExtra("type", data.get("type"));
        intent.putExtra("messageId", data.get("messageId"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and overwrites its
        // extras with the latest message. FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        // 设置 channel id 针对 android 8.
        String channelId = "UNV_BOX";
        // The notification is posted under the fixed id 0, so each new message replaces the one
        // already shown instead of stacking.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setSmallIcon(R.mipmap.icon_app)
                        .setAutoCancel(true)// 点击后自动删除通知
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 针对 Android 8 设置 channel，不设置不会有通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "UNV BOX", NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists has no effect, so this can run on every
            // message.
            notificationManager.createNotificationChannel(channel);
        }

        // 显示通知
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The token is written synchronously under FCM_TOKEN and replaces any earlier token.
        super.onNewToken(token);
        // 将 token 保存到本地
        PrefsUtils.saveStringSync("FCM_TOKEN", token);
    }
}
