/*
 * Opens the free-replay screen through the VOD menu and checks that a free replay is listed while
 * a paid one is not. It then taps the free replay and expects the VOD detail to replace the list.
 * Screens helpers find the shown fragment by class and read or tap its texts, and the host runs
 * the app between steps so that network answers and screen changes can land.
 */
package com.garredex.tv.vod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Free replays from the left menu, and a replay tap.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeReplayFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        // Half a second lets the main screen settle before the menu is clicked.
        host.run(500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsOnlyFreeReplaysAndATapOpensTheVodDetail() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_vod_free);
        List<String> texts = Screens.texts(main, FreeReplayFragment.class);
        // Passing the whole text list as the message shows what was listed when the check fails.
        assertTrue(texts.toString(), texts.contains("세계 문화 기행 12회 안데스의 시장"));
        assertFalse(texts.toString(), texts.contains("주말 예능 대작전 52회 요리 대결"));

        Screens.tap(Screens.shown(main, FreeReplayFragment.class).getView(), "세계 문화 기행 12회 안데스의 시장");
        host.run(2_000);
        // A null from shown means the list screen is no longer the one on display.
        assertNull(Screens.shown(main, FreeReplayFragment.class));
        assertNotNull(Screens.shown(main, VodDetailFragment.class));
    }
}
