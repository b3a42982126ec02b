/*
 * Opens the TV-clips tab after HomeTabs.start and inspects its web view through Robolectric's
 * shadow, which records loaded URLs and registered script interfaces. It checks what the first and
 * second taps load, the "Android" script interface, and the first-start flag. It also checks that
 * an app-scheme link handed to the web view client opens a program home inside the app.
 */
package com.garredex.tv.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The TV-clips tab: its web view opens the tvclips base with the app's script interface, and an app
 * link of its pages lands in the app. (Robolectric's web view renders no page, so the stub's pages
 * are not drawn here.)
 */
@RunWith(RobolectricTestRunner.class)
public class TVClipsFragmentTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void opensTheTvClipsPagesAndTheirAppLinks() {
        MainActivity main = HomeTabs.start(host);
        main.findViewById(R.id.btn_tab_tv_clips4).performClick();
        host.run(1_000);
        WebView web = Screens.shown(main, TVClipsFragment.class).getView().findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("the player on the page pauses as the tab changes", "javascript:commonjs.pause()", shadow.getLastLoadedUrl());
        // A pause lets the first tap's work settle, so the second tap lands on a tab that is
        // already shown.
        host.run(1_500);
        main.findViewById(R.id.btn_tab_tv_clips4).performClick();
        // The second tap must load the base address exactly, with nothing appended.
        assertEquals("a second tap reloads the tvclips home", ApiConstants.BASE_TVCLIPS, shadow.getLastLoadedUrl());
        assertNotNull(shadow.getJavascriptInterface("Android"));
        // The flag reads false on this later start.
        assertFalse(new SharedPreferencesManager(main).isFirstStartApp());

        // The link is built from the app's scheme, the program-detail type and a pid query.
        // shouldOverrideUrlLoading is called directly, as the web view would call it on
        // navigation.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, Constants.LANDING_APP_SCHEME_SMR
                + Constants.LANDING_TYPE_PROGRAM_DETAIL + "?" + Constants.LANDING_TARGET_PID + "=PR10001");
        host.run(1_500);
        assertNotNull(host.describe(), Screens.shown(main, ProgramHomeFragment.class));
    }
}
