/*
 * Walks the clip tab after HomeTabs.start. The realtime list's first row opens a clip detail, and
 * banner pages open a clip or a program home. The news and theme section titles open the news VOD
 * list and the theme clips. Each tap is followed by a run of the host clock and a Screens.shown
 * check, and back returns to the tab, so the clip view found once is used for every later tap.
 */
package com.garredex.tv.main.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.clip.ThemeClipFragment;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.vod.NewsVodFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clip tab: its lists from the server, banner routing (programs fill the banner row) and the more-links. */
@RunWith(RobolectricTestRunner.class)
public class ClipFragmentTest {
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
    public void listsBannersAndMoreLinks() {
        MainActivity main = HomeTabs.start(host);
        // The tab is reached by its button, and two seconds let its lists load from the stub.
        main.findViewById(R.id.btn_tab_clip4).performClick();
        host.run(2_000);
        View clip = Screens.shown(main, ClipFragment.class).getView();

        RecyclerView hot = clip.findViewById(R.id.rv_realtime);
        assertTrue(hot.getAdapter().getItemCount() > 0);
        // The click goes to layout_root inside the first row, not to the item view itself.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_root).performClick();
        host.run(1_500);
        assertNotNull(host.describe(), Screens.shown(main, ClipDetailFragment.class));
        back(main);

        ViewPager banners = clip.findViewById(R.id.vp_banner);
        // More than two pages are needed so that index 2 exists: index 0 is expected to be a clip
        // banner and index 2 a program.
        assertTrue("clip banners and programs", banners.getAdapter().getCount() > 2);
        tapBanner(banners, 0);
        assertNotNull(host.describe(), Screens.shown(main, ClipDetailFragment.class));
        back(main);
        tapBanner(banners, 2);
        assertNotNull(host.describe(), Screens.shown(main, ProgramHomeFragment.class));
        back(main);

        // The news section's title serves as its more-link.
        clip.findViewById(R.id.txt_news_title).performClick();
        host.run(1_500);
        assertNotNull(host.describe(), Screens.shown(main, NewsVodFragment.class));
        back(main);
        clip.findViewById(R.id.txt_remommend_title).performClick();
        host.run(1_500);
        assertNotNull(host.describe(), Screens.shown(main, ThemeClipFragment.class));
    }

    private void back(MainActivity main) {
        main.onBackPressed();
        host.run(1_000);
    }

    private void tapBanner(ViewPager pager, int index) {
        // Jumps without animation so the chosen page is in place at once.
        pager.setCurrentItem(index, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page view carries its position as an Integer tag, so the page for index is
            // found by tag; child order in the pager need not follow page positions.
            if (Integer.valueOf(index).equals(pager.getChildAt(i).getTag())) {
                pager.getChildAt(i).performClick();
            }
        }
        host.run(1_500);
    }
}
