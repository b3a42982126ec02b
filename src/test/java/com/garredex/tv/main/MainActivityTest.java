/*
 * Exercises MainActivity on a later start against the stub server of an AppHost made per test. It
 * covers the restored tab, deep links routed through SplashActivity, the sensor's orientation
 * rules, the back key's exit dialog, and a purchase whose voucher grant is resent. setUp marks
 * today's promotions as seen so no popup covers the screen, and startFrom marks the permission and
 * guide screens as shown so the splash goes straight on to main. One test reads the stub's
 * endpoints directly with get, passing the member's token as a cookie, to see server state the app
 * changed.
 */
package com.garredex.tv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.manager.OrientationManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The main screen's shell on a later start: the last tab, deep links, a failed voucher request
 * resent, the sensor's rotation to fullscreen, the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppHost host;
    private SharedPreferencesManager spm;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        spm = new SharedPreferencesManager(host.app);
        // promotions seen today: no promotion popup over the main screen
        spm.setShowPromotionDay();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private int tab(MainActivity main) {
        // The pager index is 1 for the VOD link and 2 for the clip tab in these tests.
        return ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem();
    }

    @Test
    public void theLastTabSeenIsRestored() {
        // Stored before start, so the main screen finds it when it is created.
        spm.saveLastTabPosition(2);
        MainActivity main = host.startMain();
        host.run(1_000);
        assertEquals(2, tab(main));
        assertTrue(main.findViewById(R.id.btn_tab_clip4).isSelected());
    }

    /** A later start from a deep link, run until the main screen shows and for millis more. */
    private MainActivity startFrom(String uri, long millis) {
        spm.setIsShowPermission(true);
        spm.setIsShowMainGuide(true);
        // setClassName aims the link at SplashActivity, so the start goes through the splash as a
        // launched link does.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(host.app, SplashActivity.class.getName());
        host.top = Robolectric.buildActivity(SplashActivity.class, link).setup().visible().get();
        // Runs the clock for up to 30 s until a MainActivity appears, then millis more so its deep
        // link is handled.
        MainActivity main = host.runUntil(MainActivity.class, 30_000);
        host.run(millis);
        return main;
    }

    @Test
    public void deepLinkOpensItsTab() {
        MainActivity main = startFrom("jtbctv://vod", 1_000);
        assertEquals(1, tab(main));
    }

    @Test
    public void deepLinkToAVodTheServerLacksShowsThePlayersError() {
        // The stub has no VOD for VO99999, so the player is expected to show its error while the
        // activity stays open.
        MainActivity main = startFrom("jtbctv://voddetail?vodid=VO99999", 3_000);
        // The error view is looked up by its tag across the whole window's view tree.
        View error = main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAYER_ERROR");
        assertTrue(host.describe(), error != null && AppHost.texts(error).contains(main.getString(R.string.player_error_delete)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theSensorTurnsTheScreenOnlyWhereAPlayerShows() {
        // the phone's auto-rotate is on
        Settings.System.putInt(host.app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        MainActivity main = host.startMain();
        host.run(1_000);
        main.onOrientationChange(OrientationManager.ScreenOrientation.LANDSCAPE);
        // With no player on screen, a landscape reading leaves the requested orientation
        // unchanged.
        assertFalse(main.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // a live channel's tap on the live tab
        ViewControlManager.I.addLiveDetailView("LIVE");
        // Two seconds let the live detail view come up before the second sensor reading.
        host.run(2_000);
        main.onOrientationChange(OrientationManager.ScreenOrientation.LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        // the system turns the screen: the player fills it
        RuntimeEnvironment.setQualifiers("+land");
        // The changed configuration is handed to onConfigurationChanged by the test after the
        // qualifiers switch to landscape.
        main.onConfigurationChanged(main.getResources().getConfiguration());
        assertEquals(View.GONE, main.findViewById(R.id.root_frame).getVisibility());
    }

    @Test
    public void backLeavesAListThenAsksBeforeEndingTheApp() {
        MainActivity main = host.startMain();
        host.run(1_000);
        // the left menu's "new VODs" entry (a drawer that Robolectric doesn't slide open)
        main.findViewById(R.id.btn_vod_new).performClick();
        host.run(1_000);
        // The check looks for the fragment's class name inside the text that describe returns.
        assertTrue(AppHost.describe(main).contains("NewVodFragment"));

        main.onBackPressed();
        host.run(500);
        assertFalse(AppHost.describe(main).contains("NewVodFragment"));

        // A second back, with no list left to leave, shows a confirmation dialog instead of ending
        // the app at once.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // the dialog's text view spaces its letters with zero-width spaces
        assertTrue(AppHost.texts(exit.getWindow().getDecorView()).contains(main.getString(R.string.common_popup_app_finish).replaceAll("(?<=.)(?=.)", "\u200B")));
        assertTrue(AppHost.exits(() -> exit.findViewById(R.id.btn_right_button).performClick()));
    }

    private String get(String path, String cookie) throws Exception {
        // Reads the stub directly, outside the app, and the cookie makes the answer the signed-in
        // member's.
        URLConnection connection = new URL(host.server.baseUrl() + path).openConnection();
        connection.setRequestProperty("Cookie", cookie);
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void aPurchaseWhoseVoucherRequestFailedGetsItsVoucherAtTheNextStart() throws Exception {
        host.signIn("adult_user");
        // The cookie carries the stub's token for the same member signed in above.
        String cookie = "j_token=" + host.server.token("adult_user");
        // the shop page's order, paid in the store; the voucher request after it failed
        Matcher order = Pattern.compile("OD\\d+").matcher(get("web/pay/app", cookie));
        // find must succeed before group is read; the first "OD" followed by digits on the page is
        // taken as the order id.
        assertTrue(order.find());
        HashMap<String, String> request = new HashMap<>();
        request.put("resultCode", "00");
        request.put("productId", "gd10000452");
        request.put("orderId", order.group());
        // Saved as billing retry data before the start: result code "00" with this product and
        // order.
        spm.setBillingRetryData(request);
        // Checked before the start so that the later true can only come from the resend at
        // startup.
        assertTrue(get("now/v1/common/my/voucher", cookie).contains("\"isVoucher\":false"));

        host.startMain();
        // Two seconds give the start's resend time to reach the stub before the voucher is read
        // again.
        host.run(2_000);
        assertTrue(get("now/v1/common/my/voucher", cookie).contains("\"isVoucher\":true"));
    }
}
