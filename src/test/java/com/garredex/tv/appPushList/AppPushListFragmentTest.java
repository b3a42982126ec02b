/*
 * Opens the recent push list from the left menu in setUp, so each test starts with the list on
 * top, and checks its rows and where a tap on one leads. row scrolls the RecyclerView to a
 * position and gives it time to lay out before taking the row's view. The first test reads the
 * titles in order, the newest row's message and date, and opens a VOD push's detail. The second
 * taps the voucher push while signed out, signs in on the login page that appears and expects the
 * shop.
 */
package com.garredex.tv.appPushList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.voucher.PayAllFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent pushes from the left menu, and where a tap on one leads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPushListFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_app_push_list).performClick();
        // The list gets 1.5 s to load its pushes from the server.
        host.run(1500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsTheRecentPushesNewestFirstAndAVodPushOpensItsDetail() {
        RecyclerView list = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.list_view);
        List<String> titles = new ArrayList<>();
        // The loop runs over every adapter item, and row brings each one into view first.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            titles.add(((TextView) row(list, p).findViewById(R.id.txt_title)).getText().toString());
        }
        // The titles are expected newest first, in the order the server's pushes give.
        assertEquals(List.of("요리 대결", "이용권 안내", "그날의 약속"), titles);
        List<String> newest = AppHost.texts(row(list, 0));
        assertTrue(newest.toString(), newest.contains("어제 방송을 다시 보세요."));
        // LocalDate.toString gives the yyyy-MM-dd form, so the newest row must show a time
        // beginning with yesterday's date.
        assertTrue(newest.toString(), newest.stream().anyMatch(t -> t.startsWith(LocalDate.now().minusDays(1).toString())));

        // The tap goes to the row's layout_root view, not to the item view itself.
        row(list, 0).findViewById(R.id.layout_root).performClick();
        host.run(3000);
        Fragment detail = ViewControlManager.I.getCurFragment();
        assertTrue(String.valueOf(detail), detail instanceof VodDetailFragment);
        // Zero-width spaces are removed so that the title can be matched as plain text.
        String shown = AppHost.texts(detail.getView()).toString().replace("\u200B", "");
        assertTrue(shown, shown.contains("요리 대결"));
    }

    @Test
    public void aVoucherPushAsksASignedOutUserToLogInAndThenOpensTheShop() {
        // Position 1 is the voucher push, the second title in the order checked above.
        row(ViewControlManager.I.getCurFragment().getView().findViewById(R.id.list_view), 1).findViewById(R.id.layout_root).performClick();
        host.run(1000);
        Fragment login = ViewControlManager.I.getCurFragment();
        assertTrue(String.valueOf(login), login instanceof LoginFragment);

        // Posting only an id signs in. The pending push then goes on to the shop.
        WebPage.load(login.getView().findViewById(R.id.web_view)).submit(null, "id=pushviewer");
        host.run(1500);
        assertTrue(String.valueOf(ViewControlManager.I.getCurFragment()), ViewControlManager.I.getCurFragment() instanceof PayAllFragment);
    }

    /** The row at this position, scrolled into view. */
    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. Scrolling
        // first, then 200 ms of host time, gives the row a holder.
        list.scrollToPosition(position);
        host.run(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
