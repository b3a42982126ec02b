/*
 * Opens the voucher shop's web page from the left menu and checks how the app loads it and what
 * happens when the page's buy button is used. openShop is shared by both tests: it clicks through
 * the menu, then runs the app in 100 ms steps until the web view records a loaded URL. The first
 * test checks the headers sent with the page, and that buying ends in a popup with the store
 * error. The second test buys while signed out, logs in through the login page, and expects the
 * shop to reload with a payment call ready.
 */
package com.garredex.tv.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The voucher shop from the left menu: the web shop with the store's prices, buying through the
 * store (which answers unavailable here, with no store app), and login when the shop asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAllFragmentTest {
    /**
     * Created fresh for each test; a test that signs in must do so before startMain.
     */
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the shop from the menu and waits for its page, loaded once the store's prices are asked. */
    static WebView openShop(AppHost host, MainActivity main) {
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_voucher).performClick();
        host.run(500);
        // The web view is taken from whichever fragment is current after the voucher click, which
        // is the shop.
        WebView web = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.web_view);
        // The URL stays null until the store's prices have been asked; after 20 seconds of
        // wall-clock time the loop gives up and returns the web view anyway, so the caller's
        // assertions fail.
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(web).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            host.run(100);
        }
        return web;
    }

    @Test
    public void theShopOffersTheServersVouchersAndBuyingMeetsTheUnavailableStore() {
        // Signing in before startMain makes the app start as a member, so buying goes on to the
        // store.
        host.signIn("buyer1");
        main = host.startMain();
        WebView web = openShop(host, main);
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("now", headers.get("request-with-app"));
        assertEquals("android", headers.get("request-with-os"));
        // The version header carries the app's own version name.
        assertEquals(Util.getVersionName(main), headers.get("request-with-version"));
        // no store here, so no store prices go with the page
        assertFalse(headers.containsKey("request-with-app-goods"));
        WebPage page = WebPage.load(web);
        assertEquals(host.server.baseUrl() + "web/pay/app", page.url);
        assertTrue(page.html, page.html.contains("1일 이용권") && page.html.contains("1500원"));

        page.click("구매하기");
        host.run(1000);
        // The popup must be the top window; describe reports what was on top instead.
        assertTrue(AppHost.describe(host.top), host.top instanceof NoticeWidePopup);
        String shown = String.join("\n", AppHost.texts(host.top.getWindow().getDecorView()));
        // The store error message must be followed on a new line by an error code in parentheses;
        // the code's value is not checked.
        assertTrue(shown, shown.contains(main.getString(R.string.dialog_pay_error_google) + "\n(Code "));
    }

    @Test
    public void aSignedOutBuyerLogsInAndTheShopComesBackToBuy() {
        // No sign-in here, so the buy click opens the login screen instead of the store.
        main = host.startMain();
        WebView web = openShop(host, main);
        WebPage.load(web).click("구매하기");
        host.run(1000);
        LoginFragment login = (LoginFragment) ViewControlManager.I.getCurFragment();
        // Submits the login page's form with id=buyer2, which signs that member in.
        WebPage.load(login.getView().findViewById(R.id.web_view)).submit(null, "id=buyer2");
        host.run(1500);

        assertTrue(String.valueOf(ViewControlManager.I.getCurFragment()), ViewControlManager.I.getCurFragment() instanceof PayAllFragment);
        // After login the shop reloads the same URL with the same app header.
        assertEquals(host.server.baseUrl() + "web/pay/app", shadowOf(web).getLastLoadedUrl());
        assertEquals("now", shadowOf(web).getLastAdditionalHttpHeaders().get("request-with-app"));
        // The reloaded page holds a callNativeAppPay call whose argument includes ORDERID.
        assertTrue(WebPage.load(web).argumentOf("callNativeAppPay").contains("ORDERID"));
    }
}
