/*
 * Drives the program list through a Robolectric host and a stub server, checking list order, genre
 * filtering and where a tap leads. setUp starts MainActivity through AppHost and advances host
 * time by 500 ms. Each test then opens the list through Screens.menu, taps visible texts and
 * advances the host clock again. It reads back what is shown with the list helper. tearDown stops
 * the host so the next test starts from a fresh app.
 */
package com.garredex.tv.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.detail.fragment.ProgramHomeFragment;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The program list from the left menu: its order tabs, the genre pick, and a program's home.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        // Advancing host time here lets start-up work run before any test touches the menu.
        host.run(500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The first texts under the four tabs: the genre title in genre mode, then program titles. */
    private List<String> list(int count) {
        // Texts come in screen order for the fragment. If the label is missing, indexOf returns -1
        // and first becomes 0, so the list's opening texts are returned instead.
        List<String> texts = Screens.texts(main, ProgramFragment.class);
        int first = texts.indexOf("장르별") + 1;
        // Math.min keeps subList in range when fewer than count texts follow the label. For
        // example, with 6 texts and first at 5, a count of 3 gives min(6, 8) = 6, so one item is
        // returned.
        return texts.subList(first, Math.min(texts.size(), first + count));
    }

    @Test
    public void tabsOrderTheServersProgramsAndATapOpensTheProgramHome() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_vod_program);
        // The default tab lists the stub server's programs in the server's own order.
        assertEquals(Arrays.asList("그날의 약속", "뉴스룸", "주말 예능 대작전"), list(3));

        Screens.tap(Screens.shown(main, ProgramFragment.class).getView(), "가나다순");
        // Tapping the sort tab reloads the list, so 1.5 s of host time passes before the list is
        // read again.
        host.run(1_500);
        assertEquals(Arrays.asList("TV클립 스페셜", "그날의 약속", "뉴스룸"), list(3));

        Screens.tap(Screens.shown(main, ProgramFragment.class).getView(), "뉴스룸");
        host.run(2_000);
        // After the tap the list fragment is no longer shown, so the program home replaced it
        // rather than opening over it.
        assertNull(Screens.shown(main, ProgramFragment.class));
        assertNotNull(Screens.shown(main, ProgramHomeFragment.class));
        assertTrue(Screens.texts(main, ProgramHomeFragment.class).contains("문앵커"));
    }

    @Test
    public void aGenreFromTheMenuListsThatGenreAndTheGenrePickerChangesIt() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_genre_enter);
        // In genre mode the first text after the tabs is the genre title, so list(3) returns that
        // title and then two program titles.
        assertEquals(Arrays.asList("예능", "주말 예능 대작전", "TV클립 스페셜"), list(3));

        Screens.tap(Screens.shown(main, ProgramFragment.class).getView(), "예능");
        // The genre picker is a PopupWindow, so it is found through Robolectric's shadow of the
        // application rather than in the activity's views.
        PopupWindow picker = shadowOf(host.app).getLatestPopupWindow();
        View menu = picker.getContentView();
        // The popup's content is measured within 320 by 470 and laid out here so that its items
        // have bounds before Screens.tap searches them.
        menu.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        Screens.tap(menu, "드라마");
        host.run(1_500);
        // Only two texts follow the label in this genre, so list(3) stops early because of the
        // Math.min bound.
        assertEquals(Arrays.asList("드라마", "그날의 약속"), list(3));
    }

    @Test
    public void theVodHomesProgramSectionsOpenTheListAtTheirTab() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_vod_home);
        // The section header is found by its text anywhere in the window's decor view, not only
        // inside one fragment.
        Screens.tap(main.getWindow().getDecorView(), "장르별 프로그램");
        host.run(2_000);
        assertEquals(Arrays.asList("드라마", "그날의 약속"), list(3));

        // Closing the list returns to the VOD home so that the second section can be tapped from
        // there.
        Screens.shown(main, ProgramFragment.class).getView().findViewById(R.id.btn_close).performClick();
        host.run(500);
        Screens.tap(main.getWindow().getDecorView(), "인기 프로그램");
        host.run(2_000);
        assertEquals(Arrays.asList("그날의 약속", "뉴스룸", "주말 예능 대작전"), list(3));
    }
}
