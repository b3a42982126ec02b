package com.garredex.tv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garredex.tv.AppHost;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.WebPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Login from the left menu through the join server's page.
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
        host.run(300);
    }

    @Test
    public void menuLoginSignsInOnTheJoinPageAndTheMenuShowsTheMember() {
        openMenu();
        main.findViewById(R.id.btn_log_in).performClick();
        host.run(1000);
        LoginFragment login = (LoginFragment) ViewControlManager.I.getCurFragment();
        WebPage page = WebPage.load(login.getView().findViewById(R.id.web_view));
        assertEquals(host.server.baseUrl() + "join/login", page.url);

        page.submit(null, "id=viewer1&name=" + URLEncoder.encode("김시청", StandardCharsets.UTF_8));
        host.run(1000);
        assertFalse(ViewControlManager.I.getCurFragment() instanceof LoginFragment);
        assertEquals("viewer1", JTBCNowApplication.getInstance().getAccountInfo().user_id);
        openMenu();
        assertEquals("김시청 님", ((TextView) main.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_log_in).getVisibility());
    }
}
