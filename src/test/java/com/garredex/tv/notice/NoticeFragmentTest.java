/*
 * Opens the notices from the main activity's left menu and checks three known titles in
 * newest-to-oldest order. It also checks that only one row's article web view is visible at a
 * time. content() asserts that a row's web view is visible and returns the HTML last passed to it
 * through loadDataWithBaseURL.
 */
package com.garredex.tv.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The notices from the left menu, as the server lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void menuNoticesListsTheServersNoticesNewestFirstAndOpensOneAtATime() {
        MainActivity main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_notice).performClick();
        host.run(1500);

        // The notice button's fragment is read back as the view control manager's current
        // fragment.
        RecyclerView list = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.list_view);
        List<String> texts = AppHost.texts(list);
        int newest = texts.indexOf("감상평 이벤트 당첨자 발표");
        int older = texts.indexOf("앱 업데이트 안내");
        int oldest = texts.indexOf("서비스 이용약관 개정 안내");
        // indexOf returns -1 for a missing title. Requiring newest >= 0 and strictly increasing
        // indexes therefore also proves that the other two titles are present.
        assertTrue(texts.toString(), newest >= 0 && newest < older && older < oldest);

        // the newest opens with its article; a tap on another row opens that one instead
        assertTrue(content(list, 0).contains("당첨자: view***, drama***"));
        list.getChildAt(1).performClick();
        host.run(300);
        // Opening row 1 hides row 0's article, so only one article is open at a time.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.web_view_text).getVisibility());
        assertTrue(content(list, 1).contains("검색 기능이 개선되었습니다"));
    }

    private static String content(RecyclerView list, int row) {
        WebView article = list.getChildAt(row).findViewById(R.id.web_view_text);
        assertEquals(View.VISIBLE, article.getVisibility());
        // The shadow records the data handed to the web view, so the article's HTML can be read
        // without rendering it.
        return shadowOf(article).getLastLoadDataWithBaseURL().data;
    }
}
