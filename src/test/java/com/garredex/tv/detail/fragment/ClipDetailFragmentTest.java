/*
 * Opens clip detail on a started MainActivity through ViewControlManager.addClipDetailView and
 * follows it by the requests the stub server records. Each step marks the request count, acts,
 * waits for the request that action should cause, then runs briefly so views bind before texts are
 * read. The first test follows the share row, a tap on a related clip, auto-play at the end and
 * the original-episode link. The others check how a clip leaves the saved VOD quality and where a
 * news clip's original link leads. The qualifiers fix a phone-sized screen so the layouts match.
 */
package com.garredex.tv.detail.fragment;

import static com.garredex.tv.detail.fragment.DetailScreen.current;
import static com.garredex.tv.detail.fragment.DetailScreen.text;
import static com.garredex.tv.detail.fragment.DetailScreen.view;
import static com.garredex.tv.detail.fragment.DetailScreen.vod;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.videosetting.VideoSettingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Clip detail against the stub server: a program's clip with its related clips (tapped and
 * played on), comments, share and original episode; a news clip, whose original link leads to
 * the news program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ClipDetailFragmentTest {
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
     * screen.start sets the promotion-day preference, starts MainActivity and marks the request
     * count. The awaited request therefore has to come from this clip.
     */
    private MainActivity open(VodData clip, String inputPath, String request) {
        MainActivity main = screen.start();
        ViewControlManager.I.addClipDetailView(clip, inputPath, null);
        screen.awaitRequest(request);
        host.run(500);
        return main;
    }

    @Test
    public void clipShowsItsDetailRelatedClipsCommentsShareAndOriginal() {
        // A null inputPath leaves the parameter out of the detail request; the news test passes
        // "NW" and expects &inputPath=NW.
        MainActivity main = open(vod("VO20011", "EP10013", "PR10001"), null, "GET /now/v2/clip/detail?vodFileId=VO20011");
        screen.awaitRequest("GET /api/v1/vod/VO20011");
        // Comments are matched loosely: any GET under /bbs/ whose text contains the clip id.
        screen.await(() -> screen.requests().stream().anyMatch(r -> r.startsWith("GET /bbs/") && r.contains("VO20011")),
                "no comments of VO20011 in " + screen.requests());
        assertEquals("명장면 다시 보기", text(R.id.txt_clip_title));
        assertEquals("(2)", text(R.id.txt_related_clip_count));
        assertEquals("그날의 약속 3회 다시 그 자리", text(R.id.txt_original));

        // the settings' share row: the program's page
        main.findViewById(R.id.btn_player_setting).performClick();
        host.run(500);
        RecyclerView rows = VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView().findViewById(R.id.rv_setting_menu);
        // The share row is the settings menu's last row. Passing 0 as the view id clicks the whole
        // row.
        screen.tapItem(rows, rows.getAdapter().getItemCount() - 1, 0);
        // The started intent carries the share intent inside EXTRA_INTENT, as a chooser does. The
        // shared text is the program's page on the stub server.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(host.server.baseUrl() + "web/program/PR10001", share.getStringExtra(Intent.EXTRA_TEXT));

        // the other related clip plays in place, with its own detail
        RecyclerView related = view(R.id.list_view_other_episode);
        // Marking first keeps earlier requests from satisfying the next wait. At the later mark
        // this matters more, since VO20011 was already requested once.
        screen.mark();
        screen.tapItem(related, 0, 0);
        screen.awaitRequest("GET /now/v2/clip/detail?vodFileId=VO20012");
        screen.awaitRequest("GET /api/v1/vod/VO20012");
        host.run(300);
        assertEquals("마지막 회 예고", text(R.id.txt_clip_title));

        // at its end the next related clip follows (auto-play on)
        screen.mark();
        // Calls the player's end callback directly in place of playing the media to its end.
        PlayerManager.I.vodControllerCallback.playEnded();
        // A fresh request for VO20011 after the mark shows the following related clip was loaded.
        screen.awaitRequest("GET /now/v2/clip/detail?vodFileId=VO20011");
        host.run(300);
        assertEquals("명장면 다시 보기", text(R.id.txt_clip_title));

        // its original episode opens as a VOD
        screen.mark();
        view(R.id.layout_original).performClick();
        // The original episode loads through the v1 VOD detail endpoint, unlike the v2 clip
        // endpoint.
        screen.awaitRequest("GET /now/v1/vod/detail?vodFileId=VO10013");
        host.run(300);
        assertTrue(String.valueOf(current()), current() instanceof VodDetailFragment);
    }

    @Test
    public void aClipLeavesTheSavedVodQualityForTheNextVod() {
        // The VOD quality is saved as 360p before the clip opens.
        new SharedPreferencesManager(host.app).setVodVideoQuality("360p");
        open(vod("VO20011", "EP10013", "PR10001"), null, "GET /now/v2/clip/detail?vodFileId=VO20011");
        // The clip's stream is requested at 480p even though the saved VOD quality is 360p.
        screen.awaitRequest("GET /media/VO20011/480p.m3u8");
        screen.await(() -> "그날의 약속 3회 다시 그 자리".equals(text(R.id.txt_original)), "no original episode link");

        // its original episode plays at the VOD quality saved before
        screen.mark();
        view(R.id.layout_original).performClick();
        // The original episode then plays at the saved 360p. The clip's 480p stays stored
        // separately as the clip quality.
        screen.awaitRequest("GET /media/VO10013/360p.m3u8");
        assertEquals("480p", new SharedPreferencesManager(host.app).getClipVideoQuality());
    }

    @Test
    public void newsClipLeadsToTheNewsProgram() {
        // "NW" as inputPath marks a news clip, and its original link names the news program
        // instead of an episode.
        open(vod("NB20081", "EP10082", "PR10008"), "NW", "GET /now/v2/clip/detail?vodFileId=NB20081&inputPath=NW");
        assertEquals("뉴스룸", text(R.id.txt_original));
        screen.mark();
        view(R.id.layout_original).performClick();
        // Any request naming programId=PR10008 counts as the program home loading.
        screen.await(() -> screen.requests().stream().anyMatch(r -> r.contains("programId=PR10008")), "no PR10008 home in " + screen.requests());
        assertTrue(String.valueOf(current()), current() instanceof ProgramHomeFragment);
    }
}
