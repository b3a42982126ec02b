/*
 * Drives the login page opened from the main screen's left menu, and checks it against the test
 * host's server. Each test gets a fresh AppHost and MainActivity in setUp, and the host is stopped
 * in tearDown. openMenu and openLogin click through the menu and return the fragment that
 * ViewControlManager reports on top. One test posts the join page's form and checks the stored
 * account and the menu's name line. The other two ask the WebView's client whether it takes over a
 * given link, and the last one follows the taken link through FacebookActivity and its browser-tab
 * screen and back to the main screen.
 */
package com.garredex.tv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garredex.tv.AppHost;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Login from the left menu through the join server's page, and its Facebook link's hand-off to the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startMain();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openMenu() {
        main.findViewById(R.id.btn_left_menu1).performClick();
        // The menu gets 300 ms of host time to open before the next button is looked up in it.
        host.run(300);
    }

    /** The menu's login button: the login page on top. */
    private LoginFragment openLogin() {
        openMenu();
        main.findViewById(R.id.btn_log_in).performClick();
        host.run(1000);
        // The cast holds only if the login button put a LoginFragment on top; anything else fails
        // the test with a ClassCastException.
        return (LoginFragment) ViewControlManager.I.getCurFragment();
    }

    @Test
    public void menuLoginSignsInOnTheJoinPageAndTheMenuShowsTheMember() {
        LoginFragment login = openLogin();
        WebPage page = WebPage.load(login.getView().findViewById(R.id.web_view));
        // The page's WebView has loaded the join server's login path, under the host server's base
        // URL.
        assertEquals(host.server.baseUrl() + "join/login", page.url);

        // The name is URL-encoded as UTF-8 so that its Korean letters survive in the form body.
        page.submit(null, "id=viewer1&name=" + URLEncoder.encode("김시청", StandardCharsets.UTF_8));
        host.run(1000);
        // A successful sign-in takes the login page off the top.
        assertFalse(ViewControlManager.I.getCurFragment() instanceof LoginFragment);
        assertEquals("viewer1", JTBCNowApplication.getInstance().getAccountInfo().user_id);
        openMenu();
        // The menu shows the submitted name followed by " 님".
        assertEquals("김시청 님", ((TextView) main.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_log_in).getVisibility());
    }

    /** The system's start of a screen for a result: the manifest declares it, and it knows its caller. */
    private <T extends Activity> ActivityController<T> startForResult(Class<T> screen, Activity caller) {
        // The intent is the one the caller started last. Resolving it through the package manager
        // fails here if the screen is not declared in the manifest.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull(host.app.getPackageManager().resolveActivity(intent, 0));
        ActivityController<T> started = Robolectric.buildActivity(screen, intent);
        // The caller is set before setup, so the screen sees a result start from its first
        // lifecycle call on.
        shadowOf(started.get()).setCallingActivity(caller.getComponentName());
        return started.setup();
    }

    @Test
    public void aLinkThatOnlyMentionsFacebookIsFollowedInThePage() {
        WebView web = openLogin().getView().findViewById(R.id.web_view);
        // false means the WebView loads the address itself: a facebook.com link alone is not the
        // hand-off.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.facebook.com/broadcaster"));
    }

    @Test
    public void theFacebookLinkHandsOffToTheSdkWhoseCancelLeavesTheLoginPage() {
        LoginFragment login = openLogin();
        WebView web = login.getView().findViewById(R.id.web_view);
        // The hand-off link is the login path with channel_url=facebook, and the page must carry
        // it as written.
        String link = host.server.baseUrl() + "join/login?channel_url=facebook";
        assertTrue(WebPage.load(web).html.contains(link));

        // true means the app takes the link, so the next started activity is expected to be
        // FacebookActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        FacebookActivity facebook = startForResult(FacebookActivity.class, main).get();
        // the SDK opens its sign-in page in a browser tab, which the user closes
        host.top = startForResult(CustomTabMainActivity.class, facebook).pause().resume().get();
        // The screens are returned to in the order the stack unwinds: first the SDK's screen, then
        // the main screen.
        host.returnTo(facebook);
        host.returnTo(main);
        host.run(500);
        // A cancel shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The same LoginFragment instance is still on top, and its page is back at the bare login
        // path.
        assertSame(login, ViewControlManager.I.getCurFragment());
        assertEquals(host.server.baseUrl() + "join/login", WebPage.load(web).url);
    }
}
