/*
 * Opens the theme VOD screen from the VOD menu and checks that a theme heading, the count beside
 * it and VODs are listed. It then taps one VOD and expects the VOD detail to replace the theme
 * screen. The host runs the app between steps so that requests and screen changes can complete.
 */
package com.garredex.tv.vod;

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
 * Theme VODs from the left menu: each theme with its VODs, and a VOD tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeVodFragmentTest {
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
    public void listsEachThemeWithItsVodsAndATapOpensTheVodDetail() {
        Screens.menu(host, main, R.id.btn_vod, R.id.btn_vod_theme);
        List<String> texts = Screens.texts(main, ThemeVodFragment.class);
        // The heading and the text "(4)" are separate items in the text list, and VODs from more
        // than one theme must be present.
        assertTrue(texts.toString(), texts.contains("정주행 추천 드라마") && texts.contains("(4)")
                && texts.contains("그날의 약속 1회 첫 만남") && texts.contains("떠나고 싶은 날"));

        Screens.tap(Screens.shown(main, ThemeVodFragment.class).getView(), "그날의 약속 1회 첫 만남");
        host.run(2_000);
        // A null from shown means the theme screen is no longer on display.
        assertNull(Screens.shown(main, ThemeVodFragment.class));
        assertNotNull(Screens.shown(main, VodDetailFragment.class));
    }
}
