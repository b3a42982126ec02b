/*
 * Runs the app against the stub server through AppHost and opens the privacy policy from the left
 * menu. It checks the WebView's extra request headers and the loaded page. It then feeds an alert
 * and a confirm into the page's WebChromeClient, answers both through the app's popup, and finally
 * closes the policy screen.
 */
package com.garredex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The privacy policy from the left menu, and the page's JavaScript dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyFragmentTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new host, and with it a new stub server and server setting.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Stopping releases any player, so that it cannot report to the next test's PlayerManager,
        // and shuts the server down.
        host.stop();
    }

    @Test
    public void menuPolicyShowsTheWebsPrivacyPageAndCloses() {
        MainActivity main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_policy).performClick();
        host.run(1000);

        // If another fragment is current, this cast throws and fails the test here.
        PolicyFragment policy = (PolicyFragment) ViewControlManager.I.getCurFragment();
        assertTrue(AppHost.texts(policy.getView()).contains(main.getString(R.string.common_policy_title)));
        WebView web = policy.getView().findViewById(R.id.web_view);
        // These headers are the ones passed to the WebView's most recent loadUrl call that carried
        // extra headers.
        assertEquals("android", shadowOf(web).getLastAdditionalHttpHeaders().get("request-with-os"));
        assertEquals("now", shadowOf(web).getLastAdditionalHttpHeaders().get("request-with-app"));
        WebPage page = WebPage.load(web);
        assertEquals(host.server.baseUrl() + "web/help/privacy", page.url);
        assertTrue(page.html, page.html.contains("개인정보 처리방침"));

        // the page's alert and confirm show in the app's popup, which answers the page
        List<String> answers = new ArrayList<>();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // The JsResult's receiver records the answer, so the assertion can see that the popup's
        // confirm reached the page.
        chrome.onJsAlert(web, page.url, "저장되었습니다.", new JsResult(r -> answers.add("confirmed")));
        host.run(300);
        View alert = ViewControlManager.I.getCurFragment().getView();
        // Zero-width spaces are removed before matching, because the shown text may contain them.
        assertTrue(String.join("", AppHost.texts(alert)).replace("\u200B", "").contains("저장되었습니다."));
        alert.findViewById(R.id.btn_confirm).performClick();
        host.run(300);
        assertEquals(List.of("confirmed"), answers);
        JsResult question = new JsResult(r -> answers.add("answered"));
        chrome.onJsConfirm(web, page.url, "삭제할까요?", question);
        host.run(300);
        // The popup's left button must cancel the page's confirm, and the policy screen must stay
        // current underneath it.
        ViewControlManager.I.getCurFragment().getView().findViewById(R.id.btn_left_button).performClick();
        host.run(300);
        assertTrue(((ShadowJsResult) Shadow.extract(question)).wasCancelled());
        assertTrue(ViewControlManager.I.getCurFragment() instanceof PolicyFragment);

        // Closing the screen must take it off as the current fragment.
        policy.getView().findViewById(R.id.btn_close).performClick();
        host.run(500);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof PolicyFragment);
    }
}
