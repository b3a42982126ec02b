/*
 * Starts players from the detail screens of a main activity served by the app host's server, and
 * reads back what the player did. It checks requests the server recorded, PlayerManager state and
 * views added over the window. Preferences that change startup are written before startMain, so
 * each test assigns main itself after its setup. passAMinute advances the main looper's clock in
 * one-second steps with short real sleeps, so work on the player's own thread keeps pace with the
 * fake clock.
 */
package com.garredex.tv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.customplayer.playingtime.PlayingTimeUtil;
import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The player stack as a user meets it from the detail screens: start, stream choice, play log,
 * live status check, resume position, mini player, picture-in-picture, audio focus and release.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    private AppHost host;
    /**
     * Null until a test calls startMain; click, errorView and clickErrorButton read views from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // the resume-position timer is one for the process: none left by an earlier test's player
        PlayingTimeUtil.INSTANCE.stopRecordTimer();
        host = new AppHost();
        // promotions put off for today, as a returning viewer may have: no popup over the screen
        new SharedPreferencesManager(host.app).setShowPromotionDay();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Only the file id is set on the VOD data; three seconds let the detail load and the player
     * start.
     */
    private void openVod(String vodFileId) {
        VodData vod = new VodData();
        vod.vodFileId = vodFileId;
        ViewControlManager.I.addVodDetailView(vod);
        host.run(3_000);
    }

    /**
     * The server records each request as its method, a space and the path with query, in arrival
     * order; a prefix match keeps that order.
     */
    private List<String> received(String prefix) {
        return host.server.requests().stream().filter(r -> r.startsWith(prefix)).collect(Collectors.toList());
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        host.run(300);
    }

    /** The buttons of the error view over the player, or none. */
    private List<String> errorView() {
        // Looked up by tag across the window's decor view, because the error view is added over
        // the player rather than inside a fragment.
        View error = main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAYER_ERROR");
        return error == null ? List.of() : AppHost.texts(error);
    }

    private void clickErrorButton(String label) {
        View error = main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAYER_ERROR");
        // Tries the left button, then the right one, and clicks the first whose text equals the
        // label. Without an error view the lookup throws a NullPointerException.
        for (int id : new int[]{R.id.btn_left_button, R.id.btn_right_button}) {
            TextView button = error.findViewById(id);
            if (button.getText().toString().equals(label)) {
                button.performClick();
                host.run(1_000);
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + AppHost.texts(error));
    }

    /**
     * A minute and a second of the phone's clock, a second at a time: the player's own thread keeps
     * up, as on a phone, and does not take one jump of the clock for a player stuck in place.
     */
    private void passAMinute() throws InterruptedException {
        // Second 0 through 60 is 61 steps: 61 s of looper clock and about 3 s of real sleeping.
        for (int second = 0; second <= 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    @Test
    public void vodPlaysAtTheSavedQualityLogsThePlayAndPausesOnFocusLoss() {
        // Saved before the activity starts, so the first stream request already uses 360p.
        new SharedPreferencesManager(host.app).setVodVideoQuality("360p");
        main = host.startMain();
        openVod("VO10011");

        assertTrue(PlayerManager.I.isPlaying());
        // Exactly one 360p playlist request and no 480p one, so the saved quality is used in place
        // of any other.
        assertEquals(List.of("GET /media/VO10011/360p.m3u8"), received("GET /media/VO10011/360p"));
        assertEquals(List.of(), received("GET /media/VO10011/480p"));
        assertEquals(1, received("POST /api/vod/play-on-log?vod=VO10011&").size());
        assertTrue(received("POST /api/vod/play-on-log").get(0), received("POST /api/vod/play-on-log").get(0).endsWith("preview=N"));

        // another app takes the sound
        ShadowAudioManager audio = shadowOf(host.app.getSystemService(AudioManager.class));
        // The listener of the focus request the player last made is called directly with a
        // permanent loss.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        host.run(500);
        assertFalse(PlayerManager.I.isPlaying());

        // a double tap on the right half skips 10 s
        long position = PlayerManager.I.commonPlayer.getPlayer().getCurrentPosition();
        View view = PlayerManager.I.commonPlayer.getCommonPlayerView();
        long t = SystemClock.uptimeMillis();
        // A down at t and t+150 and an up at t+50 and t+200 make two taps 150 ms apart at (300,
        // 50), all with downTime t.
        for (long at : new long[]{t, t + 50, t + 150, t + 200}) {
            int action = at == t || at == t + 150 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(t, at, action, 300, 50, 0));
        }
        host.run(300);
        // The player is paused, so the position does not move between the two reads and the jump
        // is exactly 10 000 ms.
        assertEquals(position + 10_000, PlayerManager.I.commonPlayer.getPlayer().getCurrentPosition());

        // fullscreen and back
        click(R.id.btn_player_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());

        // the close button releases the player
        click(R.id.btn_player_back);
        assertTrue(PlayerManager.I.isPlayerReleased());
    }

    @Test
    public void liveStartsOnTheSdStreamAndChecksTheChannelEveryMinute() throws Exception {
        main = host.startMain();
        ViewControlManager.I.addLiveDetailView("LIVE");
        host.run(3_000);

        assertTrue(host.server.requests() + " " + AppHost.describe(main), PlayerManager.I.isPlaying());
        // The saved quality for live reads 360p while the stream requested is the SD one.
        assertEquals("360p", new SharedPreferencesManager(host.app).getVideoQuality());
        assertFalse(received("GET /media/").toString(), received("GET /media/LIVE/SD.m3u8").isEmpty());
        // The live play log names the vod as onair and the channel as jtbc, and is sent exactly
        // once.
        assertEquals(received("POST /api/vod/play-on-log").toString(), 1, received("POST /api/vod/play-on-log?vod=onair&channel=jtbc&").size());

        passAMinute();
        host.run(1_000);
        // One status check after 61 s of looper clock, and playback continues after it.
        assertEquals(1, received("GET /api/v1/onair/status/check").size());
        assertTrue(PlayerManager.I.isPlaying());
    }

    @Test
    public void onMobileDataWithoutTheSettingNothingPlaysAndTheNoticeSaysWhy() {
        // Active network is mobile, Wi-Fi is disconnected and the mobile-data setting is off, all
        // set before startMain.
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        new SharedPreferencesManager(host.app).setSetting3gLTEUse(false);
        main = host.startMain();
        openVod("VO10011");

        assertFalse(PlayerManager.I.isPlaying());
        // No media request at all, so the player stops before fetching the stream.
        assertEquals(List.of(), received("GET /media/VO10011"));
        String screen = host.describe();
        assertTrue(screen, screen.contains("모바일 데이터에서 방송을 시청하려면\n설정에서 허용 상태를 확인해주세요."));
    }

    @Test
    public void signedInTheSavedPositionIsOfferedAndThePositionSavedEveryMinute() throws Exception {
        host.signIn("tester");
        // Saves a 600 s position on the server with the tester's token cookie before the app
        // starts, so opening the VOD finds a position to resume.
        HttpURLConnection save = (HttpURLConnection) new URL(host.server.baseUrl() + "api/playing/time/VO10011?timeOffset=600").openConnection();
        save.setRequestMethod("POST");
        save.setRequestProperty("Cookie", "j_token=" + host.server.token("tester"));
        assertEquals(200, save.getResponseCode());
        main = host.startMain();
        openVod("VO10011");

        // The last two texts of the error view are its two buttons: start over, then resume.
        assertEquals(List.of("처음부터", "이어보기"), errorView().subList(errorView().size() - 2, errorView().size()));
        clickErrorButton("이어보기");
        assertEquals(List.of(), errorView());
        assertTrue(PlayerManager.I.isPlaying());

        passAMinute();
        host.run(1_000);
        List<String> saves = received("POST /api/playing/time/VO10011?timeOffset=");
        String last = saves.get(saves.size() - 1);
        // The offset is the text after the last request's '=', in seconds. Resuming at 600 and a
        // minute later gives about 660, inside the open range 611–669.
        int offset = Integer.parseInt(last.substring(last.indexOf('=') + 1));
        // the minute's save, past the start's (600, 601); the player's threads may lag the clock's jump under load
        assertTrue(saves.toString(), offset > 610 && offset < 670);
    }

    @Test
    public void theEpisodeListPlaysAnotherEpisodeInPlace() {
        main = host.startMain();
        openVod("VO10011");
        click(R.id.btn_player_fullscreen);
        click(R.id.btn_player_list);

        RecyclerView list = main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAY_LIST").findViewById(R.id.rv_playlist);
        // Measured 8000 wide and up to 1000 tall, then laid out, so the RecyclerView creates its
        // row views; before layout it has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 8000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).toString().contains("어긋난 기억")) {
                list.getChildAt(i).findViewById(R.id.ll_playlist_bg).performClick();
            }
        }
        host.run(2_000);
        // Choosing an episode removes the play list from the window.
        assertEquals(null, main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAY_LIST"));
        // The new episode's detail is fetched once and its media requested, while the same player
        // keeps playing.
        assertEquals(1, received("GET /api/v1/vod/VO10012").size());
        assertFalse(received("GET /media/VO10012/").isEmpty());
        assertTrue(PlayerManager.I.isPlaying());
    }

    @Test
    public void miniPlayerReturnsToTheDetailAndCloses() {
        main = host.startMain();
        openVod("VO10011");

        // Picture-in-picture button turns the player into the mini player, still playing.
        click(R.id.btn_player_pip);
        host.run(500);
        assertTrue(PlayerManager.I.isPopup());
        assertTrue(PlayerManager.I.isPlaying());

        click(R.id.btn_mini_return);
        assertFalse(PlayerManager.I.isPopup());
        assertTrue(PlayerManager.I.isPlaying());

        click(R.id.btn_player_pip);
        host.run(500);
        // Closing the mini player releases the player rather than returning to the detail.
        click(R.id.btn_mini_close);
        assertTrue(PlayerManager.I.isPlayerReleased());
    }

    @Test
    public void pictureInPictureActionsPauseAndSeek() {
        main = host.startMain();
        openVod("VO10011");

        // The activity's mode-change callback is invoked directly with a copy of its current
        // configuration.
        PlayerManager.I.changePictureInPictureMode();
        Configuration config = new Configuration(main.getResources().getConfiguration());
        main.onPictureInPictureModeChanged(true, config);
        host.run(300);

        // Control type 0 toggles playback: the first broadcast pauses and the second resumes. Type
        // 2 moves the position forward by 10 000 ms.
        main.sendBroadcast(new Intent("ACTION_PIP_PLAYER_CONTROL").putExtra("EXTRA_CONTROL_TYPE", 0));
        host.run(300);
        assertFalse(PlayerManager.I.isPlaying());
        long position = PlayerManager.I.commonPlayer.getPlayer().getCurrentPosition();
        main.sendBroadcast(new Intent("ACTION_PIP_PLAYER_CONTROL").putExtra("EXTRA_CONTROL_TYPE", 2));
        host.run(300);
        assertEquals(position + 10_000, PlayerManager.I.commonPlayer.getPlayer().getCurrentPosition());

        main.sendBroadcast(new Intent("ACTION_PIP_PLAYER_CONTROL").putExtra("EXTRA_CONTROL_TYPE", 0));
        host.run(300);
        assertTrue(PlayerManager.I.isPlaying());
    }
}
