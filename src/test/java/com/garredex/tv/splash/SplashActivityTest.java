/*
 * Runs the app's start from the launcher intent against the stub server. It covers a first run, a
 * later run, a forced update, a service notice, an unreachable server and a denied notification
 * permission. Each test seeds SharedPreferencesManager or the stub server, starts the app with
 * host.launch() or host.startMain(), and advances host time with run or runUntil, which waits up
 * to a limit for a given activity. Tests that end the app hand control back to the splash with
 * returnTo and judge the outcome through AppHost.exits.
 */
package com.garredex.tv.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.popupView.OneButtonPopup;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.GuideActivity;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.servicenotice.ServiceNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The app's start against the stub server, from the launcher's intent on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppHost host;
    private SharedPreferencesManager spm;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        spm = new SharedPreferencesManager(host.app);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void firstRunAsksForAccessRightsThenShowsTheGuideWhoseStartOpensMain() {
        host.launch();
        Dialog notice = null;
        // Polls for a dialog for at most 100 × 100 ms = 10 s of host time. If none appears, notice
        // stays null and the next line throws.
        for (int i = 0; i < 100 && notice == null; i++) {
            host.run(100);
            notice = ShadowDialog.getLatestDialog();
        }
        assertTrue(AppHost.texts(notice.getWindow().getDecorView()).contains(host.app.getString(R.string.access_authority_title)));
        // Confirming the dialog records that the access notice was shown, which later runs read.
        notice.findViewById(R.id.btn_confirm).performClick();
        assertTrue(spm.isShowPermission());

        GuideActivity guide = host.runUntil(GuideActivity.class, 30_000);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The guide has five pages, and moving to index 4, the last one, must hide the skip
        // button.
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4, false);
        // idleMainLooper runs the queued main-thread work, so the page change is handled before
        // visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, guide.findViewById(R.id.tv_skip).getVisibility());
        // The pager holds several page views that each have a start button, so only the visible
        // one is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View start = pages.getChildAt(i).findViewById(R.id.btn_start);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }

        assertTrue(spm.isShowMainGuide());
        host.runUntil(MainActivity.class, 10_000);
    }

    @Test
    public void laterRunShowsTheLiveTabWithTheServersChannelsAndCleansAWeekOldCache() throws Exception {
        // last seen more than a week ago: the start clears the image cache
        host.app.getSharedPreferences("jtbc_now_preference", 0).edit()
                .putLong("sp_last_connect_day", System.currentTimeMillis() - 8 * 86_400_000L).commit();
        // This file stands for an old cached image. It must be gone after start, because the last
        // connect day above was set 8 × 86,400,000 ms, eight days, back.
        File cached = new File(host.app.getExternalCacheDir(), "old.0");
        assertTrue(cached.createNewFile());

        MainActivity main = host.startMain();
        host.run(2_000);

        String screen = AppHost.describe(main);
        assertTrue(screen, screen.contains("LiveFragment"));
        // The live list is fetched from the stub server directly, so every channel's program title
        // can be checked against the described screen.
        String live = new String(new URL(host.server.baseUrl() + "now/v2/live/home/list").openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (JsonElement channel : JsonParser.parseString(live).getAsJsonObject().getAsJsonArray("liveHomeList")) {
            String program = channel.getAsJsonObject().get("programTitle").getAsString();
            assertTrue(program + " in " + screen, screen.contains(program));
        }
        assertFalse(cached.exists());
        // Start records the current time as the last connect day, so the stored value must fall
        // within the last minute.
        assertTrue(spm.getLastConnectDay() > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void newerServerVersionShowsTheUpdatePopupWhichLeadsToTheStore() {
        // The stub server advertises version 9.0.0, newer than the app's own, so start must stop
        // at the update popup.
        host.server.setAppVersion("9.0.0", "F");
        spm.setIsShowPermission(true);
        SplashActivity splash = (SplashActivity) host.launch().top;

        OneButtonPopup popup = host.runUntil(OneButtonPopup.class, 30_000);
        assertTrue(AppHost.texts(popup.getWindow().getDecorView()).contains("새로운 버전이 출시되었습니다. 업데이트 후 이용해 주세요."));
        popup.findViewById(R.id.btn_confirm).performClick();
        // Returning to the splash lets it handle the popup's confirm, after which it opens the
        // store and finishes.
        host.returnTo(splash);

        Intent store = shadowOf(host.app).getNextStartedActivity();
        // The store link uses the market scheme with the app's package id.
        assertEquals(Uri.parse("market://details?id=com.garredex.tv"), store.getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverNoticeShowsTheInspectionScreenAndConfirmEndsTheApp() {
        // The expected start is computed before the notice is added, an hour before now, and only
        // this start of the term is compared, through startsWith.
        LocalDateTime start = LocalDateTime.now().minusHours(1);
        host.server.addServiceNotice("서버 점검 중입니다.");
        spm.setIsShowPermission(true);
        SplashActivity splash = (SplashActivity) host.launch().top;

        ServiceNoticeActivity notice = host.runUntil(ServiceNoticeActivity.class, 30_000);
        assertEquals(1, ((ViewGroup) notice.findViewById(R.id.layout_root)).getChildCount());
        String term = start.format(DateTimeFormatter.ofPattern("MM월dd일 HH:mm ~ "));
        assertTrue(AppHost.describe(notice), AppHost.texts(notice.getWindow().getDecorView()).stream().anyMatch(text -> text.startsWith(term)));
        notice.findViewById(R.id.btn_confirm).performClick();

        assertTrue(AppHost.exits(() -> host.returnTo(splash)));
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorPopupAfterTheRetriesAndConfirmEndsTheApp() {
        // With the stub server stopped, every request fails, so start ends at the network error
        // popup.
        host.server.stop();
        spm.setIsShowPermission(true);
        SplashActivity splash = (SplashActivity) host.launch().top;

        NoticeWidePopup popup = host.runUntil(NoticeWidePopup.class, 30_000);
        assertTrue(AppHost.describe(popup), AppHost.texts(popup.getWindow().getDecorView()).contains(host.app.getString(R.string.common_api_network_error)));
        popup.findViewById(R.id.btn_confirm).performClick();

        assertTrue(AppHost.exits(() -> host.returnTo(splash)));
    }

    @Test
    public void deniedNotificationPermissionOnlyToasts() {
        // With allowPermissions false the host denies requested permissions, and the only check is
        // that the denial toast text appears.
        host.allowPermissions = false;
        host.startMain();
        assertEquals(host.app.getString(R.string.denied_permission_post_notification), ShadowToast.getTextOfLatestToast());
    }
}
