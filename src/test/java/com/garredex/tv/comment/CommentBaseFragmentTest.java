/*
 * Tests the comment section under a VOD detail against the test server. openVod starts
 * MainActivity and opens a detail for a VodData that holds only the file id. list measures and
 * lays out the comment RecyclerView so that its child rows exist, and rows reads each child's
 * texts, with the header at index 0. tapInRow and tapDialogRow find a row by one of its texts and
 * click a view in it. received counts the server's requests by prefix, which shows that each
 * action reached the server. The tests cover posting, recommending and deleting, reporting,
 * blocking and releasing, paging with the more button, and the login prompt from an empty list.
 */
package com.garredex.tv.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.JtbcJsInterface;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.player.PlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The comments under a VOD detail: list and paging, post, delete, recommend, report, block, login. */
@RunWith(RobolectricTestRunner.class)
public class CommentBaseFragmentTest {
    private AppHost host;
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

    private void openVod(String vodFileId) {
        // The main screen starts inside openVod, so a test can sign in before it.
        main = host.startMain();
        VodData vod = new VodData();
        vod.vodFileId = vodFileId;
        ViewControlManager.I.addVodDetailView(vod);
        host.run(3_000);
    }

    private RecyclerView list() {
        RecyclerView list = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.list_view_comment);
        // Without a measure and layout pass the RecyclerView has no child views. The pass uses
        // exactly 1080 px of width and at most 8000 px of height, so rows below that height are
        // not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The rows of the comment list (header and footer too), each as its texts. */
    private List<List<String>> rows() {
        RecyclerView list = list();
        List<List<String>> rows = new ArrayList<>();
        // Only laid-out children are read, so the list's index is the row's place on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppHost.texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Taps view id in the row showing text. */
    private void tapInRow(String text, int id) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).findViewById(id).performClick();
                host.run(1_500);
                return;
            }
        }
        // On failure, the message lists every row's texts.
        throw new AssertionError("no " + text + " in " + rows());
    }

    /** Taps view id in the dialog on top. */
    private void tapInDialog(int id) {
        // The latest dialog is expected to exist and to hold the id, or the lookup throws.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        host.run(1_500);
    }

    /** The texts of the dialog on top, without the zero-width spaces the dialog puts between letters. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        // A dismissed dialog gives an empty list, so its old texts are never matched.
        if (dialog != null && dialog.isShowing()) {
            AppHost.texts(dialog.getWindow().getDecorView()).forEach(t -> texts.add(t.replace("\u200B", "")));
        }
        return texts;
    }

    /** Taps the row showing text (or its view clickId) of the list recycler in the dialog on top. */
    private void tapDialogRow(int listId, String text, int clickId) {
        // The dialog's list gets its own layout pass, at most 2000 px tall, so that its rows
        // exist.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A clickId of 0 clicks the matching row itself, not a view inside it.
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                (clickId == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(clickId)).performClick();
                host.run(1_500);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + AppHost.texts(list));
    }

    private long received(String request) {
        // The prefix matches any id that follows, so "POST /bbs/v1/comment/delete/" counts deletes
        // of every comment.
        return host.server.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    @Test
    public void postDeleteAndRecommend() {
        host.signIn("tester");
        openVod("VO10014");
        // Row 1, the first after the header, is the pinned operator's comment.
        assertEquals(List.of("고정", "운영자"), rows().get(1).subList(0, 2));

        EditText edit = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.edit_comment);
        edit.setText("새 댓글입니다");
        ViewControlManager.I.getCurFragment().getView().findViewById(R.id.btn_commit).performClick();
        host.run(2_000);
        // The VOD VO10014 posts its comments under the episode path EP10014.
        assertEquals(1, received("POST /bbs/v1/comment/post/broadcast/EP10014"));
        List<String> mine = rows().get(2);
        // The new comment takes row 2, below the pinned one. Index 1 of its texts is left out of
        // the check.
        assertEquals(List.of("tester", "삭제", "새 댓글입니다", "추천", "0"), List.of(mine.get(0), mine.get(2), mine.get(3), mine.get(4), mine.get(5)));
        // A successful post clears the input.
        assertEquals("", edit.getText().toString());

        // Tapping the comment's bottom view recommends it, and its count reads 1 afterwards.
        tapInRow("결말이 아쉬워요", R.id.ll_comment_bottom);
        assertTrue(rows().toString(), rows().get(3).containsAll(List.of("결말이 아쉬워요", "추천", "1")));

        // The settings of the member's own comment ask for a delete confirmation.
        tapInRow("새 댓글입니다", R.id.ll_comment_setting);
        assertTrue(dialogTexts().contains("댓글을 삭제하시겠습니까?"));
        tapInDialog(R.id.btn_right_button);
        assertEquals(1, received("POST /bbs/v1/comment/delete/"));
        // A deleted comment stays in the list as a notice, in the same row.
        assertTrue(rows().get(2).toString(), rows().get(2).contains("이 글은 작성자 또는 관리자에 의해 삭제된 댓글입니다."));
    }

    @Test
    public void reportAndBlockAnotherViewer() {
        host.signIn("tester");
        openVod("VO10014");

        // report: the settings sheet, the reasons from the server, one picked
        tapInRow("결말이 아쉬워요", R.id.ll_comment_setting);
        // The report item opens the reasons, which are fetched from the server once.
        tapDialogRow(R.id.rv_setting_menu, "신고", 0);
        assertEquals(1, received("GET /bbs/v1/code/claim-type"));
        tapDialogRow(R.id.rv_comment_reason, "광고 및 도배", R.id.rl_comment_option);
        tapInDialog(R.id.btn_comment_report_confirm);
        assertEquals(1, received("POST /bbs/v1/comment/claim/"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("신고가 접수되었습니다."));
        // The reported comment in row 2 now shows the reported notice in place of its text.
        assertTrue(rows().toString(), rows().get(2).containsAll(List.of("시청자7", "신고한 댓글입니다.")));

        // block the writer of another comment, then release
        tapInRow("마지막 회 너무 좋았어요", R.id.ll_comment_setting);
        // Blocking asks for a confirmation, which the right button gives.
        tapDialogRow(R.id.rv_setting_menu, "차단", 0);
        tapInDialog(R.id.btn_right_button);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("드라마팬님을 차단했습니다."));
        // The blocked writer's row shows a release button and hides the text.
        assertTrue(rows().toString(), rows().get(3).containsAll(List.of("드라마팬", "차단 해제", "차단한 사용자의 댓글입니다.")));

        // The settings of the blocked row, confirmed, send the release.
        tapInRow("차단한 사용자의 댓글입니다.", R.id.ll_comment_setting);
        tapInDialog(R.id.btn_right_button);
        assertEquals(1, received("POST /bbs/v1/comment/block-user-release/"));
        assertTrue(rows().toString(), rows().get(3).contains("마지막 회 너무 좋았어요"));
    }

    @Test
    public void moreLoadsTheNextPage() throws Exception {
        // Twelve comments are posted straight to the server as viewer, with that member's token as
        // the j_token cookie, before the app opens the VOD.
        for (int i = 1; i <= 12; i++) {
            HttpURLConnection post = (HttpURLConnection) new URL(host.server.baseUrl() + "bbs/v1/comment/post/broadcast/EP10021").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.setRequestProperty("Cookie", "j_token=" + host.server.token("viewer"));
            try (OutputStream out = post.getOutputStream()) {
                out.write(("{\"content\":\"댓글 " + i + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, post.getResponseCode());
        }
        openVod("VO10021");
        List<List<String>> rows = rows();
        // 12 rows are the header, a first page of 10 comments and the footer. Newest first, row 1
        // is comment 12 and row 10 is comment 3.
        assertEquals(12, rows.size());
        assertTrue(rows.get(1).contains("댓글 12"));
        assertTrue(rows.get(10).contains("댓글 3"));
        RecyclerView list = list();
        // the list hears the page as rows added after the header, and the footer's removal
        List<String> changes = new ArrayList<>();
        // The observer is added after the first page, so it records only the changes the more
        // button makes.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("removed " + start + "+" + count);
            }
        });
        // Child 11 is the footer, which holds the more button.
        list.getChildAt(11).findViewById(R.id.btn_more).performClick();
        host.run(2_000);
        rows = rows();
        assertEquals(13, rows.size());
        assertTrue(rows.get(12).contains("댓글 1"));
        // Comments 2 and 1 are inserted at 11, pushing the footer from 11 to 13, where it is
        // removed. That leaves 13 rows: the header and all 12 comments.
        assertEquals(List.of("inserted 11+2", "removed 13+1"), changes);
    }

    @Test
    public void anEmptyListAsksSignedOutViewersToLogInAndTheLoginRefreshesAndResumes() throws Exception {
        // No one is signed in, and VO10011 has no comments.
        openVod("VO10011");
        assertTrue(rows().toString(), rows().get(0).contains("등록된 댓글이 없습니다."));
        // The header's comment button is tapped while signed out, which brings up the login
        // prompt.
        list().getChildAt(0).findViewById(R.id.cl_comment_header).findViewById(R.id.btn_comment).performClick();
        host.run(500);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("로그인"));
        tapInDialog(R.id.btn_right_button);
        // The login page is searched for among all fragments. On failure, the message is
        // host.describe.
        LoginFragment login = (LoginFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginFragment).findFirst().orElseThrow(() -> new AssertionError(host.describe()));

        // the join page signs in: its cookie, then its message to the app's bridge
        long lists = received("GET /bbs/v1/comment/broadcast/EP10011");
        host.signIn("tester");
        // The page's "Android" bridge is called directly with a login message carrying the
        // server's token for tester.
        WebView page = login.getView().findViewById(R.id.web_view);
        ((JtbcJsInterface) shadowOf(page).getJavascriptInterface("Android"))
                .HYBRIDAPP("{\"type\":\"login\",\"value\":\"" + host.server.token("tester") + "\"}");
        host.run(3_000);
        // The login reloads the episode's comments and playback goes on.
        assertTrue(received("GET /bbs/v1/comment/broadcast/EP10011") > lists);
        assertTrue(PlayerManager.I.isPlaying());
        list().getChildAt(0).findViewById(R.id.cl_comment_header).findViewById(R.id.btn_comment).performClick();
        host.run(500);
        // Once signed in, the comment button brings up the soft keyboard.
        assertTrue(shadowOf(host.app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
