package com.garredex.tv.leftmenu;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.main.MainActivity;

/** The left menu opened as its button opens it. */
public final class MenuStart {
    private MenuStart() {
    }

    /**
     * The button slides the drawer open, which takes drawn frames that Robolectric does not draw;
     * so the drawer is opened at once, which tells its listener (the menu asks the member's voucher).
     */
    public static void open(AppHost host, MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT, false);
        host.run(1500);
    }
}
