/*
 * Opens VOD detail screens inside a Robolectric main activity against the stub server and checks
 * what each one shows, fetches and leads to. Every test goes through open, which starts the main
 * screen, gives the view manager a VOD built from a file, episode and program id, and waits for
 * the detail request. Before each action whose requests it then awaits, a test marks the request
 * log. Two tests end play by calling the player manager's VOD controller callback directly, as the
 * player does when play ends.
 */
package com.garredex.tv.detail.fragment;

import static com.garredex.tv.detail.fragment.DetailScreen.current;
import static com.garredex.tv.detail.fragment.DetailScreen.text;
import static com.garredex.tv.detail.fragment.DetailScreen.texts;
import static com.garredex.tv.detail.fragment.DetailScreen.view;
import static com.garredex.tv.detail.fragment.DetailScreen.vod;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.popupView.VoucherBuyPopup;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.garredex.tv.voucher.PayOneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * VOD detail against the stub server: opening a VOD from a list, its detail, episodes,
 * recommendations, program link and comments, the purchase button, the end of play, the
 * auto-play toggle and sharing from the player's settings. A phone-sized screen, so the lists
 * under the player get their room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VodDetailFragmentTest {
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

    private MainActivity open(String vodFileId, String episodeId, String programId) {
        MainActivity main = screen.start();
        ViewControlManager.I.addVodDetailView(vod(vodFileId, episodeId, programId));
        screen.awaitRequest("GET /now/v1/vod/detail?vodFileId=" + vodFileId);
        host.run(500);
        return main;
    }

    @Test
    public void vodShowsItsDetailEpisodesRecommendationsCommentsAndProgram() {
        // The quality is saved before the screen opens, so the player's stream request must name
        // the 720p playlist.
        new SharedPreferencesManager(host.app).setVodVideoQuality("720p");
        open("VO10011", "EP10011", "PR10001");

        // the stream info, and the player fetching the saved quality's stream
        screen.awaitRequest("GET /api/v1/vod/VO10011");
        screen.awaitRequest("GET /media/VO10011/720p.m3u8");
        assertEquals("그날의 약속 1회 첫 만남", text(R.id.txt_title));
        assertEquals("무료", text(R.id.txt_price));
        // With the free price label, the buy button must be gone. The other-episode count must
        // read "(4)".
        assertEquals(View.GONE, view(R.id.btn_buy).getVisibility());
        assertEquals("(4)", text(R.id.txt_other_episode_count));
        assertTrue(texts().toString(), texts().contains("등록된 댓글이 없습니다."));

        // another episode plays in place, with its detail and comments
        screen.mark();
        // The first other-episode row is VO10014. It plays on the same screen: its stream info and
        // its first ten comments are fetched, and the title changes to episode 4.
        screen.tapItem(view(R.id.list_view_other_episode), 0, 0);
        screen.awaitRequest("GET /api/v1/vod/VO10014");
        screen.awaitRequest("GET /bbs/v1/comment/broadcast/EP10014?size=10");
        host.run(300);
        assertEquals("그날의 약속 4회 약속의 밤", text(R.id.txt_title));
        assertTrue(texts().toString(), texts().contains("댓글 운영 정책을 지켜 주세요."));

        // a recommendation opens its own detail: the news replay, with the reporter and entry time
        Object episodeScreen = current();
        screen.mark();
        RecyclerView recommend = view(R.id.list_view_recommend);
        // Recommendation row 1 is the news replay NV10082. On its detail the price label row reads
        // the entry-time label, and the other-episode header names the news program.
        screen.tapItem(recommend, 1, R.id.layout_main);
        screen.awaitRequest("GET /now/v1/vod/detail?vodFileId=NV10082");
        host.run(300);
        assertNotSame(episodeScreen, current());
        assertEquals("뉴스룸 1002회 어제 뉴스룸", text(R.id.txt_title));
        assertEquals("입력", text(R.id.txt_price_name));
        assertEquals("뉴스룸 다시보기", text(R.id.txt_other_episode_title));

        // the program link opens the program's home
        screen.mark();
        view(R.id.txt_program_home).performClick();
        // The program home is matched by any request carrying programId=PR10008, the news VOD's
        // program. The current screen must then be a ProgramHomeFragment.
        screen.await(() -> screen.requests().stream().anyMatch(r -> r.contains("programId=PR10008")), "no PR10008 home in " + screen.requests());
        assertTrue(String.valueOf(current()), current() instanceof ProgramHomeFragment);
    }

    @Test
    public void guestPreviewOfAPaidVodEndsWithTheLoginPrompt() {
        open("VO10012", "EP10012", "PR10001");
        // A guest opening paid VO10012 plays a preview. The play log is posted with preview=Y and
        // empty pay, amount and voucher fields, and the buy button must be visible.
        screen.awaitRequest("POST /api/vod/play-on-log?vod=VO10012&channel=&referCode=&pay=&amount=&voucher=&preview=Y");
        assertEquals("1500원", text(R.id.txt_price));
        assertEquals(View.VISIBLE, view(R.id.btn_buy).getVisibility());

        // what the player calls when the preview has played out
        PlayerManager.I.vodControllerCallback.playEnded();
        host.run(300);
        // At the end of the preview, the latest dialog must show the login prompt text from
        // resources. Its right button must lead to LoginFragment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains(host.app.getString(R.string.common_popup_login_contents2)));
        dialog.findViewById(R.id.btn_right_button).performClick();
        host.run(500);
        assertTrue(String.valueOf(current()), current() instanceof LoginFragment);
    }

    @Test
    public void signedInBuyerWithoutVoucherIsOfferedOneAndBuysTheVodAlone() {
        host.signIn("viewer1");
        MainActivity main = open("VO10012", "EP10012", "PR10001");
        screen.mark();
        // Signed in, the buy click fetches voucher info for android. A VoucherBuyPopup activity
        // must then reach the top within 5000 ms, with a row ending in the VOD's price.
        view(R.id.btn_buy).performClick();
        screen.awaitRequest("GET /now/v2/voucher/info?os=android");
        host.runUntil(VoucherBuyPopup.class, 5_000);
        host.run(300);
        assertTrue(AppHost.describe(host.top), AppHost.texts(host.top.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("(1500원)")));

        // the single purchase row: the payment page for this VOD
        Screens.tap(host.top.getWindow().getDecorView(), "단건 구매 (1500원)");
        host.run(300);
        // The single-purchase row is tapped on the popup. returnTo(main) then brings the main
        // activity back so its current screen can be checked: it must be PayOneFragment, whose web
        // view loads the billing request for VO10012 under the stub's base URL.
        host.returnTo(main);
        host.run(500);
        assertTrue(String.valueOf(current()), current() instanceof PayOneFragment);
        assertEquals(host.server.baseUrl() + "billing/payment/request?vod=VO10012", WebPage.load(view(R.id.web_view)).url);
    }

    @Test
    public void settingsShareTheVodAndAutoPlayDecidesTheNextEpisode() {
        MainActivity main = open("VO10031", "EP10031", "PR10003");

        // the player's settings button, then the menu's share row: the share sheet with the page
        main.findViewById(R.id.btn_player_setting).performClick();
        host.run(500);
        View menu = VideoSettingUtil.INSTANCE.getSettingMenuFragment().getView();
        RecyclerView rows = menu.findViewById(R.id.rv_setting_menu);
        assertTrue(AppHost.texts(menu).toString(), AppHost.texts(menu).contains("공유하기"));
        // Share is the menu's last row. The started activity is a chooser wrapping an ACTION_SEND
        // intent whose text is the program's web page under the stub's base URL; for PR10003 that
        // is web/program/PR10003.
        screen.tapItem(rows, rows.getAdapter().getItemCount() - 1, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(host.server.baseUrl() + "web/program/PR10003", share.getStringExtra(Intent.EXTRA_TEXT));

        // off: the end of play stays on this episode
        view(R.id.layout_roop).performClick();
        // The saved auto-play flag follows each click on layout_roop: the first click leaves it
        // off and the second leaves it on.
        assertFalse(new SharedPreferencesManager(host.app).isRoopPlay());
        screen.mark();
        PlayerManager.I.vodControllerCallback.playEnded();
        host.run(1000);
        // With auto-play off, a second of host time after the end must pass without a stream info
        // request for the next episode, VO10032.
        assertFalse(screen.requests().toString(), screen.requests().contains("GET /api/v1/vod/VO10032"));

        // on: the next episode follows
        view(R.id.layout_roop).performClick();
        assertTrue(new SharedPreferencesManager(host.app).isRoopPlay());
        // With auto-play on, the same end call must fetch VO10032's stream info and then its
        // detail.
        PlayerManager.I.vodControllerCallback.playEnded();
        screen.awaitRequest("GET /api/v1/vod/VO10032");
        screen.awaitRequest("GET /now/v1/vod/detail?vodFileId=VO10032");
    }
}
