/*
 * Drives the live detail screen inside a Robolectric-started main activity against the stub
 * server, waiting for each request the screen makes and then checking its views against the stub's
 * own JSON answers. Both tests go through open, which starts the main screen, asks the view
 * manager for a channel's live detail and waits for its info request. tabList then finds a tab
 * page among the current detail fragment's children. A new host is made before each test and
 * stopped after it, and screen is bound to that host, so nothing carries from one test to the
 * next.
 */
package com.garredex.tv.detail.fragment;

import static com.garredex.tv.detail.fragment.DetailScreen.current;
import static com.garredex.tv.detail.fragment.DetailScreen.text;
import static com.garredex.tv.detail.fragment.DetailScreen.texts;
import static com.garredex.tv.detail.fragment.DetailScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.customplayer.CommonPlayerView;
import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Live detail against the stub server: an on-air channel with its program, the program's other
 * episodes, the schedule and comment tabs and sharing; the recommended channels leading to the
 * archive channel, whose schedule opens a VOD. What is on air depends on the time of day, so the
 * expected texts come from the stub's own answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveDetailFragmentTest {
    private AppHost host;
    private DetailScreen screen;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        screen = new DetailScreen(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The info request is awaited first and then the host runs for 1000 ms, so the tests read
     * views only after the screen has fetched its info and had time to act on it.
     */
    private MainActivity open(String chIdx) {
        MainActivity main = screen.start();
        ViewControlManager.I.addLiveDetailView(chIdx);
        screen.awaitRequest("GET /now/v1/live/detail/info/" + chIdx);
        host.run(1000);
        return main;
    }

    /** The list of the live detail's tab page of type tab. */
    private static RecyclerView tabList(Class<? extends Fragment> tab) {
        // Only the first child fragment of the given type is used. If that tab page has not been
        // created yet, the loop ends and the AssertionError names the missing type.
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    @Test
    public void onAirChannelShowsItsProgramEpisodesScheduleCommentsAndShares() throws Exception {
        MainActivity main = open("LIVE4");
        screen.awaitRequest("GET /api/v1/onair4");
        // The stub's answer is read back instead of fixed text because what is on air changes with
        // the hour. The title check is a prefix match, so the view may add text after the program
        // title.
        JsonObject info = screen.answer("now/v1/live/detail/info/LIVE4").getAsJsonObject("liveDetailInfo");
        String programId = info.get("programId").getAsString();
        assertTrue(text(R.id.txt_program_title), text(R.id.txt_program_title).startsWith(info.get("programTitle").getAsString()));
        assertEquals(info.get("programName").getAsString(), text(R.id.txt_program_home_title));

        // the program's other episodes
        screen.awaitRequest("GET /api/v1/onair/replay?page=1&program=" + programId + "&episode=" + info.get("episodeId").getAsString());
        host.run(300);
        JsonObject episodes = screen.answer("api/v1/onair/replay?page=1&program=" + programId + "&episode=");
        assertEquals(View.VISIBLE, view(R.id.ll_other_episode).getVisibility());
        // The other-episode count is the stub's totalCount in parentheses; for example, a
        // totalCount of 4 must show as "(4)".
        assertEquals("(" + episodes.get("totalCount").getAsInt() + ")", text(R.id.tv_other_episode_count));

        // the settings' share row: the share sheet with the title shown
        main.findViewById(R.id.btn_player_setting).performClick();
        host.run(500);
        RecyclerView rows = VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView().findViewById(R.id.rv_setting_menu);
        // Share is the settings menu's last row. The started activity carries the send intent as
        // its EXTRA_INTENT, and that intent's title must equal the shown program title with
        // surrounding spaces trimmed.
        screen.tapItem(rows, rows.getAdapter().getItemCount() - 1, 0);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text(R.id.txt_program_title).trim(), share.getStringExtra(Intent.EXTRA_TITLE));

        // the schedule tab: the day's programs
        screen.mark();
        view(R.id.btn_tab_center).performClick();
        // Clicking the center tab must fetch this channel's schedule, and the schedule page must
        // have exactly one row per program in the answer.
        screen.awaitRequest("GET /now/v1/live/detail/progSchedule/list/LIVE4");
        host.run(500);
        JsonArray day = screen.answer("now/v1/live/detail/progSchedule/list/LIVE4").getAsJsonArray("proSchedulList");
        RecyclerView schedule = tabList(LiveDetailScheduleListFragment.class);
        assertEquals(day.size(), schedule.getAdapter().getItemCount());
        // Rows are compared by position: row i must hold a text starting with the i-th program's
        // title. A reordered or truncated list fails here, with that row's texts as the message.
        for (int i = 0; i < day.size(); i++) {
            String program = day.get(i).getAsJsonObject().get("programTitle").getAsString();
            List<String> row = texts(screen.item(schedule, i));
            assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith(program)));
        }

        // the comment tab: the channel's comments
        view(R.id.btn_tab_right).performClick();
        // The comment fetch is matched loosely, by any request containing /onair4. The message
        // argument lists every request seen so far, for the failure.
        screen.await(() -> screen.requests().stream().anyMatch(r -> r.contains("/onair4")), "no onair4 comments in " + screen.requests());

        // an other episode opens its VOD
        String first = episodes.getAsJsonArray("replayEpisodeList").get(0).getAsJsonObject().get("vodFileId").getAsString();
        screen.mark();
        // Tapping the first other-episode row must fetch the VOD detail for the first entry of the
        // stub's replayEpisodeList, and the current screen must then be a VodDetailFragment.
        screen.tapItem(view(R.id.rv_all_episode), 0, 0);
        screen.awaitRequest("GET /now/v1/vod/detail?vodFileId=" + first);
        host.run(300);
        assertTrue(String.valueOf(current()), current() instanceof VodDetailFragment);
    }

    @Test
    public void recommendedArchiveChannelPlaysItsScheduleAndOpensAVod() throws Exception {
        MainActivity main = open("LIVE");

        // the recommended channels: the others, the archive channel last
        RecyclerView channels = tabList(LiveDetailRecommendChannelFragment.class);
        screen.mark();
        // The LIVE channel's recommended-channel page lists the other channels with the archive
        // channel last, so the last adapter position is tapped on its layout_root view.
        screen.tapItem(channels, channels.getAdapter().getItemCount() - 1, R.id.layout_root);
        screen.awaitRequest("GET /now/v1/live/detail/progSchedule/list/ARC01");
        JsonObject schedule = screen.answer("now/v1/live/detail/progSchedule/list/ARC01");
        // The archive schedule nests programs in groups. The VOD that plays is the first
        // archiveProgList entry of group 0, and its id names both the stream info request and the
        // media path awaited below.
        String playing = schedule.getAsJsonArray("proSchedulList").get(0).getAsJsonObject()
                .getAsJsonArray("archiveProgList").get(0).getAsJsonObject().get("vodFileId").getAsString();
        screen.awaitRequest("GET /api/vod/now/" + playing + "?version=V2");
        screen.awaitRequest("GET /now/v1/live/detail/info/ARC01");
        host.run(1000);
        assertEquals("다시보기 채널", text(R.id.txt_channel_title));

        // the VOD on air streams and its time runs
        screen.await(() -> screen.requests().stream().anyMatch(r -> r.startsWith("GET /media/" + playing + "/")), "no stream in " + screen.requests());
        screen.await(PlayerManager.I::isPlaying, "the archive does not play");
        Player player = ((CommonPlayerView) main.findViewById(R.id.pv_onair_player)).getPlayer();
        // Progress is read from the player itself: after a 1000 ms host run, its position must be
        // greater than the one read here.
        long at = player.getCurrentPosition();
        host.run(1000);
        assertTrue(player.getCurrentPosition() > at);

        // the schedule tab: the group after the one playing opens its VOD (two taps: select, open)
        screen.mark();
        view(R.id.btn_tab_center).performClick();
        screen.awaitRequest("GET /now/v1/live/detail/progSchedule/list/ARC01");
        host.run(500);
        RecyclerView groups = tabList(LiveDetailScheduleListFragment.class);
        String next = schedule.getAsJsonArray("proSchedulList").get(1).getAsJsonObject()
                .getAsJsonArray("archiveProgList").get(0).getAsJsonObject().get("vodFileId").getAsString();
        screen.mark();
        // Two taps land on the same row. The first selects group 1, the group after the playing
        // group 0, and the second opens it. The detail request must name the first archive entry
        // of that group.
        screen.tapItem(groups, 1, R.id.layout_main);
        screen.tapItem(groups, 1, R.id.layout_main);
        screen.awaitRequest("GET /now/v1/vod/detail?vodFileId=" + next);
    }
}
