package com.garredex.tv.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The small widget draws in the stored skin, with the stored transparency as the top's alpha.
 */
@RunWith(RobolectricTestRunner.class)
public class JTBCWidgetTest {

    @Test
    public void drawsTheBrightSkinAtTheStoredTransparency() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesManager spm = new SharedPreferencesManager(context);
        spm.setWidgetSettingSkinValue("sp_widget_setting_skin_key_bright");
        spm.setWidgetTransparencyValue(100);

        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(JTBCWidget.class, R.layout.widget);
        View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);

        assertEquals(ContextCompat.getColor(context, R.color.color_222222), ((TextView) widget.findViewById(R.id.txt_live)).getCurrentTextColor());
        assertEquals(0xffffffff, ((ColorDrawable) widget.findViewById(R.id.layout_top).getBackground()).getColor());
    }
}
