/*
 * Exercises the large promotion popup that appears over the live tab at start. setUp starts main
 * through HomeTabs.startWithPromotion and advances host time, up to 10 s, until a
 * PromotionBigPopup activity is running. Each test then presses one of the popup's buttons or taps
 * a banner. It checks the stored show flag, the popup's result code, or which screen opened.
 */
package com.garredex.tv.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.fragment.HomeTabs;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live tab opens the server's promotions at start; "not today" hides them for the rest of the
 * day, closing does not; a banner opens its target.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionBigPopupTest {
    private AppHost host;
    private MainActivity main;
    private PromotionBigPopup popup;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = HomeTabs.startWithPromotion(host);
        popup = host.runUntil(PromotionBigPopup.class, 10_000);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void notTodayHidesPromotionsForToday() {
        HomeTabs.answer(host, main, R.id.btn_left);
        assertFalse(Util.isShowPromotion(popup));
        // Each button leaves its own result code on the popup, read here from the popup's shadow,
        // and the two button tests expect different codes.
        assertEquals(1012, shadowOf(popup).getResultCode());
    }

    @Test
    public void closeKeepsThem() {
        HomeTabs.answer(host, main, R.id.btn_right);
        assertTrue(Util.isShowPromotion(popup));
        assertEquals(1013, shadowOf(popup).getResultCode());
    }

    @Test
    public void aProgramBannerOpensTheProgram() {
        tapBanner(0);
        assertTrue(popup.isFinishing());
        // describe(main) is the failure message, so a missing program home reports what the screen
        // held instead.
        assertNotNull(AppHost.describe(main), Screens.shown(main, ProgramHomeFragment.class));
    }

    @Test
    public void anInAppWebBannerOpensTheInAppBrowser() {
        tapBanner(1);
        assertTrue(AppHost.describe(host.top), host.top instanceof InAppBrowserActivity);
        // The browser's URL extra must be the stub server's base URL plus the event path.
        assertEquals(host.server.baseUrl() + "web/event/pass", host.top.getIntent().getStringExtra("intent_extra_inapp_url"));
    }

    /**
     * Moves the pager by index pages from its current one without animation and waits 300 ms. It
     * then clicks the child view whose tag equals index, because children are matched by tag, not
     * by position. If no child carries that tag, nothing is clicked and the calling test fails on
     * its own checks.
     */
    private void tapBanner(int index) {
        ViewPager pager = popup.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getCurrentItem() + index, false);
        host.run(300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(index).equals(pager.getChildAt(i).getTag())) {
                pager.getChildAt(i).performClick();
                break;
            }
        }
        // 1.5 s of host time gives the popup time to finish and its target time to open before the
        // test checks them.
        host.run(1_500);
    }
}
