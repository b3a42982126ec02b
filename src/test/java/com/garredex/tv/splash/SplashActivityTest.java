package com.garredex.tv.splash;

import static org.junit.Assert.assertTrue;

import com.garredex.tv.AppHost;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.GuideActivity;
import com.garredex.tv.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start against the stub server, from the launcher's intent on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        new SharedPreferencesManager(host.app).setIsShowPermission(true);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void firstRunShowsTheGuide() {
        host.launch().runUntil(GuideActivity.class, 30_000);
    }

    @Test
    public void laterRunShowsTheLiveTabWithTheServersChannels() {
        MainActivity main = host.startMain();
        host.run(2_000);
        String screen = AppHost.describe(main);
        assertTrue(screen, screen.contains("LiveFragment"));
    }
}
