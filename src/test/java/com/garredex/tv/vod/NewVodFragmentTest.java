/*
 * Runs two tests on the newest-VOD screen reached through the VOD menu. The first checks that a
 * replay and a clip are both listed and that tapping the clip leads to the clip detail. The second
 * checks that a tab tapped before the screen's pages have loaded stays selected. Each test gets a
 * fresh host and main activity in setUp, and tearDown stops the host.
 */
package com.garredex.tv.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The newest VODs from the left menu: the replay and clip tabs, and where a tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVodFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        host.run(500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsTheNewestReplaysAndClipsAndATapOpensTheDetail() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_vod_new);
        List<String> texts = Screens.texts(main, NewVodFragment.class);
        // Both a replay title and a clip title must appear in the collected texts.
        assertTrue(texts.toString(), texts.contains("시사 토론 광장 302회 기후와 농업") && texts.contains("청춘 2화 첫 축제"));

        Screens.tap(Screens.shown(main, NewVodFragment.class).getView(), "청춘 2화 첫 축제");
        host.run(2_000);
        assertNull(Screens.shown(main, NewVodFragment.class));
        // A clip leads to the clip detail, not to the VOD detail that replays open.
        assertNotNull(Screens.shown(main, ClipDetailFragment.class));
    }

    @Test
    public void aTabTappedAsTheScreenOpensStaysSelected() {
        // The menu is clicked by hand instead of through Screens.menu so that no wait follows the
        // last click.
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_vod).performClick();
        host.run(300);
        main.findViewById(R.id.btn_vod_new).performClick();
        // the screen opens on its third tab; the user taps the first before its pages have come
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper runs only the tasks already due, so this tap lands while the screen is
        // still loading its pages.
        Screens.shown(main, NewVodFragment.class).getView().findViewById(R.id.btn_tab_left).performClick();
        host.run(1_500);
        // Index 0 is the first tab; if the late load had moved the screen back to the tab it
        // opened on, this would read 2.
        assertEquals(0, ((ViewPager2) Screens.shown(main, NewVodFragment.class).getView().findViewById(R.id.view_pager)).getCurrentItem());
    }
}
