/*
 * Tests the settings screen against the stub server and the state kept through
 * SharedPreferencesManager. Each test first seeds preferences, and the push-off test also
 * registers a device on the server with a plain HTTP POST. Only then does the test call
 * openSettings, which starts main, so the screen is built from the seeded state. Assertions read
 * back the server's stored device fields and the preferences.
 */
package com.garredex.tv.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.popupView.PushDeviceSettingPopupFragment;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The settings from the left menu: push alerts, quiet hours, mobile-data playback, cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private AppHost host;
    private SharedPreferencesManager spm;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        spm = new SharedPreferencesManager(host.app);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private View openSettings() {
        // Main is started here rather than in setUp so that each test can seed preferences first.
        main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_setting).performClick();
        host.run(1000);
        // The settings fragment is not looked up by class; the view comes from whatever
        // ViewControlManager reports as current.
        return ViewControlManager.I.getCurFragment().getView();
    }

    @Test
    public void pushOffQuietHoursMobileDataAndCacheAsTheUserSetsThem() throws IOException {
        // an earlier run registered this phone for pushes
        register("token-A");
        // The preferences mirror that registration: pushes are agreed, token-A is saved as the
        // device key, and quiet hours are off.
        spm.setIsNotificationAgree(true);
        spm.saveDeviceKey("token-A");
        spm.setIsEtiquette(false);
        View setting = openSettings();

        setting.findViewById(R.id.check_notification).performClick();
        host.run(1000);
        // Turning pushes off sets the server's alarmUseYn to N for token-A, clears the saved key
        // to an empty string and drops the agreement.
        assertEquals("N", host.server.device("token-A", "alarmUseYn"));
        assertEquals("", spm.getDeviceKey());
        assertFalse(spm.isNotificationAgree());

        setting.findViewById(R.id.check_notification_setting_etiquette_time).performClick();
        host.run(1000);
        // Turning quiet hours on is sent to the server and enables the start-time button.
        assertEquals("Y", host.server.device("token-A", "etiquetteYn"));
        assertTrue(setting.findViewById(R.id.btn_etiqquette_start).isEnabled());

        setting.findViewById(R.id.btn_etiqquette_start).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 22:30 reaches the server in 24-hour form, while the label shows it in 12-hour form
        // ending in 10:30. endsWith ignores whatever the label puts before that time.
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(1000);
        assertEquals("22:30", host.server.device("token-A", "etiquetteStartTime"));
        String start = ((TextView) setting.findViewById(R.id.txt_notification_setting_etiquette_time_start)).getText().toString();
        assertTrue(start, start.endsWith("10:30"));

        // The mobile-data flag is read first so the check holds whichever way the flag starts; one
        // click must invert it.
        boolean mobileData = spm.getSetting3gLTEUse();
        setting.findViewById(R.id.check_notification_setting3g_lte_use).performClick();
        assertEquals(!mobileData, spm.getSetting3gLTEUse());

        setting.findViewById(R.id.btn_cache_delete).performClick();
        host.run(1000);
        // Cache deletion is checked only through the toast it shows.
        assertEquals("캐시 데이터가 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushOnWithTheSystemsNotificationsOffLeadsToTheirSettingsAndBack() {
        spm.setIsNotificationAgree(false);
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow turns system notifications off for the app, so switching pushes on cannot
        // simply set the flag.
        shadowOf(notifications).setNotificationsEnabled(false);
        View setting = openSettings();

        setting.findViewById(R.id.check_notification).performClick();
        host.run(500);
        assertTrue(ViewControlManager.I.getCurFragment() instanceof PushDeviceSettingPopupFragment);
        // The popup's right button must start the system's notification settings for a result.
        ViewControlManager.I.getCurFragment().getView().findViewById(R.id.btn_right_button).performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The intent carries the app's package, so the system settings open on this app's page.
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // the user allows them there and comes back
        shadowOf(notifications).setNotificationsEnabled(true);
        // receiveResult delivers the result to main as if the user came back from the settings.
        // With notifications now enabled, the agreement becomes true.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        host.run(500);
        assertTrue(spm.isNotificationAgree());
    }

    /**
     * Posts a JSON body holding the token and alarmUseYn Y to the stub server's device add-update
     * path and requires HTTP 200, so the server holds the device before the app starts.
     */
    private void register(String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + "now/v1/device/add-update").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"deviceToken\":\"" + token + "\",\"alarmUseYn\":\"Y\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
