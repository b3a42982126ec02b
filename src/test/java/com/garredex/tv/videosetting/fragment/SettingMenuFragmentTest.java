/*
 * Drives the player's settings menu through a host app and its local server, checking the rows
 * each menu shows, what a choice saves to preferences, and what it makes the player request or do.
 * Each test starts the main activity and opens a detail view so a player exists, then calls
 * openSettings and tap one after the other. rows and tap both read the RecyclerView of the current
 * settings fragment, so they work only while that menu is open. count tallies server requests by
 * prefix, which shows which stream and caption files the player fetched.
 */
package com.garredex.tv.videosetting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.customplayer.CommonPlayerView;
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

import java.util.ArrayList;
import java.util.List;

/** The player's settings (controller gear): quality, speed, captions and share, as saved and played. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenuFragmentTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown; every helper reaches the app,
     * its preferences and its server through it.
     */
    private AppHost host;
    /**
     * Set by each test from startMain; openSettings and the player checks need it, so they must
     * run after that call.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // promotions put off for today, as a returning viewer may have: no popup over the screen
        new SharedPreferencesManager(host.app).setShowPromotionDay();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Matches by prefix, so "GET /media/VO10031/720p.m3u8" also counts a request that carries a
     * query string after the path.
     */
    private long count(String request) {
        return host.server.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /** The rows the open settings list shows, each as its texts. */
    private List<List<String>> rows() {
        // Only the children the RecyclerView has laid out are read, so rows scrolled out of view
        // would be missing from the result.
        RecyclerView list = VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView().findViewById(R.id.rv_setting_menu);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppHost.texts(list.getChildAt(i)));
        }
        return rows;
    }

    private void tap(String text) {
        RecyclerView list = VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView().findViewById(R.id.rv_setting_menu);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains compares whole list elements, so "1.5x" matches a row whose text is exactly
            // 1.5x but not a row showing "1.0x(기본)".
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // A choice can restart playback or fetch files, so the app runs for 1.5 seconds
                // before the caller checks the results.
                host.run(1_500);
                return;
            }
        }
        // The message lists the rows the menu actually offered.
        throw new AssertionError("no " + text + " in " + rows());
    }

    /** The player of the newest player view on screen (a quality change leaves the old, emptied view behind). */
    private static Player player(View view) {
        // Depth-first walk in which a non-null result from a later child replaces an earlier one,
        // so the last player view in child order wins.
        Player found = view instanceof CommonPlayerView ? ((CommonPlayerView) view).getPlayer() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Player inner = player(((ViewGroup) view).getChildAt(i));
            found = inner != null ? inner : found;
        }
        return found;
    }

    private void openSettings() {
        main.findViewById(R.id.btn_player_setting).performClick();
        host.run(1_000);
    }

    @Test
    public void vodQualitySpeedCaptionAndShare() {
        main = host.startMain();
        VodData vod = new VodData();
        vod.vodFileId = "VO10031";
        ViewControlManager.I.addVodDetailView(vod);
        host.run(3_000);
        SharedPreferencesManager spm = new SharedPreferencesManager(host.app);

        openSettings();
        // Before any choice each row shows its label and then its current value: speed 1.0x,
        // quality 480p and captions off; share has no value.
        assertEquals(List.of(List.of("재생 속도", "1.0x(기본)"), List.of("화질", "480p"), List.of("자막", "끄기"), List.of("공유하기")), rows());
        tap("화질");
        assertEquals(List.of(List.of("720p"), List.of("480p"), List.of("360p")), rows());
        tap("720p");
        assertEquals("720p", spm.getVodVideoQuality());
        // Choosing 720p saves it and makes the player fetch that stream's playlist exactly once,
        // while playback carries on.
        assertEquals(1, count("GET /media/VO10031/720p.m3u8"));
        assertTrue(PlayerManager.I.isPlaying());

        openSettings();
        tap("재생 속도");
        tap("1.5x");
        assertEquals("1.5x", spm.getVideoSpeed());
        // The speed is read from the player that is running, with zero tolerance because 1.5 is
        // exact in float.
        assertEquals(1.5f, player(main.getMainPlayerFrame()).getPlaybackParameters().speed, 0f);

        openSettings();
        tap("자막");
        assertEquals(List.of(List.of("끄기"), List.of("한국어")), rows());
        tap("한국어");
        // The preference stores the caption's code KR, not the label shown in the menu.
        assertEquals("KR", spm.getVideoCaption());
        assertEquals(1, count("GET /media/VO10031/ko.vtt"));

        openSettings();
        RecyclerView list = VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView().findViewById(R.id.rv_setting_menu);
        // Share is the last row and shows no value text, so it is clicked by position instead of
        // through tap.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent, whose text is the program's web link built from the
        // server's base URL.
        assertEquals(host.server.baseUrl() + "web/program/PR10003", share.getStringExtra(Intent.EXTRA_TEXT));
        VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView().findViewById(R.id.btn_setting_close).performClick();
    }

    @Test
    public void liveQualityAboveTheFreeOneAsksSignedOutViewersToBuyAndContinueResumes() {
        main = host.startMain();
        ViewControlManager.I.addLiveDetailView("LIVE");
        host.run(3_000);

        openSettings();
        // On live content the menu offers only quality and share, and quality starts at 360p.
        assertEquals(List.of(List.of("화질", "360p"), List.of("공유하기")), rows());
        tap("화질");
        tap("720p");
        assertFalse(PlayerManager.I.isPlaying());
        View error = main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAYER_ERROR");
        List<String> texts = AppHost.texts(error);
        // A signed-out viewer who picks 720p on live sees playback stop and an error view whose
        // last two texts are the continue and buy buttons.
        assertEquals(List.of("계속보기", "이용권 구매"), texts.subList(texts.size() - 2, texts.size()));

        // The left button continues watching: playback resumes and the error view is removed from
        // the window.
        error.findViewById(R.id.btn_left_button).performClick();
        host.run(1_000);
        assertTrue(PlayerManager.I.isPlaying());
        assertEquals(null, main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAYER_ERROR"));
    }
}
