/*
 * Delivers push messages to CustomFirebaseMessagingService in two ways and checks the result in
 * the shadow notification manager or as a popup activity. receive builds a RemoteMessage and calls
 * onMessageReceived on a service set up directly. broadcast instead sends the raw RECEIVE intent
 * to the receiver the manifest declares, after registering the messaging service for the bind that
 * receiver makes. setUp sets the permission, main-guide and promotion-day preferences before any
 * screen starts, and nulls the ProcessManager singleton.
 */
package com.garredex.tv.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.PendingActivity;
import com.garredex.tv.R;
import com.garredex.tv.common.manager.ProcessManager;
import com.garredex.tv.common.popupView.PushImagePopup;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

/**
 * A push message as the messaging library hands it to the app: a popup over a running main
 * screen, otherwise a system notification whose tap starts the app at the message's link.
 * Play services delivers it to the receiver the manifest declares for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {
    private AppHost host;
    private SharedPreferencesManager spm;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        spm = new SharedPreferencesManager(host.app);
        spm.setIsShowPermission(true);
        spm.setIsShowMainGuide(true);
        spm.setShowPromotionDay();
        notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // each test is a new process: no screen of an earlier one is alive
        java.lang.reflect.Field instance = ProcessManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void receive(String url) {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "요리 대결")
                .addData("body", "어제 방송을 다시 보세요.")
                .addData("img", host.server.baseUrl() + "img/vo10022.png")
                .addData("url", url)
                .build();
        // The service is built and created, then handed the message directly, skipping the
        // receiver and bind that broadcast goes through.
        Robolectric.setupService(CustomFirebaseMessagingService.class).onMessageReceived(message);
    }

    /** Play services' RECEIVE broadcast to the app's receiver for it, which binds the app's messaging service. */
    private void broadcast(String url) throws Exception {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(host.app.getPackageName())
                .putExtra("from", "100000000000").putExtra("title", "요리 대결").putExtra("body", "어제 방송을 다시 보세요.")
                .putExtra("img", host.server.baseUrl() + "img/vo10022.png").putExtra("url", url);
        Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(host.app.getPackageName());
        // the system's part: the service the bind names, and the receiver the broadcast's filter finds
        shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(host.app, CustomFirebaseMessagingService.class),
                Robolectric.buildService(CustomFirebaseMessagingService.class, bind).create().get().onBind(bind));
        // Only the first receiver matched by the RECEIVE intent is used. It must be guarded by the
        // C2DM SEND permission; it is then made from its manifest class name and called with the
        // application context.
        ResolveInfo receiver = host.app.getPackageManager().queryBroadcastReceivers(push, 0).get(0);
        assertEquals("com.google.android.c2dm.permission.SEND", receiver.activityInfo.permission);
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(host.app, push);
    }

    private int tab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem();
    }

    @Test
    public void withoutTheAppRunningAPushFromPlayServicesIsANotificationWhoseTapOpensTheLink() throws Exception {
        broadcast("jtbctv://clip");

        // The notification may appear after the broadcast returns, so the host runs in 100 ms
        // steps, at most 100 times, until notification id 0 exists.
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(0) == null; i++) {
            host.run(100);
        }
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("요리 대결", shadowOf(notification).getContentTitle().toString());
        assertEquals("어제 방송을 다시 보세요.", shadowOf(notification).getContentText().toString());
        assertEquals(host.app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertNotNull(shadowOf(notification).getBigPicture());
        assertEquals(PendingActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Sending the tap intent must bring MainActivity up within 30000 ms, and the clip link
        // must then select main tab 2.
        notification.contentIntent.send();
        MainActivity main = host.runUntil(MainActivity.class, 30_000);
        host.run(1_000);
        assertEquals(2, tab(main));
    }

    @Test
    public void aSecondPushsNotificationOpensItsOwnLink() {
        receive("jtbctv://clip");
        receive("jtbctv://vod");

        // Both messages post under id 0, so the second replaces the first, and its tap intent
        // carries the second message's url extra.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("jtbctv://vod", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));
    }

    @Test
    public void overTheMainScreenItIsAPopupWhoseOpenGoesToTheLink() {
        MainActivity main = host.startMain();
        host.run(1_000);
        receive("jtbctv://vod");

        // With the main screen already running, the message must show as a PushImagePopup and post
        // no notification. The popup's right button then selects main tab 1 for the VOD link.
        PushImagePopup popup = host.runUntil(PushImagePopup.class, 5_000);
        assertTrue(AppHost.texts(popup.getWindow().getDecorView()).contains("어제 방송을 다시 보세요."));
        assertNull(shadowOf(notifications).getNotification(0));
        popup.findViewById(R.id.btn_right_button).performClick();
        host.run(1_000);
        assertEquals(1, tab(main));
    }

    @Test
    public void withoutConsentOrInQuietHoursNothingShows() {
        spm.setIsNotificationAgree(false);
        receive("jtbctv://vod");
        // Withheld consent must block the message by itself. Then, with consent given, quiet hours
        // around now must block it too.
        assertNull(shadowOf(notifications).getNotification(0));

        spm.setIsNotificationAgree(true);
        spm.setIsEtiquette(true);
        LocalTime now = LocalTime.now();
        // Only hours are set. At 14:30, for example, the window runs from 13:00 to 16:00 with now
        // inside it. At 23:10 it runs from 22:00 to 1:00, which crosses midnight.
        spm.setEtiquetteStart(now.minusHours(1).getHour(), 0);
        spm.setEtiquetteEnd(now.plusHours(2).getHour(), 0);
        receive("jtbctv://vod");
        assertNull(shadowOf(notifications).getNotification(0));
    }

    @Test
    public void quietHoursAcrossMidnightHoldOnlyInsideThem() {
        // Inside the window the message is dropped; outside it the same message must post
        // notification id 0.
        quietHoursAcrossMidnight(true);
        receive("jtbctv://vod");
        assertNull(shadowOf(notifications).getNotification(0));

        quietHoursAcrossMidnight(false);
        receive("jtbctv://vod");
        assertNotNull(shadowOf(notifications).getNotification(0));
    }

    /** Quiet hours with the start after the end, now inside or outside them, at any hour. */
    private void quietHoursAcrossMidnight(boolean inside) {
        // The window is chosen from the current hour so the check holds whenever the test runs. At
        // 9, inside is 20:00 to 11:00, and outside is 20:00 to 9:00, whose end has passed. At 15,
        // inside is 14:00 to 6:00, and outside is 23:59 to 6:00, whose start has not come.
        int hour = LocalTime.now().getHour();
        spm.setIsEtiquette(true);
        if (hour < 12) { // in the morning, inside is before the end
            spm.setEtiquetteStart(20, 0);
            spm.setEtiquetteEnd(inside ? hour + 2 : hour, 0);
        } else { // in the evening, inside is after the start
            spm.setEtiquetteStart(inside ? hour - 1 : 23, inside ? 0 : 59);
            spm.setEtiquetteEnd(6, 0);
        }
    }
}
