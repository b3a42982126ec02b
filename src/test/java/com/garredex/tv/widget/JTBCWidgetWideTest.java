/*
 * Starts the app and creates the wide widget, then plays the launcher's part by building the list
 * rows from the widget's RemoteViewsService. The rows are compared with the channel list fetched
 * straight from the host's server. A row tap is then simulated by sending the widget's list
 * broadcast with the first channel's index, and the test waits for a main activity that shows the
 * live detail. The app must start first so that the widget's requests go to the server chosen for
 * this run.
 */
package com.garredex.tv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.garredex.tv.AppHost;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.main.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The wide widget's channel list, fetched from the server, and a row's tap that opens the app on
 * that channel's live detail.
 */
@RunWith(RobolectricTestRunner.class)
public class JTBCWidgetWideTest {
    /**
     * Created fresh in setUp and stopped in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Putting off promotions keeps a popup from covering the screens this test reads.
        new SharedPreferencesManager(host.app).setShowPromotionDay();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsTheServersChannelsAndARowOpensItsLiveDetail() throws Exception {
        // the app has started in this process before: its requests go to the chosen server
        MainActivity main = host.startMain();
        // One second gives the started app time before the widget is created.
        host.run(1_000);
        int id = shadowOf(AppWidgetManager.getInstance(host.app)).createWidget(JTBCWidgetWide.class, R.layout.widget_wide);

        // the launcher's part: the list's rows come from the widget's service
        Intent list = new Intent(host.app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetService.class).onGetViewFactory(list);
        // Polls getCount up to 100 times with 100 ms of app time each, stopping as soon as any row
        // exists.
        for (int i = 0; i < 100 && rows.getCount() == 0; i++) {
            host.run(100);
        }
        // The expected channels come from the server directly, so the test follows whatever list
        // the server holds instead of fixed titles.
        String answer = new String(new URL(host.server.baseUrl() + "now/v2/live/detail/recommend/list/all").openStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonArray channels = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("recommendChannelList");
        // Every channel must have exactly one row.
        assertEquals(channels.size(), rows.getCount());
        for (int i = 0; i < channels.size(); i++) {
            // Each row's RemoteViews is applied to real views to read its title, and row order
            // must match the server's order.
            TextView title = rows.getViewAt(i).apply(host.app, null).findViewById(R.id.txt_channel_title);
            assertEquals(channels.get(i).getAsJsonObject().get("channelTitle").getAsString(), title.getText().toString());
        }

        // a row's tap: the list's broadcast with the row's channel filled in
        String channel = channels.get(0).getAsJsonObject().get("chIdx").getAsString();
        // The explicit class sends the broadcast to the wide widget itself, with the channel index
        // as the extra.
        host.app.sendBroadcast(new Intent("widget_wide_action_list_item").setClass(host.app, JTBCWidgetWide.class)
                .putExtra("intent_extra_channel_index", channel));
        // Waits, up to 300 steps, while the first main activity is still on top.
        for (int i = 0; i < 300 && host.top == main; i++) {
            host.run(100);
        }
        MainActivity landed = host.runUntil(MainActivity.class, 30_000);
        host.run(2_000);
        String screen = AppHost.describe(landed);
        // describe lists the landed screen's contents, and the live detail fragment must be among
        // them.
        assertTrue(screen, screen.contains("LiveDetailFragment"));
    }
}
