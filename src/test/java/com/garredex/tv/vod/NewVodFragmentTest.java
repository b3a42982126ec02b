package com.garredex.tv.vod;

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
 * The newest VODs from the left menu: the replay and clip tabs, and where a tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVodFragmentTest {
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
    public void listsTheNewestReplaysAndClipsAndATapOpensTheDetail() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_vod_new);
        List<String> texts = Screens.texts(main, NewVodFragment.class);
        assertTrue(texts.toString(), texts.contains("시사 토론 광장 302회 기후와 농업") && texts.contains("청춘 2화 첫 축제"));

        Screens.tap(Screens.shown(main, NewVodFragment.class).getView(), "청춘 2화 첫 축제");
        host.run(2_000);
        assertNull(Screens.shown(main, NewVodFragment.class));
        assertNotNull(Screens.shown(main, ClipDetailFragment.class));
    }
}
