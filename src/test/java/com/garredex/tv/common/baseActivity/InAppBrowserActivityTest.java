package com.garredex.tv.common.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app browser a web push opens, and an app link on its page.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBrowserActivityTest {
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
    public void aWebPushOpensItsPageWhoseAppLinkOpensTheVod() {
        MainActivity main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_app_push_list).performClick();
        host.run(1500);
        // the second push: the attendance event's page
        RecyclerView list = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.list_view);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_root).performClick();
        host.run(1000);

        assertTrue(AppHost.describe(host.top), host.top instanceof InAppBrowserActivity);
        WebView web = host.top.findViewById(R.id.browser_webview);
        WebPage page = WebPage.load(web);
        assertEquals(host.server.baseUrl() + "web/event/attendance", page.url);
        assertTrue(page.html, page.html.contains("이벤트 페이지입니다."));

        // the page's link to a VOD in the app
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jtbctv://voddetail?vodid=VO10022");
        host.run(3000);
        assertTrue(host.top.isFinishing());
        assertTrue(String.valueOf(ViewControlManager.I.getCurFragment()), ViewControlManager.I.getCurFragment() instanceof VodDetailFragment);
    }
}
