/*
 * Opens the event screen from the main screen's left menu and follows its taps through the texts
 * of the EventFragment being shown. An ended event opens a NoticeWidePopup activity. The test
 * finishes that popup and sets main as the top again by hand, so later taps and lookups act on the
 * main screen. A winner entry starts a view intent for the stub server's page.
 */
package com.garredex.tv.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Events from the left menu: the event list, the winner list, and where their taps lead.
 */
@RunWith(RobolectricTestRunner.class)
public class EventFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        host.run(500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsEventsAndWinnersAnEndedEventSaysSoAndAWinnerTapOpensItsLink() {
        Screens.menu(host, main, R.id.btn_event);
        List<String> texts = Screens.texts(main, EventFragment.class);
        assertTrue(texts.toString(), texts.contains("출석 체크 이벤트") && texts.contains("드라마 감상평 이벤트"));

        RecyclerView events = Screens.shown(main, EventFragment.class).getView().findViewById(R.id.list_event);
        // Position 2 is scrolled to first, so the row holding the ended event's title is laid out
        // before the tap looks for it.
        events.scrollToPosition(2);
        host.run(300);
        Screens.tap(events, "예능 퀴즈 이벤트");
        host.run(1_000);
        assertTrue(host.describe(), host.top instanceof NoticeWidePopup && host.describe().contains("종료된 이벤트입니다."));
        host.top.finish();
        host.top = main;

        Screens.tap(Screens.shown(main, EventFragment.class).getView(), "당첨자발표");
        host.run(1_500);
        texts = Screens.texts(main, EventFragment.class);
        assertTrue(texts.toString(), texts.contains("퀴즈 이벤트 당첨자 안내"));
        Screens.tap(Screens.shown(main, EventFragment.class).getView(), "퀴즈 이벤트 당첨자 안내");
        // The view intent is read from the application's shadow, not the activity's, so it is the
        // application that must have started it.
        Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(host.server.baseUrl() + "web/event/quiz-winners", browser.getDataString());
    }
}
