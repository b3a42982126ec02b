/*
 * Receives Firebase data messages and shows each one either as a popup activity over the running
 * app or as a system notification, depending on stored user settings. onMessageReceived reads the
 * notification-consent and quiet-hours ("etiquette") flags from SharedPreferencesManager.
 * checkEtiquette compares the current time of day with the stored quiet window. When
 * ProcessManager does not report MainActivity, sendNotification posts a notification with an
 * optional downloaded picture instead of the popup. onNewToken only logs refreshed tokens.
 */
package com.garredex.tv.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.PendingActivity;
import com.garredex.tv.R;
import com.garredex.tv.common.manager.ProcessManager;
import com.garredex.tv.common.popupView.PushImagePopup;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LoggingUtil.INSTANCE.debug();
        Map<String, String> push = remoteMessage.getData();
        // Messages with no data payload stop here, so nothing is shown for them.
        if (push == null || push.isEmpty()) {
            LoggingUtil.INSTANCE.debug(">> push data is null or empty");
            return;
        }
        LoggingUtil.INSTANCE.debug(">> push data is " + push);
        try {
            SharedPreferencesManager prefManager = new SharedPreferencesManager(this);
            // Without notification consent nothing is shown at all; the outer try covers only this
            // settings-driven branch.
            if(prefManager.isNotificationAgree()) {
                if(prefManager.isEtiquette()) {
                    // With quiet hours enabled, a message that arrives inside the window is
                    // dropped silently, with neither popup nor notification; outside it, the flow
                    // matches the branch where quiet hours are off.
                    if(!checkEtiquette()) {
                        // If no MainActivity is tracked, the app is treated as not in the
                        // foreground, so a system notification is posted instead of the popup.
                        if (!ProcessManager.getInstance().isExist(MainActivity.class)) {
                            sendNotification(this, push);
                           return;
                        }
                        JTBCNowApplication.getInstance().setOnPausePlayerPlay(true);
                        // The popup receives the same four payload keys that sendNotification
                        // reads; a missing key becomes a null extra.
                        Intent intent = new Intent(CustomFirebaseMessagingService.this, PushImagePopup.class);
                        intent.putExtra("url", push.get("url"));
                        intent.putExtra("body", push.get("body"));
                        intent.putExtra("img", push.get("img"));
                        intent.putExtra("title", push.get("title"));
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a Service context rather than from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                } else {
                    if (!ProcessManager.getInstance().isExist(MainActivity.class)) {
                        sendNotification(this, push);
                        return;
                    }
                    JTBCNowApplication.getInstance().setOnPausePlayerPlay(true);
                    Intent intent = new Intent(CustomFirebaseMessagingService.this, PushImagePopup.class);
                    intent.putExtra("url", push.get("url"));
                    intent.putExtra("body", push.get("body"));
                    intent.putExtra("img", push.get("img"));
                    intent.putExtra("title", push.get("title"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed startActivity, is only printed, and the message is
            // then lost.
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the current time of day lies strictly inside the stored quiet window; a
     * parse failure returns false, so the message is shown. Parsing "HH:mm" puts all three times
     * on the same reference day, so only hours and minutes are compared. Example with window 22:00
     * to 07:00: at 23:30 or 06:59 the result is true, at 12:00 it is false, and at exactly 22:00
     * or 07:00 it is false because after() is strict. A window whose start equals its end never
     * matches.
     */
    public boolean checkEtiquette() {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            SharedPreferencesManager pref = new SharedPreferencesManager(this);
            Date startTime = formatter.parse(String.format("%02d:%02d", pref.getEtiquetteStartHour(), pref.getEtiquetteStartMin()));
            Date endTime = formatter.parse(String.format("%02d:%02d", pref.getEtiquetteEndHour(), pref.getEtiquetteEndMin()));
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
            // The current time is formatted and parsed back so that it carries the same reference
            // day as the window bounds.
            Date nowDate = formatter2.parse(formatter2.format(new Date(currentTime)));
            if (startTime.after(endTime)) { // quiet period spans midnight
                if (nowDate.after(startTime) || endTime.after(nowDate)) {
                    return true;
                }
            } else {
                if (nowDate.after(startTime) && endTime.after(nowDate)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Static so that it can post with any Context. The download below runs on the calling thread,
     * so a slow image delays the notification.
     */
    public static void sendNotification(Context context, Map<String,String> data) {
        String title = data.get("title");
        String msgUrl = data.get("url");
        String body = data.get("body");
        String imgUrl = data.get("img");

        Intent intent = new Intent(context, PendingActivity.class);
        // The tap opens PendingActivity and passes only the "url" value, not the title, body or
        // image.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", msgUrl);
        PendingIntent pendingIntent;
        // From Android S on, a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE
        // is added there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its
            // "url" extra is replaced by the latest message.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context,  0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_status)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // On a download or decode failure the notification is still posted, just without the big
        // picture.
        if(imgUrl != null && !imgUrl.isEmpty()) {
            try {
                URL url = new URL(imgUrl);
                URLConnection connection = url.openConnection();
                try (InputStream input = connection.getInputStream()) {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not change its importance, so
            // repeating this on every notification is harmless. On Oreo and later the channel
            // importance, not setPriority, controls how intrusive the notification is.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "알림",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed ID 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * The token is only logged here; storing it and reporting it to the application happen in
     * RegistrationIntentService.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LoggingUtil.INSTANCE.debug(">> Refreshed Token = " + token);
    }

}
