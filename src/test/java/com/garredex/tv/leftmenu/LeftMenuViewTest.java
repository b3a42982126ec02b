/*
 * Checks the main screen's drawer menu against the stub server: the signed-in member's name and
 * voucher line, each entry opening its fragment or an outside activity, the hidden version taps,
 * and logout. Each test starts through HomeTabs.start, which leaves the drawer open by clicking
 * its button and stepping the slide with computeScroll. Choosing an entry leaves the menu, so open
 * and openSub reopen the drawer before each tap and press back afterwards, and each entry starts
 * from the home tabs. main and menu are set only by start and are read by every helper, so start
 * must run first.
 */
package com.garredex.tv.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.appPushList.AppPushListFragment;
import com.garredex.tv.event.EventFragment;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.fragment.HomeTabs;
import com.garredex.tv.main.fragment.TVClipsFragment;
import com.garredex.tv.notice.NoticeFragment;
import com.garredex.tv.program.ProgramFragment;
import com.garredex.tv.schedule.WeeklyTableFragment;
import com.garredex.tv.setting.SettingFragment;
import com.garredex.tv.vod.NewVodFragment;
import com.garredex.tv.vod.NewsVodFragment;
import com.garredex.tv.voucher.PayAllFragment;
import com.garredex.tv.voucher.VoucherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The left menu: its account area and every kind of entry, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuViewTest {
    private AppHost host;
    private MainActivity main;
    private View menu;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void memberAreaVoucherSpecialEventHelpVersionAndLogout() {
        // Turns on the stub's special event before the menu loads, so the event entry and its
        // title are there when the drawer opens.
        host.server.setSpecialEvent(true);
        // Signs in before start, so the menu shows the member area instead of the login button.
        host.signIn("adult_user");
        start();
        assertEquals("성인회원 님", text(R.id.txt_name));
        assertEquals(main.getString(R.string.left_menu_no_voucher), text(R.id.txt_voucher));
        open(R.id.btn_buy, PayAllFragment.class);
        // Tapping the member's name is a second route, beside the buy button, and it opens the
        // voucher screen.
        open(R.id.txt_name, VoucherFragment.class);

        openMenu();
        assertEquals("스포츠 특집", text(R.id.text_olympic_menu));
        menu.findViewById(R.id.btn_olympic).performClick();
        // The event entry starts an outside activity whose data is the stub's event page, so the
        // expected URL is built from the stub's baseUrl.
        assertEquals(host.server.baseUrl() + "web/event/sports",
                shadowOf(host.app).getNextStartedActivity().getDataString());
        openMenu();
        menu.findViewById(R.id.btn_center).performClick();
        // The help entry leaves the app through an ACTION_VIEW intent; only the action is checked,
        // not its data.
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.app).getNextStartedActivity().getAction());

        // The version text is passed as the failure message, so a failed check shows what the menu
        // displayed.
        assertTrue(text(R.id.txt_version), text(R.id.txt_version).contains("3.4.8"));
        for (int i = 0; i < 11; i++) {
            menu.findViewById(R.id.txt_version).performClick();
        }
        assertTrue("the hidden menu asks its password", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Dismissed so that the logout confirmation below becomes the latest dialog returned by
        // getLatestDialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        menu.findViewById(R.id.btn_log_out).performClick();
        // The right button accepts the logout, and 1.5 s lets it finish before the login state is
        // read.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_button).performClick();
        host.run(1_500);
        assertFalse(JTBCNowApplication.getInstance().isLogin());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_log_in).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // No sign-in in this test, so the menu shows the login entry that is tapped last.
        start();
        open(R.id.btn_onair, LiveDetailFragment.class);
        // Section headers expand a sub-list first; openSub taps the header and then passes the
        // entry to open.
        openSub(R.id.btn_vod, R.id.btn_vod_new, NewVodFragment.class);
        openSub(R.id.btn_clip, R.id.btn_clip_news, NewsVodFragment.class);
        openSub(R.id.btn_genre, R.id.btn_genre_drama, ProgramFragment.class);
        open(R.id.btn_epg, WeeklyTableFragment.class);
        open(R.id.btn_notice, NoticeFragment.class);
        open(R.id.btn_event, EventFragment.class);
        open(R.id.btn_app_push_list, AppPushListFragment.class);
        open(R.id.btn_setting, SettingFragment.class);
        open(R.id.btn_log_in, LoginFragment.class);

        openMenu();
        // The first tap expands the section and the second picks its entry. That entry switches
        // the main pager to the tab hosting TVClipsFragment instead of opening a new screen.
        menu.findViewById(R.id.btn_smr).performClick();
        menu.findViewById(R.id.btn_cjenm).performClick();
        host.run(1_000);
        WebView web = Screens.shown(main, TVClipsFragment.class).getView().findViewById(R.id.web_view);
        assertEquals(ApiConstants.BASE_TVCLIPS + "v1/smr/brand/main/CG/home", shadowOf(web).getLastLoadedUrl());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // Another second lets the first load settle before the next entry loads a new URL into the
        // same web view.
        host.run(1_000);
        menu.findViewById(R.id.btn_pop_new).performClick();
        // The same web reference is read again because a second entry reloads the web view already
        // shown rather than opening another one.
        assertEquals(ApiConstants.BASE_TVCLIPS + "/v1/smr/list/clips_top50", shadowOf(web).getLastLoadedUrl());
    }

    private void start() {
        main = HomeTabs.start(host);
        menu = main.findViewById(R.id.navigation);
        openMenu();
        // Gives 1.5 s after opening so the menu's requests to the stub can fill its account area.
        host.run(1_500);
    }

    /** Taps the menu button; the drawer's slide is stepped as the screen's frames would. */
    private void openMenu() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.btn_left_menu1).performClick();
        // Robolectric draws no frames, so each step calls computeScroll and runs 10 ms of clock.
        // The 200-step cap bounds the loop at about 2 s of stepped time, after which the assert
        // below fails.
        for (int i = 0; i < 200 && !drawer.isDrawerOpen(menu); i++) {
            drawer.computeScroll();
            host.run(10);
        }
        // Half a second more lets the drawer's opened callback and the work it starts complete.
        host.run(500);
        assertTrue(drawer.isDrawerOpen(menu));
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /** Taps a menu entry, checks the screen it opens, and goes back. */
    private void open(int entry, Class<? extends Fragment> screen) {
        openMenu();
        menu.findViewById(entry).performClick();
        host.run(1_500);
        // describe supplies the host's current state as the failure message when the screen is
        // missing.
        assertNotNull(host.describe(), Screens.shown(main, screen));
        // Going back to the home tabs means the next open starts from the same place.
        main.onBackPressed();
        host.run(1_000);
    }

    private void openSub(int header, int entry, Class<? extends Fragment> screen) {
        openMenu();
        menu.findViewById(header).performClick();
        open(entry, screen);
    }
}
