/*
 * Signs a member in, opens the left menu and taps the member's name. It expects the voucher page,
 * requested with the mobile-app site preference, to say that no vouchers are held. Clicking the
 * page's close control must then take the voucher screen off the top.
 */
package com.garredex.tv.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My vouchers, from the member's name in the left menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherFragmentTest {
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
    public void theMembersNameOpensMyVouchersWhichThePageCloses() {
        host.signIn("holder1");
        MainActivity main = host.startMain();
        main.findViewById(R.id.btn_left_menu1).performClick();
        host.run(1000);
        // The member's name in the left menu is what opens the voucher page.
        main.findViewById(R.id.txt_name).performClick();
        host.run(1000);

        VoucherFragment vouchers = (VoucherFragment) ViewControlManager.I.getCurFragment();
        WebPage page = WebPage.load(vouchers.getView().findViewById(R.id.web_view));
        assertEquals(host.server.baseUrl() + "web/my/voucher?site_preference=mobileapp", page.url);
        // holder1 holds no vouchers on the server, so the page shows its empty message.
        assertTrue(page.html, page.html.contains("보유한 이용권이 없습니다."));

        page.click("닫기");
        host.run(500);
        // Closing from inside the page must also remove the native screen that holds it.
        assertFalse(ViewControlManager.I.getCurFragment() instanceof VoucherFragment);
    }
}
