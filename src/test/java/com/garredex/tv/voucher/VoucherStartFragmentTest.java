package com.garredex.tv.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.popupView.TwoButtonPopupFragment;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.network.apidata.VodData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A member's held voucher, started from a paid VOD's detail: the buy button offers to start it
 * (menu REQUIRED_OPEN) or opens it after consent to data collection (REQUIRED_ALLOW_COLLECT_OPEN);
 * the server's page starts it and closes, and the VOD plays in full.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherStartFragmentTest {
    private static final String PLAY_LOG = "POST /api/vod/play-on-log?vod=VO10012&channel=&referCode=&pay=&amount=&voucher=&preview=";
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
    public void theStartPopupsPageStartsTheHeldVoucherAndTheVodPlaysInFull() {
        Fragment popup = buyOnThePaidVodsPreview("voucher_ready");
        assertTrue(String.valueOf(popup), popup instanceof TwoButtonPopupFragment);
        assertEquals(host.app.getString(R.string.common_voucher_start_title),
                ((TextView) popup.getView().findViewById(R.id.txt_title)).getText().toString().replace("\u200B", ""));
        popup.getView().findViewById(R.id.btn_right_button).performClick();
        host.run(500);

        WebPage page = WebPage.load(ViewControlManager.I.getCurFragment().getView().findViewById(R.id.web_view));
        assertTrue(String.valueOf(ViewControlManager.I.getCurFragment()), ViewControlManager.I.getCurFragment() instanceof VoucherStartFragment);
        assertEquals(host.server.baseUrl() + "web/pay/ready-list?vod=VO10012&site_actpreference=mobileapp&packId=PK1000", page.url);
        assertTrue(page.html, page.html.contains("1일 이용권"));
        page.submit(null, "packId=PK1000");
        host.run(500);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof VoucherStartFragment);
        // back on the VOD, asked anew: its thumbnail's play button
        await("GET /api/v1/vod/VO10012", 2);
        host.run(500);
        ViewControlManager.I.getCurView().findViewById(R.id.btn_play).performClick();
        await(PLAY_LOG + "N", 1);
    }

    @Test
    public void aVoucherNeedingConsentOpensOnItsPageAndTheVodPlaysInFull() {
        Fragment open = buyOnThePaidVodsPreview("voucher_consent");
        assertTrue(String.valueOf(open), open instanceof AllowCollectOpenVoucher);
        WebPage page = WebPage.load(open.getView().findViewById(R.id.web_view));
        assertEquals(host.server.baseUrl() + "web/pay/allow-detail?vod=VO10012&site_actpreference=mobile&packId=PK1000", page.url);
        assertTrue(page.html, page.html.contains("동의"));
        page.submit(null, "packId=PK1000&agree=Y");
        host.run(500);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof AllowCollectOpenVoucher);
        // the page closes over the paused preview, which stays; the VOD opened again plays in full
        ViewControlManager.I.addVodDetailView(vod());
        await(PLAY_LOG + "N", 1);
    }

    /** Signs userId in, opens the paid VOD, lets its preview start and taps the buy button: what shows next. */
    private Fragment buyOnThePaidVodsPreview(String userId) {
        host.signIn(userId);
        host.startMain();
        ViewControlManager.I.addVodDetailView(vod());
        await(PLAY_LOG + "Y", 1);
        host.run(500);
        ViewControlManager.I.getCurFragment().getView().findViewById(R.id.btn_buy).performClick();
        host.run(500);
        return ViewControlManager.I.getCurFragment();
    }

    private static VodData vod() {
        VodData vod = new VodData();
        vod.vodFileId = "VO10012";
        return vod;
    }

    /** Runs the app until the server has received request count times. */
    private void await(String request, int count) {
        long end = System.currentTimeMillis() + 10_000;
        while (host.server.requests().stream().filter(request::equals).count() < count) {
            assertTrue("no " + request + " in " + host.server.requests(), System.currentTimeMillis() < end);
            host.run(50);
        }
    }
}
