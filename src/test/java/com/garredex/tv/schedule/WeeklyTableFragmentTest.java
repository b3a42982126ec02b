/*
 * Walks the weekly schedule opened from the left menu's EPG button. It checks that choosing
 * another day or channel changes the listed programs, and that tapping a program leaves the
 * screen. table() looks up the shown fragment's view on every call, and schedule() collects the
 * texts of its program list. This way each comparison sees the list as it is after the host clock
 * has advanced.
 */
package com.garredex.tv.schedule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The weekly schedule from the left menu: channels, days, and where a program tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTableFragmentTest {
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

    private View table() {
        return Screens.shown(main, WeeklyTableFragment.class).getView();
    }

    private List<String> schedule() {
        return AppHost.texts(table().findViewById(R.id.list_channel_detail));
    }

    @Test
    public void showsEachChannelsScheduleByDayAndATapOpensWhatAirs() {
        Screens.menu(host, main, R.id.btn_epg);
        List<String> first = schedule();
        // The first schedule must contain a time range of the form hh:mm ~ hh:mm and a title
        // followed by a number with the episode suffix, optionally with a parenthesized suffix.
        // The whole list goes into the failure message.
        assertTrue(first.toString(), first.stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d ~ \\d\\d:\\d\\d"))
                && first.stream().anyMatch(t -> t.matches(".+ \\d+회(\\(재\\))?")));

        RecyclerView days = table().findViewById(R.id.list_date);
        // Clicks the first day in the date strip, after which the schedule must differ from the
        // one shown at start.
        days.getChildAt(0).findViewById(R.id.layout_item).performClick();
        host.run(1_500);
        List<String> day = schedule();
        assertFalse(day.toString(), day.equals(first));

        // Clicking the channel title opens the channel list, from which the second channel is
        // picked.
        table().findViewById(R.id.layout_channel_title).performClick();
        host.run(500);
        RecyclerView channels = table().findViewById(R.id.list_channel);
        channels.getChildAt(1).findViewById(R.id.layout_item).performClick();
        host.run(1_500);
        List<String> second = schedule();
        assertFalse(second.toString(), second.equals(day));

        table().findViewById(R.id.layout_channel_title).performClick();
        host.run(500);
        channels.getChildAt(0).findViewById(R.id.layout_item).performClick();
        host.run(1_500);
        RecyclerView programs = table().findViewById(R.id.list_channel_detail);
        // The same program row is clicked twice, 300 ms apart, and the fragment is expected to be
        // gone only after the second click and a 2 s run.
        programs.getChildAt(1).findViewById(R.id.layout_main).performClick();
        host.run(300);
        programs.getChildAt(1).findViewById(R.id.layout_main).performClick();
        host.run(2_000);
        assertNull(Screens.shown(main, WeeklyTableFragment.class));
    }
}
