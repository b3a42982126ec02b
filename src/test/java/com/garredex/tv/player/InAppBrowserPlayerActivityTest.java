/*
 * Opens the live detail of channel LIVE and finds the recommended channel whose bound row carries
 * the expected program text. After the tap, it checks that the in-app browser activity is on top,
 * showing the server's social live page, and that its close button finishes it. The page comes
 * from WebPage.load, which fetches the URL the web view was last asked to load. find walks each
 * fragment, then its child fragments, to reach the recommend-channel fragment.
 */
package com.garredex.tv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.detail.fragment.LiveDetailRecommendChannelFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The social live channel, which plays in its own browser: from the channels a live detail
 * recommends.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBrowserPlayerActivityTest {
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
    public void theSocialChannelOpensItsPageInTheBrowserWhichCloses() {
        MainActivity main = host.startMain();
        ViewControlManager.I.addLiveDetailView("LIVE");
        // Four seconds let the detail and its recommended channels load before the fragment is
        // searched for.
        host.run(4000);

        RecyclerView list = find(main.getSupportFragmentManager()).getView().findViewById(R.id.list_view);
        social(list).performClick();
        host.run(1000);
        // host.top is the topmost activity; on failure its description is shown.
        assertTrue(AppHost.describe(host.top), host.top instanceof InAppBrowserPlayerActivity);
        WebPage page = WebPage.load(host.top.findViewById(R.id.browser_webview));
        assertEquals(host.server.baseUrl() + "web/social/live", page.url);
        assertTrue(page.html, page.html.contains("방송 중"));

        host.top.findViewById(R.id.browser_close).performClick();
        // The click alone finishes the activity; the host is not run before the check.
        assertTrue(host.top.isFinishing());
    }

    /** The social channel's row (its on-air program), as the list binds it (the detail's tab pager is not laid out here). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View social(RecyclerView list) {
        // Each position gets a fresh holder, created and bound from the adapter, because the list
        // has no laid-out children to read. Zero-width spaces are removed from the texts before
        // matching, so the title is found even when they split it.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            if (AppHost.texts(row.itemView).toString().replace("\u200B", "").contains("오리지널 웹드라마")) {
                return row.itemView.findViewById(R.id.layout_root);
            }
        }
        throw new AssertionError("no social channel among " + adapter.getItemCount());
    }

    /**
     * Depth-first over the fragments and their child managers. Returns null when none is found,
     * and the caller's getView then fails.
     */
    private static LiveDetailRecommendChannelFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof LiveDetailRecommendChannelFragment) {
                return (LiveDetailRecommendChannelFragment) f;
            }
            LiveDetailRecommendChannelFragment inner = find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
