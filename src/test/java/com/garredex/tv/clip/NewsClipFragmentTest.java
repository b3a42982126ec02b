/*
 * Opens NewsClipFragment directly through FragmentStackManager.replaceFragment once the main
 * screen has had time to settle. It reads the fragment's texts with the Screens helpers and taps
 * one clip by its title. The test expects two headlines in the list, and a ClipDetailFragment
 * after the tap on a third.
 */
package com.garredex.tv.clip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garredex.tv.AppHost;
import com.garredex.tv.Screens;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.FragmentStackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * News clips (opened as the stack manager opens list screens; nothing in the app opens it), and a clip tap.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsClipFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
        // The main screen gets 500 ms to settle before the fragment is replaced.
        host.run(500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsTheNewsClipsAndATapOpensTheClipDetail() {
        FragmentStackManager.I.replaceFragment(NewsClipFragment.class, null, true, true);
        host.run(2_000);
        List<String> texts = Screens.texts(main, NewsClipFragment.class);
        // On failure, the assertion's message lists every text the fragment shows.
        assertTrue(texts.toString(), texts.contains("폭염 특보 확대") && texts.contains("지역 축제 개막"));

        // The clip is tapped by its visible title inside the fragment's view.
        Screens.tap(Screens.shown(main, NewsClipFragment.class).getView(), "금리 동결 결정");
        host.run(2_000);
        assertNotNull(Screens.shown(main, ClipDetailFragment.class));
    }
}
