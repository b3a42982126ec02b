/*
 * Opens ThemeClipFragment through Screens.menu, using the menu's clip button and then its theme
 * item. It checks a theme's title, its clip count "(3)" and one clip title, then taps that clip.
 * After the tap, the theme list is no longer shown and a ClipDetailFragment is.
 */
package com.garredex.tv.clip;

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
 * Theme clips from the left menu Clip theme item, and a clip tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeClipFragmentTest {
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
    public void listsEachThemeWithItsClipsAndATapOpensTheClipDetail() {
        Screens.menu(host, main, R.id.btn_clip, R.id.btn_clip_theme);
        List<String> texts = Screens.texts(main, ThemeClipFragment.class);
        // The count "(3)" is a text of its own, separate from the theme title.
        assertTrue(texts.toString(), texts.contains("웃음 가득 클립") && texts.contains("(3)") && texts.contains("텐트 치기 대소동"));

        Screens.tap(Screens.shown(main, ThemeClipFragment.class).getView(), "텐트 치기 대소동");
        host.run(2_000);
        // The theme list is no longer shown once the clip detail opens.
        assertNull(Screens.shown(main, ThemeClipFragment.class));
        assertNotNull(Screens.shown(main, ClipDetailFragment.class));
    }
}
