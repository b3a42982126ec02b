/*
 * Opens WidgetSettingActivity under Robolectric with a widget-type extra and works its skin or
 * transparency control. Each test then checks the saved preference and the newest broadcast, whose
 * action and target component decide which widget provider hears the change. The dark-skin test
 * also places a widget first and, after running the main looper, reads the text color the widget
 * actually drew.
 */
package com.garredex.tv.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Widget settings store the skin and transparency of the widget they were opened for and tell
 * that widget to redraw, which it does.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views can be found and
     * clicked at once.
     */
    private WidgetSettingActivity open(String type) {
        Intent intent = new Intent().putExtra("intent_extra_widget_type_key", type);
        return Robolectric.buildActivity(WidgetSettingActivity.class, intent).setup().get();
    }

    /**
     * An empty list makes get(-1) throw IndexOutOfBoundsException, so a test in which nothing was
     * broadcast fails here rather than at an assertion.
     */
    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void darkSkinForTheSmallWidget() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // The widget is placed before the click so that the skin broadcast has a drawn widget,
        // found again later by this id, whose view can be inspected.
        int id = shadowOf(widgets).createWidget(JTBCWidget.class, R.layout.widget);
        WidgetSettingActivity activity = open("intent_extra_widget_type_normal");
        activity.findViewById(R.id.txt_dark).performClick();

        assertEquals("sp_widget_setting_skin_key_dark", new SharedPreferencesManager(activity).getWidgetSettingSkinValue());
        assertEquals("widget_common_action_skin_change", lastBroadcast().getAction());
        assertEquals(JTBCWidget.class.getName(), lastBroadcast().getComponent().getClassName());
        // the placed widget redraws in the dark skin
        ShadowLooper.idleMainLooper();
        // Idling first lets the queued broadcast reach the widget provider.
        assertEquals(ContextCompat.getColor(activity, R.color.color_ffffff), ((TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.txt_live)).getCurrentTextColor());
    }

    @Test
    public void transparencyForTheWideWidget() {
        WidgetSettingActivity activity = open("intent_extra_widget_type_wide");
        ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(40);

        // No widget is placed in this test, so only the stored value and the broadcast's action
        // and target are checked, not a redraw.
        assertEquals(40, new SharedPreferencesManager(activity).getWidgetWideTransparencyValue());
        assertEquals("widget_wide_common_action_skin_transparency", lastBroadcast().getAction());
        assertEquals(JTBCWidgetWide.class.getName(), lastBroadcast().getComponent().getClassName());
    }
}
