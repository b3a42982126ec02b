/*
 * Opens a program's home through the view manager inside a started main activity and checks it by
 * the texts of the ProgramHomeFragment being shown. texts and home look that fragment up again on
 * every call, so a read after a tab click sees the page shown at that moment. Each click is
 * followed by a fixed host run so the stub server's answers can arrive before texts are read.
 */
package com.garredex.tv.detail.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.search.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A program's home as a list tap opens it: its info, replay, clip and schedule tabs, and its search button.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramHomeFragmentTest {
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

    private List<String> texts() {
        return Screens.texts(main, ProgramHomeFragment.class);
    }

    private View home() {
        return Screens.shown(main, ProgramHomeFragment.class).getView();
    }

    @Test
    public void tabsShowTheProgramsInfoReplaysClipsAndScheduleAndOpenWhatIsTapped() {
        ViewControlManager.I.addProgramDetailView("PR10001", "BR");
        // The 3000 ms run gives the info tab time to load. The cast line and synopsis checked next
        // are the stub's texts for PR10001.
        host.run(3_000);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("김하늘, 이서준") && texts.contains("오래전 약속을 지키려는 두 사람의 이야기"));

        home().findViewById(R.id.btn_tab_replay).performClick();
        host.run(1_000);
        texts = texts();
        assertTrue(texts.toString(), texts.contains("총 4개 회차") && texts.contains("그날의 약속 4회 약속의 밤"));
        // Before this tap the replay list holds episode 4's title. Switching to the first-episode
        // order must bring episode 1's title into the shown texts.
        Screens.tap(home(), "첫회차순");
        host.run(1_500);
        texts = texts();
        assertTrue(texts.toString(), texts.contains("그날의 약속 1회 첫 만남"));

        home().findViewById(R.id.btn_tab_clip).performClick();
        host.run(1_000);
        texts = texts();
        assertTrue(texts.toString(), texts.contains("마지막 회 예고") && texts.contains("명장면 다시 보기"));

        home().findViewById(R.id.btn_tab_schedule).performClick();
        host.run(1_000);
        texts = texts();
        assertTrue(texts.toString(), texts.contains("가레덱스TV"));

        // The schedule tab is showing at this point, so the replay tab is selected again before
        // the episode title is tapped. The tap must leave a VodDetailFragment shown.
        home().findViewById(R.id.btn_tab_replay).performClick();
        host.run(500);
        Screens.tap(home(), "그날의 약속 1회 첫 만남");
        host.run(2_000);
        assertNotNull(Screens.shown(main, VodDetailFragment.class));
    }

    @Test
    public void theSearchButtonOpensSearch() {
        ViewControlManager.I.addProgramDetailView("PR10001", "BR");
        host.run(2_000);
        home().findViewById(R.id.btn_search).performClick();
        host.run(1_500);
        assertNotNull(Screens.shown(main, SearchFragment.class));
    }

    @Test
    public void aProgramWithClipsOnlyHasNoReplayTab() {
        // PR10007 has clips but no replays. Its tabs must include the info, clip and schedule
        // labels plus a clip title, and never the replay label.
        ViewControlManager.I.addProgramDetailView("PR10007", "BR");
        host.run(3_000);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("정보", "클립", "편성표", "청춘 2화 첫 축제")));
        assertFalse(texts.toString(), texts.contains("다시보기"));
    }
}
