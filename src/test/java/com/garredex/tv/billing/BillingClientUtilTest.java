/*
 * Tests how the billing server issues a voucher after a store purchase. setUp clears three static
 * fields of BillingClientUtil by reflection. startBuying opens the shop, keeps the order JSON the
 * page passes to callNativeAppPay and clicks buy. paid builds the listener's request map from that
 * order, and each test hands the map straight to requestVoucherAfterPay. The tests cover a direct
 * issue, a billing server that never answers (which leaves retry data and a PayRetryDialog) and
 * retry data found at the next start. voucherInMenu reads the menu's voucher line as proof that
 * the voucher was issued.
 */
package com.garredex.tv.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.popupView.PayRetryDialog;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.leftmenu.MenuStart;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.voucher.PayAllFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;

/**
 * The voucher the billing server issues for a store purchase. With no store app here, the
 * purchase is set as paid by the test: it hands over what the store would, as the app's purchase
 * listener turns it into the voucher request.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingClientUtilTest {
    private AppHost host;
    /**
     * Reads and writes the same shared preferences the app keeps its billing retry data in.
     */
    private SharedPreferencesManager spm;
    /**
     * Each test assigns this after signing in, so the screen starts with that member.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        spm = new SharedPreferencesManager(host.app);
        // a new process: the purchase state an earlier test left in the static fields is gone
        for (String name : new String[]{"billingClient", "billingResultListener", "spm"}) {
            Field field = BillingClientUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, so the instance argument is null and the value set is null.
            field.set(null, null);
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The shop's page; its first purchase has been started (and met the unavailable store). */
    private JSONObject startBuying() throws JSONException {
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(300);
        main.findViewById(R.id.btn_voucher).performClick();
        host.run(500);
        WebView web = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.web_view);
        // The shop's WebView loads later than the click. The loop waits up to 20 s of real time
        // for a first loaded URL.
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(web).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            host.run(100);
        }
        WebPage shop = WebPage.load(web);
        // The order is the JSON argument the page's script passes to callNativeAppPay.
        JSONObject order = new JSONObject(shop.argumentOf("callNativeAppPay"));
        shop.click("구매하기");
        host.run(1000);
        return order;
    }

    /** The store's purchase of the shop's order as the purchase listener sends it to the billing server. */
    private HashMap<String, String> paid(JSONObject order) throws JSONException {
        HashMap<String, String> request = new HashMap<>();
        request.put("resultCode", "00");
        // GDCODE with its underscores removed is the store's product id.
        request.put("productId", order.getString("GDCODE").replace("_", ""));
        // GDAUTO is sent as "true" or "false".
        request.put("isAuto", String.valueOf(order.getBoolean("GDAUTO")));
        request.put("orderId", order.getString("ORDERID"));
        request.put("message", "GPA.3301-2345-6789-01234");
        request.put("purchasesToken", "store-purchase-token");
        request.put("packageName", host.app.getPackageName());
        request.put("paymentMethod", "android");
        request.put("price", order.getString("GDPRICE"));
        request.put("returnURL", "");
        return request;
    }

    private String voucherInMenu() {
        // The voucher line is read after the menu is opened through MenuStart.
        MenuStart.open(host, main);
        return ((TextView) main.findViewById(R.id.txt_voucher)).getText().toString();
    }

    @Test
    public void aPaidPurchaseGetsItsVoucherAndTheSubscriberManagesItInTheStore() throws JSONException {
        host.signIn("buyer4");
        main = host.startMain();
        JSONObject order = startBuying();

        BillingClientUtil.requestVoucherAfterPay(paid(order), false, false);
        host.run(1500);
        // An issued voucher closes the shop and leaves no retry data behind.
        assertFalse(ViewControlManager.I.getCurFragment() instanceof PayAllFragment);
        assertNull(spm.getBillingRetryData());
        assertEquals("월 정기 이용권 이용 중", voucherInMenu());

        main.findViewById(R.id.btn_voucher).performClick();
        host.run(500);
        WebView web = ViewControlManager.I.getCurFragment().getView().findViewById(R.id.web_view);
        while (shadowOf(web).getLastLoadedUrl() == null) {
            host.run(100);
        }
        WebPage.load(web).click("구독 관리");
        // The subscription management link starts a view intent from the application for the
        // store's subscriptions page.
        Intent store = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    @Test
    public void anUnansweredVoucherRequestOffersARetryThatIssuesIt() throws JSONException, IOException {
        host.signIn("buyer5");
        main = host.startMain();
        HashMap<String, String> paid = paid(startBuying());

        String billing = ApiConstants.BASE_BILLING;
        // Port 0 takes a free port on the loopback address. The socket accepts no connection, so
        // the voucher request gets no answer.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            // BASE_BILLING is static, and the finally block puts the real server back even when
            // the wait fails.
            ApiConstants.BASE_BILLING = "http://127.0.0.1:" + silent.getLocalPort() + "/billing/";
            BillingClientUtil.requestVoucherAfterPay(paid, false, false);
            long end = System.currentTimeMillis() + 20_000;
            // The loop polls up to 20 s of real time until the latest dialog is the retry dialog.
            while (!(ShadowDialog.getLatestDialog() instanceof PayRetryDialog) && System.currentTimeMillis() < end) {
                host.run(100);
            }
        } finally {
            ApiConstants.BASE_BILLING = billing;
        }
        PayRetryDialog retry = (PayRetryDialog) ShadowDialog.getLatestDialog();
        // The failed request's map is saved whole as retry data.
        assertEquals(paid, spm.getBillingRetryData());

        // Confirming sends the saved request again, now to the restored server, and the saved data
        // is cleared.
        retry.findViewById(R.id.btn_confirm).performClick();
        host.run(1500);
        assertNull(spm.getBillingRetryData());
        assertEquals("월 정기 이용권 이용 중", voucherInMenu());
    }

    @Test
    public void aVoucherLeftUnissuedLastTimeIsIssuedAtTheNextStart() throws Exception {
        host.signIn("buyer6");
        // The shop page is fetched without the app, only to get an order to build a purchase from.
        JSONObject order = new JSONObject(WebPage.fetch(host.server.baseUrl() + "web/pay/app").argumentOf("callNativeAppPay"));
        // Retry data stored before the start stands in for a voucher left unissued by an earlier
        // run.
        spm.setBillingRetryData(paid(order));

        main = host.startMain();
        host.run(1000);
        // Starting the main screen issues the saved voucher and clears the data.
        assertNull(spm.getBillingRetryData());
        assertEquals("월 정기 이용권 이용 중", voucherInMenu());
    }
}
