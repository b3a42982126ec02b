/*
 * Starts MainActivity in an AppHost, opens the left menu and then the event list, and taps the
 * attendance event's row. It checks that the top activity is InAppBrowserActivity, showing the
 * stub server's attendance page. Then it hands the WebViewClient an app-scheme link and expects
 * the browser to finish with VodDetailFragment current. The host.run pauses give each click's
 * requests and screen changes time to complete.
 */
package com.garredex.tv.common.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
 * The in-app browser an event with a web page opens, and an app link on its page.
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
    public void aWebEventOpensItsPageWhoseAppLinkOpensTheVod() {
        MainActivity main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_event).performClick();
        host.run(2000);
        attendance(main.findViewById(R.id.list_event)).performClick();
        host.run(1000);

        // On failure, the message describes whatever activity is on top instead.
        assertTrue(AppHost.describe(host.top), host.top instanceof InAppBrowserActivity);
        WebView web = host.top.findViewById(R.id.browser_webview);
        WebPage page = WebPage.load(web);
        assertEquals(host.server.baseUrl() + "web/event/attendance", page.url);
        assertTrue(page.html, page.html.contains("이벤트 페이지입니다."));

        // the page's link to a VOD in the app
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jtbctv://voddetail?vodid=VO10022");
        // The link goes to shouldOverrideUrlLoading directly, as a tap on the page would. The
        // pause lets the VOD detail load.
        host.run(3000);
        assertTrue(host.top.isFinishing());
        assertTrue(String.valueOf(ViewControlManager.I.getCurFragment()), ViewControlManager.I.getCurFragment() instanceof VodDetailFragment);
    }

    /** The attendance event's row, as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View attendance(RecyclerView list) {
        // Binds every position into a fresh holder instead of using the rows on screen, so the row
        // is found even if it is scrolled off. Zero-width spaces are stripped before matching the
        // title. It returns the layout_root inside the row, which the test then clicks. Reaching
        // the end throws, with the item count in the message.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            if (AppHost.texts(row.itemView).toString().replace("\u200B", "").contains("출석 체크 이벤트")) {
                return row.itemView.findViewById(R.id.layout_root);
            }
        }
        throw new AssertionError("no attendance event among " + adapter.getItemCount());
    }
}
