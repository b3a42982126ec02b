/*
 * Drives the VOD tab of a started main activity against the app host's server and checks what the
 * tab shows and where taps on it lead. Each test taps the VOD tab button and runs the host for two
 * seconds, so the sections have loaded before any view is searched. child finds the first view of
 * a type, depth-first. tapBanner pages the banner pager and clicks the page tagged with the wanted
 * index. back pops one screen, so the next tap starts again from the tab.
 */
package com.garredex.tv.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.view.VodBannerView;
import com.garredex.tv.main.view.VodReplayView;
import com.garredex.tv.main.view.VodThemeReplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The VOD tab: its sections from the server, the top banners, the banner routing and the themes. */
@RunWith(RobolectricTestRunner.class)
public class VodFragmentTest {
    /**
     * A new host for each test, stopped in tearDown, so no server or activity carries over into
     * the next test.
     */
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
    public void sectionsBannersAndRouting() {
        MainActivity main = HomeTabs.start(host);
        main.findViewById(R.id.btn_tab_vod4).performClick();
        host.run(2_000);
        // Position 1 is what the VOD tab button stores, which shows the tab choice reached the
        // shared preferences.
        assertEquals(1, new SharedPreferencesManager(main).getLastTabPosition());
        View vod = Screens.shown(main, VodFragment.class).getView();

        String top = ((TextView) vod.findViewById(R.id.txt_banner_title1)).getText().toString();
        // The first banner's title must be some text, then a number with the episode suffix, then
        // more text; on failure the message shows the title.
        assertTrue(top, top.matches(".+ \\d+회 .+"));
        List<String> replays = AppHost.texts(child(vod, VodReplayView.class));
        assertTrue(replays.toString(), replays.stream().anyMatch(t -> t.matches("\\d+회")));

        // Every screen opened from the tab is closed with back before the next tap, because the
        // banner and section views belong to the tab's fragment view.
        vod.findViewById(R.id.layout_banner1).performClick();
        host.run(1_500);
        assertNotNull(host.describe(), Screens.shown(main, VodDetailFragment.class));
        back(main);

        ViewPager banners = child(vod, VodBannerView.class).findViewById(R.id.vp_banner);
        tapBanner(banners, 0);
        assertNotNull(host.describe(), Screens.shown(main, VodDetailFragment.class));
        back(main);
        tapBanner(banners, 1);
        assertNotNull(host.describe(), Screens.shown(main, ProgramHomeFragment.class));
        back(main);
        tapBanner(banners, 2);
        assertNotNull(host.describe(), Screens.shown(main, LiveDetailFragment.class));
    }

    @Test
    public void eachThemeShowsItsVodsInItsLayout() {
        MainActivity main = HomeTabs.start(host);
        main.findViewById(R.id.btn_tab_vod4).performClick();
        host.run(2_000);
        VodThemeReplayView first = child(Screens.shown(main, VodFragment.class).getView(), VodThemeReplayView.class);
        ViewGroup sections = (ViewGroup) first.getParent();
        // The second theme is the sibling right after the first in their shared parent, so this
        // relies on the theme sections sitting next to each other.
        View second = sections.getChildAt(sections.indexOfChild(first) + 1);
        assertTrue(AppHost.texts(first).toString(), AppHost.texts(first).contains("그날의 약속 4회 약속의 밤"));
        assertTrue(AppHost.texts(second).toString(), AppHost.texts(second).contains("세계 문화 기행 12회 안데스의 시장"));

        Screens.tap(second, "세계 문화 기행 12회 안데스의 시장");
        host.run(1_500);
        assertNotNull(host.describe(), Screens.shown(main, VodDetailFragment.class));
    }

    private void back(MainActivity main) {
        main.onBackPressed();
        host.run(1_000);
    }

    /** Taps the pager page that shows banner index, as the user does after paging to it. */
    private void tapBanner(ViewPager pager, int index) {
        // The change is made without smooth scrolling, so the page moves at once. The pager also
        // keeps neighbouring pages as children, so the loop picks the page by its tag -1000 (the
        // banner index) and not by child position. If no tag matches, nothing is clicked and the
        // caller's assertion fails.
        pager.setCurrentItem(index, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(index).equals(pager.getChildAt(i).getTag(-1000))) {
                pager.getChildAt(i).performClick();
            }
        }
        host.run(1_500);
    }

    /**
     * Checks the root, then each child's subtree in order, and returns the first match. For
     * example, with root → layout → [banner view, replay view], asking for the replay view
     * searches the banner's subtree before reaching it. Returns null when there is no match.
     */
    static <T extends View> T child(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = child(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
