/*
 * Checks the home tab bar after HomeTabs.start. Tapping the clip tab moves the pager to index 2,
 * selects its button and stores 2 as the last tab. Tapping it again while it shows scrolls the
 * clip list back to the top, and the search button opens SearchFragment.
 */
package com.garredex.tv.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.search.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's tab bar and search button. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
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
    public void tabsSwitchRememberAndResetAndSearchOpens() {
        MainActivity main = HomeTabs.start(host);
        ViewPager pager = main.findViewById(R.id.vp_main);
        main.findViewById(R.id.btn_tab_clip4).performClick();
        host.run(1_000);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn_tab_clip4).isSelected());
        // Stored in preferences, where a later start reads the last tab.
        assertEquals(2, new SharedPreferencesManager(main).getLastTabPosition());

        View list = Screens.shown(main, ClipFragment.class).getView().findViewById(R.id.scroll_view);
        // Scrolled to 300 px so the second tap has something to undo; the assert confirms the list
        // could scroll.
        list.scrollTo(0, 300);
        assertTrue(list.getScrollY() > 0);
        main.findViewById(R.id.btn_tab_clip4).performClick();
        // 1.5 s lets any animated scroll back finish before the position is read.
        host.run(1_500);
        assertEquals("a second tap scrolls the tab back up", 0, list.getScrollY());

        main.findViewById(R.id.btn_search1).performClick();
        host.run(1_000);
        assertNotNull(host.describe(), Screens.shown(main, SearchFragment.class));
    }
}
