/*
 * Opens the news VOD screen from the clip menu and checks that news items are listed while a clip
 * that is not news is left out. It then taps a news item and expects the clip detail to replace
 * the list. The host's run calls give the app time between steps for its requests and screen
 * changes.
 */
package com.garredex.tv.vod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.Screens;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * News VODs from the left menu Clip news item, and a clip tap.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsVodFragmentTest {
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
    public void listsTheNewsVodsAndAClipTapOpensTheClipDetail() {
        Screens.menu(host, main, R.id.btn_clip, R.id.btn_clip_news);
        List<String> texts = Screens.texts(main, NewsVodFragment.class);
        // Two news titles must both be present.
        assertTrue(texts.toString(), texts.contains("폭염 특보 확대") && texts.contains("어제 뉴스룸"));
        assertFalse(texts.toString(), texts.contains("요리 대결 하이라이트"));

        Screens.tap(Screens.shown(main, NewsVodFragment.class).getView(), "폭염 특보 확대");
        host.run(2_000);
        // A null from shown means the news list is no longer on display once the detail opens.
        assertNull(Screens.shown(main, NewsVodFragment.class));
        assertNotNull(Screens.shown(main, ClipDetailFragment.class));
    }
}
