/*
 * Supplies the remote list view with a ListProvider built from the application context and the
 * binding intent, which carries the widget id and random extras set by updateWidgetListView.
 */
package com.garredex.tv.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import com.garredex.tv.widget.Adapter.ListProvider;

public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        return new ListProvider(getApplicationContext(), intent);
    }
}
