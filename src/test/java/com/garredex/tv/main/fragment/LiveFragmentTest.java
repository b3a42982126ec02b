/*
 * Tests the live tab after HomeTabs.start against the stub: the intro guide flag, the on-air
 * title, a carousel tap, the channel panel opened from the on-air box, and the schedule list with
 * its open and close buttons. Titles are checked against the TITLE pattern rather than fixed text.
 * Schedule rows are compared with the live list the application holds, so the checks follow
 * whatever the stub serves. The carousel is tapped by handing touch events straight to its
 * intercept method.
 */
package com.garredex.tv.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.view.LiveMainScrollView;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.network.apidata.LiveHomeListData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The live tab: intro guide, carousel, on-air box, channel panel and schedule list against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    /** "Program N회", with "(재)" for a repeat, or the program title alone. */
    private static final String TITLE = "[^회]+( \\d+회(\\(재\\))?)?";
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
    public void introCarouselOnAirBoxAndChannelPanel() {
        MainActivity main = HomeTabs.start(host);
        View live = Screens.shown(main, LiveFragment.class).getView();
        // The flag reads false once the guide has played, which shows the start above played it.
        assertFalse("the intro guide plays once", new SharedPreferencesManager(main).isShowIntroGuide());

        String onAir = ((TextView) live.findViewById(R.id.txt_title)).getText().toString();
        // matches needs the whole text to fit the pattern: "News 12회" and "News 12회(재)" fit, while
        // "News 12회 extra" does not.
        assertTrue(onAir, onAir.matches(TITLE) && !onAir.isEmpty());

        // One second after the tap lets the live detail screen open.
        tapCarousel(live.findViewById(R.id.scroll_view));
        host.run(1_000);
        assertNotNull(host.describe(), Screens.shown(main, LiveDetailFragment.class));
        main.onBackPressed();
        host.run(1_000);

        // Tapping the on-air box opens the channel panel.
        live.findViewById(R.id.layout_onair).performClick();
        host.run(500);
        RecyclerView panel = live.findViewById(R.id.rv_livelist);
        assertEquals(View.VISIBLE, live.findViewById(R.id.layout_livelist).getVisibility());
        List<String> texts = AppHost.texts(panel);
        // The panel needs at least two rows, its first text must fit the title pattern, and the
        // on-air title must be among them.
        assertTrue(texts.toString(), texts.size() >= 2 && texts.get(0).matches(TITLE) && texts.contains(onAir));
        panel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_root).performClick();
        host.run(1_000);
        assertNotNull(host.describe(), Screens.shown(main, LiveDetailFragment.class));
    }

    @Test
    public void listButtonOpensTheChannelsSchedulesAndCloseButtonClosesIt() {
        MainActivity main = HomeTabs.start(host);
        View live = Screens.shown(main, LiveFragment.class).getView();

        live.findViewById(R.id.btn_show_list).performClick();
        host.run(1_000);
        assertEquals(View.VISIBLE, live.findViewById(R.id.layout_schedule).getVisibility());
        // The expected rows come from the live home list the application loaded, one row per
        // channel.
        List<LiveHomeListData> channels = JTBCNowApplication.getInstance().getLiveHomeListData().liveHomeList;
        RecyclerView schedule = live.findViewById(R.id.rv_schedule);
        String rows = AppHost.texts(schedule).toString();
        // getChildCount counts only the rows attached to the list, so this expects every channel's
        // row to be laid out at once.
        assertEquals(channels.size(), schedule.getChildCount());
        for (LiveHomeListData channel : channels) {
            // Each row must show its program title and a time range written as broadSt, " - ",
            // broadEt.
            assertTrue(channel.programTitle + " in " + rows, rows.contains(channel.programTitle) && rows.contains(channel.broadSt + " - " + channel.broadEt));
        }

        live.findViewById(R.id.btn_close_list).performClick();
        host.run(1_000);
        assertEquals(View.GONE, live.findViewById(R.id.layout_schedule).getVisibility());
        // Closing the schedule brings the on-air box back.
        assertEquals(View.VISIBLE, live.findViewById(R.id.layout_onair).getVisibility());
    }

    @Test
    public void theListButtonStillOpensTheSchedulesAfterTheChannelPanelCloses() {
        MainActivity main = HomeTabs.start(host);
        View live = Screens.shown(main, LiveFragment.class).getView();

        live.findViewById(R.id.layout_onair).performClick();
        host.run(500);
        // The panel is closed with its own button before the list button is tried.
        live.findViewById(R.id.btn_livelistclose).performClick();
        host.run(1_000);
        assertEquals(View.GONE, live.findViewById(R.id.layout_livelist).getVisibility());
        // The list button must be visible again once the panel is gone.
        assertEquals(View.VISIBLE, live.findViewById(R.id.btn_show_list).getVisibility());

        live.findViewById(R.id.btn_show_list).performClick();
        host.run(1_000);
        assertEquals(View.VISIBLE, live.findViewById(R.id.layout_schedule).getVisibility());
    }

    /** A tap on the carousel's second row, which the scroll view takes as a click. */
    private static void tapCarousel(LiveMainScrollView carousel) {
        // 1.5 item heights puts the touch at the middle of the second row; with an item_height of
        // 100 px, y is 150.
        float y = carousel.getResources().getDimension(R.dimen.item_height) * 1.5f;
        // Both events share this down time, and the up is stamped 50 ms later, so the pair reads
        // as a short tap.
        long now = SystemClock.uptimeMillis();
        // An x of 100 px only has to fall inside the view.
        carousel.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        carousel.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, y, 0));
    }
}
