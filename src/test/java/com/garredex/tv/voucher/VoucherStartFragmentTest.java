package com.garredex.tv.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;
import com.garredex.tv.network.apidata.VodData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starting a voucher and opening a collected one for a VOD, as the VOD detail does for a VOD
 * whose voucher waits to be started (menu REQUIRED_OPEN) or opened (ALLOW_COLLECT_OPEN).
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherStartFragmentTest {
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
    public void theVodsVoucherPagesGoToTheWebWithTheVodAndTheVoucher() {
        host.signIn("holder2");
        host.startMain();
        VodData vod = new VodData();
        vod.vodFileId = "VO10021";
        ViewControlManager.I.addVodDetailView(vod);
        host.run(2000);

        ViewControlManager.I.addVoucherStartView(false, "VO10021", "voucherKey=PK1000", bundle -> { });
        host.run(500);
        WebPage start = WebPage.load(ViewControlManager.I.getCurFragment().getView().findViewById(R.id.web_view));
        assertEquals(host.server.baseUrl() + "web/pay/ready-list?vod=VO10021&site_actpreference=mobileapp&voucherKey=PK1000", start.url);
        assertTrue(start.html, start.html.contains("내 이용권"));
        ViewControlManager.I.getCurFragment().getView().findViewById(R.id.btn_close).performClick();
        host.run(500);

        ViewControlManager.I.addPayAllow(false, "VO10021", "voucherKey=PK1000", bundle -> { });
        host.run(500);
        assertTrue(ViewControlManager.I.getCurFragment() instanceof AllowCollectOpenVoucher);
        WebPage open = WebPage.load(ViewControlManager.I.getCurFragment().getView().findViewById(R.id.web_view));
        assertEquals(host.server.baseUrl() + "web/pay/allow-detail?vod=VO10021&site_actpreference=mobile&voucherKey=PK1000", open.url);
        assertTrue(open.html, open.html.contains("내 이용권"));
    }
}
