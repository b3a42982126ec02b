/*
 * Checks the service-inspection activity, both built directly from an intent and reached from the
 * splash screen against the stub server. Notices travel as a parcelable list under the
 * intent_extra_service_notice_info extra, and each shown notice becomes a child view of
 * layout_root. The term helper rebuilds the time-range text a server notice shows, so that the
 * text can be found on screen.
 */
package com.garredex.tv.servicenotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.network.apidata.ServiceNoticeData;
import com.garredex.tv.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The service-inspection screen shows each notice in turn and closes with RESULT_OK after the last.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNoticeActivityTest {

    @Test
    public void showsTheNoticeAndConfirmCloses() {
        // Start and end are given as separate date, hour and minute strings; this notice runs on
        // one day from 01:00 to 03:30.
        ServiceNoticeData notice = new ServiceNoticeData();
        notice.sDate = "20240101";
        notice.sTime = "01";
        notice.sMin = "00";
        notice.eDate = "20240101";
        notice.eTime = "03";
        notice.eMin = "30";
        ArrayList<ServiceNoticeData> notices = new ArrayList<>();
        notices.add(notice);
        Intent intent = new Intent().putParcelableArrayListExtra("intent_extra_service_notice_info", notices);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        ServiceNoticeActivity activity = Robolectric.buildActivity(ServiceNoticeActivity.class, intent).setup().get();

        // One notice in the intent yields one child view under the root.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.layout_root)).getChildCount());
        activity.findViewById(R.id.btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void twoNoticesFromTheServerShowOneAfterTheOther() throws Exception {
        AppHost host = new AppHost();
        try {
            // The first notice began an hour ago, so it is in effect at launch; the second starts
            // a day later.
            LocalDateTime first = LocalDateTime.now().minusHours(1);
            LocalDateTime second = first.plusDays(1);
            host.server.addServiceNotice("서버 점검 중입니다.", first);
            host.server.addServiceNotice("내일도 점검합니다.", second);
            // Marking the access notice as shown keeps the splash from stopping at the first-run
            // access dialog.
            new SharedPreferencesManager(host.app).setIsShowPermission(true);
            SplashActivity splash = (SplashActivity) host.launch().top;

            ServiceNoticeActivity notice = host.runUntil(ServiceNoticeActivity.class, 30_000);
            ViewGroup root = notice.findViewById(R.id.layout_root);
            assertEquals(1, root.getChildCount());
            List<String> shown = AppHost.texts(root.getChildAt(0));
            assertTrue(shown.toString(), shown.contains(term(first)));

            // confirm shows the next notice on top; back on the last one closes
            root.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
            assertFalse(notice.isFinishing());
            // Confirming adds the next notice as a second child on top instead of replacing the
            // first one.
            assertEquals(2, root.getChildCount());
            shown = AppHost.texts(root.getChildAt(1));
            assertTrue(shown.toString(), shown.contains(term(second)));
            notice.onBackPressed();
            assertTrue(notice.isFinishing());
            // exits wraps handing control back to the splash and must report that the app ends
            // there.
            assertTrue(AppHost.exits(() -> host.returnTo(splash)));
        } finally {
            host.stop();
        }
    }

    /** The inspection term a notice from start shows (three hours long). */
    private static String term(LocalDateTime start) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MM월dd일 HH:mm");
        return start.format(format) + " ~ " + start.plusHours(3).format(format);
    }

    @Test
    public void noNoticeClosesAtOnce() {
        // With no notice extra, the activity finishes as soon as it has been set up.
        ServiceNoticeActivity activity = Robolectric.buildActivity(ServiceNoticeActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
