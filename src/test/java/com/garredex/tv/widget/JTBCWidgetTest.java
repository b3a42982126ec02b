/*
 * Checks the small home-screen widget through Robolectric's app widget manager, which creates the
 * widget from its provider class and layout and returns the view it would show. The first test
 * stores a skin and a transparency in preferences before creating the widget, then reads colors
 * from the result, so the widget must read those preferences when it draws. The second test sets
 * the permission, guide and promotion preferences, clicks the widget's VOD button, and waits for
 * the main activity to open on the VOD page.
 */
package com.garredex.tv.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The small widget draws in the stored skin, with the stored transparency as the top's alpha;
 * its buttons open the app on their tab.
 */
@RunWith(RobolectricTestRunner.class)
public class JTBCWidgetTest {

    @Test
    public void drawsTheBrightSkinAtTheStoredTransparency() {
        // No AppHost here, because drawing the widget needs only a context and preferences.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesManager spm = new SharedPreferencesManager(context);
        spm.setWidgetSettingSkinValue("sp_widget_setting_skin_key_bright");
        // With the transparency at 100 the top is fully opaque: in the bright skin the check below
        // expects 0xffffffff, alpha ff on white.
        spm.setWidgetTransparencyValue(100);

        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(JTBCWidget.class, R.layout.widget);
        View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);

        // In the bright skin the live label uses the dark color_222222.
        assertEquals(ContextCompat.getColor(context, R.color.color_222222), ((TextView) widget.findViewById(R.id.txt_live)).getCurrentTextColor());
        assertEquals(0xffffffff, ((ColorDrawable) widget.findViewById(R.id.layout_top).getBackground()).getColor());
    }

    @Test
    public void theVodButtonOpensTheAppOnTheVodTab() throws Exception {
        AppHost host = new AppHost();
        // The host is local and there is no @After, so finally stops it even when an assertion
        // fails.
        try {
            SharedPreferencesManager spm = new SharedPreferencesManager(host.app);
            spm.setIsShowPermission(true);
            spm.setIsShowMainGuide(true);
            spm.setShowPromotionDay();
            int id = shadowOf(AppWidgetManager.getInstance(host.app)).createWidget(JTBCWidget.class, R.layout.widget);
            // The click fires the button's pending intent, which is how the widget starts the app.
            shadowOf(AppWidgetManager.getInstance(host.app)).getViewFor(id).findViewById(R.id.btn_vod).performClick();

            // Waits up to 30 seconds for a MainActivity started by that intent.
            MainActivity main = host.runUntil(MainActivity.class, 30_000);
            host.run(1_000);
            // Page 1 of the main pager is the VOD tab.
            assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        } finally {
            host.stop();
        }
    }
}
