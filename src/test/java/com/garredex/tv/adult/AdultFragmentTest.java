/*
 * Tests the adult check for the 19+ VOD VO10061, with a member signed in as viewer3. openAdultVod
 * pushes a detail view for a VodData that holds only the file id. streamed scans the server's
 * request log for a media GET under that id, which shows whether playback reached the stream. One
 * test goes through the player's error view and its verify button, one signs in as adult_user, who
 * plays at once, and one reaches the check through the popup player's prompt with a minor's birth
 * year. answerCheck expects the check page on top and posts its birthYear field.
 */
package com.garredex.tv.adult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garredex.tv.AppHost;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.popupView.TwoButtonPopupFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.player.PlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The adult check a 19+ VOD asks of a signed-in member (from the player's error view, or as the popup player checks it), on
 * the join server's page; an adult member plays it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdultFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("viewer3");
        main = host.startMain();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openAdultVod() {
        VodData vod = new VodData();
        vod.vodFileId = "VO10061";
        ViewControlManager.I.addVodDetailView(vod);
        // The detail screen and its player get 3 s to load and react.
        host.run(3000);
    }

    /** Answers the adult check page on top with a birth year. */
    private void answerCheck(int year) {
        AdultFragment adult = (AdultFragment) ViewControlManager.I.getCurFragment();
        WebPage page = WebPage.load(adult.getView().findViewById(R.id.web_view));
        // The check page is the join server's checkAdult path.
        assertEquals(host.server.baseUrl() + "join/guidance/checkAdult", page.url);
        page.submit(null, "birthYear=" + year);
        host.run(2000);
    }

    private boolean streamed() {
        // Any request whose line starts with "GET /media/VO10061/" counts as the VOD being
        // streamed.
        return host.server.requests().stream().anyMatch(r -> r.startsWith("GET /media/VO10061/"));
    }

    /** Opens the 19+ VOD, accepts the check it asks for and answers the page with a birth year. */
    private void checkWithBirthYear(int year) {
        openAdultVod();
        // what the popup player checks when it plays
        PlayerManager.I.checkAdultWithPopupPlayer();
        host.run(500);
        Fragment ask = ViewControlManager.I.getCurFragment();
        // On failure, the assertion's message is the fragment on top.
        assertTrue(String.valueOf(ask), ask instanceof TwoButtonPopupFragment);
        // The popup's texts are joined and stripped of zero-width spaces, so the resource string
        // can match as one run of text.
        assertTrue(String.join("", AppHost.texts(ask.getView())).replace("\u200B", "").contains(main.getString(R.string.adult_popup_need_certified)));
        // The right button accepts the prompt and opens the check page.
        ask.getView().findViewById(R.id.btn_right_button).performClick();
        host.run(1000);
        answerCheck(year);
    }

    @Test
    public void theVodShowsThePlayersAdultErrorAndPlaysOnceTheCheckPasses() {
        openAdultVod();
        // The player's error view is found by its tag anywhere in the window.
        View error = main.getWindow().getDecorView().findViewWithTag("TAG_VIEW_PLAYER_ERROR");
        assertTrue(host.describe(), error != null && AppHost.texts(error).contains(main.getString(R.string.player_error_adult)));
        // The adult error shows before any stream request is made.
        assertFalse(streamed());

        TextView verify = error.findViewById(R.id.btn_right_button);
        assertEquals("성인 인증", verify.getText().toString());
        verify.performClick();
        host.run(1000);
        // A birth year of 1990 passes the check.
        answerCheck(1990);
        assertTrue(JTBCNowApplication.getInstance().isAdult());
        assertFalse(ViewControlManager.I.getCurFragment() instanceof AdultFragment);
        // the VOD's screen anew, its play button
        main.findViewById(R.id.btn_play).performClick();
        host.run(3000);
        // Playback after the check is shown both by the stream request and by the player's state.
        assertTrue(streamed());
        assertTrue(PlayerManager.I.isPlaying());
    }

    @Test
    public void anAdultMemberPlaysItAtOnce() {
        // Signing in as adult_user replaces viewer3 before the VOD opens.
        host.signIn("adult_user");
        openAdultVod();
        assertTrue(PlayerManager.I.isPlaying());
    }

    @Test
    public void aMinorIsToldTheVodIsForAdultsOnly() {
        // The year is counted back from today, so the viewer is 12 whenever the test runs.
        checkWithBirthYear(LocalDate.now().getYear() - 12);
        assertFalse(JTBCNowApplication.getInstance().isAdult());
        // The refusal is checked on the latest dialog's window.
        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(String.join("", AppHost.texts(told.getWindow().getDecorView())).replace("\u200B", "").contains(main.getString(R.string.adult_popup_unavailable_19)));
    }
}
