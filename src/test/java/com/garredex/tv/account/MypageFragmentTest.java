/*
 * Opens my page from the left menu for a member signed in as viewer2, and checks the page, its
 * close button and its logout link. setUp signs the member in before the main screen starts.
 * openMypage clicks through the menu and wraps the MypageFragment's WebView in a WebPage. The
 * single test closes the page first and checks that the member is still signed in, then opens the
 * page again and follows the logout address.
 */
package com.garredex.tv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garredex.tv.AppHost;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My page from the left menu: the member's page on the join server, its close and its logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MypageFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The member is signed in before the main screen starts, so the menu opens for a member.
        host.signIn("viewer2");
        main = host.startMain();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private WebPage openMypage() {
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_mypage).performClick();
        host.run(1000);
        // The cast holds only if the mypage button put a MypageFragment on top.
        MypageFragment mypage = (MypageFragment) ViewControlManager.I.getCurFragment();
        return WebPage.load(mypage.getView().findViewById(R.id.web_view));
    }

    @Test
    public void myPageShowsTheMemberClosesAndLogsOut() {
        WebPage page = openMypage();
        assertEquals(host.server.baseUrl() + "join/mypage", page.url);
        // On failure, the assertion's message is the page's HTML.
        assertTrue(page.html, page.html.contains("viewer2"));
        // The close button is found by its visible label.
        page.click("닫기");
        host.run(500);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof MypageFragment);
        // Closing the page does not sign the member out.
        assertTrue(JTBCNowApplication.getInstance().isLogin());

        // the page's logout link: the join server signs out and the page tells the app
        openMypage().go(host.server.baseUrl() + "join/logout");
        host.run(1000);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof MypageFragment);
        assertFalse(JTBCNowApplication.getInstance().isLogin());
        // Once signed out, the menu shows the login button again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_log_in).getVisibility());
    }
}
