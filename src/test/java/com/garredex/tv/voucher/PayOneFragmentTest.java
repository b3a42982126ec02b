/*
 * Signs a member in and opens a VOD detail so that the player has a current VOD. It then opens the
 * single-purchase billing page for that VOD's id and pays through the page's form. After the
 * submit the billing screen must be gone, and the left menu must show the member's voucher as in
 * use.
 */
package com.garredex.tv.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.leftmenu.MenuStart;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.player.PlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying for the VOD being watched, as the voucher popup's single purchase (result 1008) asks.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOneFragmentTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theBillingPagePaysForTheVodAndCloses() {
        host.signIn("buyer7");
        MainActivity main = host.startMain();
        VodData vod = new VodData();
        vod.vodFileId = "VO10012";
        ViewControlManager.I.addVodDetailView(vod);
        // Three seconds let the player load, so getCurVodId returns VO10012 on the next line.
        host.run(3000);

        // The VOD id comes from the player, so the billing URL depends on the detail having
        // started playback; the result callback does nothing.
        ViewControlManager.I.addPayOneView(false, PlayerManager.I.getCurVodId(), bundle -> { });
        host.run(500);
        PayOneFragment payOne = (PayOneFragment) ViewControlManager.I.getCurFragment();
        assertTrue(AppHost.texts(payOne.getView()).contains(main.getString(R.string.common_pay_single_title)));
        WebPage page = WebPage.load(payOne.getView().findViewById(R.id.web_view));
        // The billing URL must carry the VOD's id as its vod parameter.
        assertEquals(host.server.baseUrl() + "billing/payment/request?vod=VO10012", page.url);
        assertTrue(page.html, page.html.contains("어긋난 기억"));

        page.submit(null, "vod=VO10012");
        host.run(1000);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof PayOneFragment);
        MenuStart.open(host, main);
        // The voucher line in the left menu reads the purchased day pass as in use, which shows
        // that the app picked up the payment.
        assertEquals("1일 이용권 이용 중", ((TextView) main.findViewById(R.id.txt_voucher)).getText().toString());
    }
}
