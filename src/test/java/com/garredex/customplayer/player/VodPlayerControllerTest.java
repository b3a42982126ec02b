/*
 * A Robolectric test that puts a VodPlayer into a plain activity's frame and drives its controller
 * through views and clicks. The listeners record only the episode, next and prev calls, in order,
 * into calls. setUp first makes sure a Firebase default app exists, then builds the activity, sets
 * up the player, and idles the main looper so that posted view work is done before any test looks
 * at views.
 */
package com.garredex.customplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.garredex.customplayer.CommonPlayerView;
import com.garredex.customplayer.R;
import com.garredex.customplayer.controller.ICommonControllerListener;
import com.garredex.customplayer.controller.IVodControllerListener;
import com.garredex.customplayer.util.PlayerConfig;
import com.garredex.customplayer.util.PlayerConstants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The VOD controller (view_controller_player in CommonPlayerView): fullscreen row and replay buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodPlayerControllerTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private VodPlayer player;
    private CommonPlayerView view;

    @Before
    public void setUp() {
        // FirebaseAnalyticsUtil, which the controller logs to, needs a default app.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build());
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        // The other callbacks do nothing, so the tests cannot observe them.
        player = new VodPlayer(activity, new ICommonControllerListener() {
            public void changeMiniMode(boolean isFullScreen) { }
            public void changeOrientation(boolean isFullScreen) { }
            public void closePlayerView() { }
            public void refreshPlayerView() { }
            public void showErrorLayout(PlayerConstants.PlayerError error) { }
            public void showEpisodeLayout() { calls.add("episode"); }
            public void showSettingLayout() { }
            public void changeMiniToDefault() { }
        }, new IVodControllerListener() {
            public void playEnded() { }
            public void playNext() { calls.add("next"); }
            public void playPrev() { calls.add("prev"); }
            public void showSavedPositionView(long pos) { }
        });
        player.setup(new PlayerConfig("http://127.0.0.1/vod.mp4", new PlayerConfig.Caption(false, "", "OFF"),
                "", "", "", "", "1", PlayerConstants.PLAYER_TYPE_VOD, false, false, false, false, "88fffc"), frame, 0L);
        view = player.getCommonPlayerView();
        // Runs the work the setup posted, so the controller views exist and are laid out before
        // any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullscreenShowsThePrevListNextRowAndPortraitHidesIt() {
        View row = view.findViewById(R.id.ll_bottom_playlist);
        player.setFullscreen(true);
        // The visibility change may be posted, so the looper runs before the check, and again
        // after the switch back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.getVisibility());

        player.setFullscreen(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void afterTheEndTheSeekButtonsPlayThePreviousAndNextEpisode() {
        // Differs from the next test only in the second argument, which makes the ended player's
        // back button unclickable.
        player.setIndex(true, false, false);
        view.setPlayerEnded();

        // Once the player has ended, the back-10 and forward-10 buttons act as previous and next.
        // The assertion needs the calls in exactly the click order.
        view.findViewById(R.id.btn_player_back_10).performClick();
        view.findViewById(R.id.btn_player_forward_10).performClick();
        view.findViewById(R.id.btn_player_list).performClick();
        assertEquals(List.of("prev", "next", "episode"), calls);
    }

    @Test
    public void atTheFirstEpisodeTheEndedPlayerOffersNoPrevious() {
        player.setIndex(true, true, false);
        view.setPlayerEnded();

        // Checks clickability rather than clicking, because a click on a non-clickable view would
        // record nothing anyway.
        assertFalse(view.findViewById(R.id.btn_player_back_10).isClickable());
        assertTrue(view.findViewById(R.id.btn_player_forward_10).isClickable());
    }
}
