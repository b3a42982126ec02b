/*
 * Drives the wide home-screen widget: it paints the header and footer colours and button click
 * targets from stored skin and transparency settings, attaches a list whose rows come from
 * WidgetService, and turns taps into activity launches. Every click target is a broadcast back to
 * this same provider, so onReceive is the hub that maps each action string to a redraw, a list
 * refresh or an activity start. A redraw happens in two passes: initUI pushes one whole view to
 * every instance, then onUpdate partially updates each instance to add its list adapter and
 * row-click template. The two fields are set and read only inside initUI.
 */
package com.garredex.tv.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.PendingActivity;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.splash.SplashActivity;

public class JTBCWidgetWide extends AppWidgetProvider {
    /**
     * Both fields are assigned on every initUI call and read only within it, so nothing else in
     * the class relies on them between broadcasts.
     */
    private SharedPreferencesManager mPm;
    private Context mContext;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LoggingUtil.INSTANCE.debug();
        // Runs when the first instance is placed; it only asks each existing list to reload its
        // data and builds no views, which is left to onUpdate.
        dataChange(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LoggingUtil.INSTANCE.debug();
        RemoteViews remoteViews;
        // initUI runs first so the full view with skin and button targets is in place before the
        // partial updates below add the list adapter and click template to each instance.
        initUI(context);

        final int N = appWidgetIds.length;
        LoggingUtil.INSTANCE.info(">> appWidgetIds.length = " + N);
        // Each id gets its own RemoteViews because updateWidgetListView embeds that id in the
        // adapter intent; an empty id array leaves only what initUI already pushed.
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            remoteViews = updateWidgetListView(context, appWidgetId);
            // The data-changed notice goes out before partiallyUpdateAppWidget, and both use the same id.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        LoggingUtil.INSTANCE.debug();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        LoggingUtil.INSTANCE.debug();
    }

    //UI 기본 셋팅
    public void initUI(Context context) {
        LoggingUtil.INSTANCE.debug();
        // One RemoteViews is built here and sent unchanged to every instance at the end, so the
        // skin is shared by all of them, unlike the per-id list setup in updateWidgetListView.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_wide);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        mContext = context;

        mPm = new SharedPreferencesManager(mContext);
        double mPercentage = mPm.getWidgetWideTransparencyValue();
        // Stored transparency is treated as a percentage and scaled to an 8-bit alpha: 50 gives 50
        // × 255 / 100 = 127.5, which the (int) cast below truncates to 127; 100 gives 255 and 0 a
        // fully transparent background. The same alpha is used for the top and bottom bars.
        double alpha = mPercentage * 255 / 100;

        // The skin key is re-read for each comparison; a value matching neither key skips both
        // branches, leaving the layout's own colours and icons while the click targets below are
        // still attached.
        if (mPm.getWidgetWideSettingSkinValue().equals("sp_widget_wide_setting_skin_key_dark")) {
            // Dark header: the hex pairs parse to 33, 32, 32, a near-black bar at the computed
            // alpha.
            remoteViews.setInt(R.id.layout_top, "setBackgroundColor", Color.argb((int) alpha, Integer.parseInt("21", 16), Integer.parseInt("20", 16), Integer.parseInt("20", 16)));
            remoteViews.setTextColor(R.id.txt_logo, context.getResources().getColor(R.color.color_ffffff));
            remoteViews.setImageViewResource(R.id.btn_setting, R.drawable.widget_setting);

            remoteViews.setImageViewResource(R.id.img_live, R.drawable.widget_live);
            remoteViews.setImageViewResource(R.id.img_vod, R.drawable.widget_vod);
            remoteViews.setImageViewResource(R.id.img_clip, R.drawable.widget_clip);
            remoteViews.setImageViewResource(R.id.img_schedule, R.drawable.widget_schedule);

            remoteViews.setTextColor(R.id.txt_live, context.getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.txt_clip, context.getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.txt_vod, context.getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.txt_schedule, context.getResources().getColor(R.color.color_ffffff));

            // The dark footer is a shade darker at 17, 17, 17.
            remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", Color.argb((int) alpha, Integer.parseInt("11", 16), Integer.parseInt("11", 16), Integer.parseInt("11", 16)));
            remoteViews.setTextColor(R.id.txt_list_title, context.getResources().getColor(R.color.color_b3cccccc));

            remoteViews.setImageViewResource(R.id.img_refresh, R.drawable.widget_refresh);
            remoteViews.setTextColor(R.id.txt_refresh, context.getResources().getColor(R.color.color_888888));
        } else if (mPm.getWidgetWideSettingSkinValue().equals("sp_widget_wide_setting_skin_key_bright")) {
            // The bright header is white (255, 255, 255); text switches to black and icons to the
            // widget_b_ drawables.
            remoteViews.setInt(R.id.layout_top, "setBackgroundColor", Color.argb((int) alpha, Integer.parseInt("ff", 16), Integer.parseInt("ff", 16), Integer.parseInt("ff", 16)));
            remoteViews.setTextColor(R.id.txt_logo, context.getResources().getColor(R.color.color_000000));
            remoteViews.setImageViewResource(R.id.btn_setting, R.drawable.widget_b_setting);

            remoteViews.setImageViewResource(R.id.img_live, R.drawable.widget_b_live);
            remoteViews.setImageViewResource(R.id.img_vod, R.drawable.widget_b_vod);
            remoteViews.setImageViewResource(R.id.img_clip, R.drawable.widget_b_clip);
            remoteViews.setImageViewResource(R.id.img_schedule, R.drawable.widget_b_schedule);

            remoteViews.setTextColor(R.id.txt_live, context.getResources().getColor(R.color.color_222222));
            remoteViews.setTextColor(R.id.txt_clip, context.getResources().getColor(R.color.color_222222));
            remoteViews.setTextColor(R.id.txt_vod, context.getResources().getColor(R.color.color_222222));
            remoteViews.setTextColor(R.id.txt_schedule, context.getResources().getColor(R.color.color_222222));

            // The bright footer parses to 245, 245, 245.
            remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", Color.argb((int) alpha, Integer.parseInt("f5", 16), Integer.parseInt("f5", 16), Integer.parseInt("f5", 16)));
            remoteViews.setTextColor(R.id.txt_list_title, context.getResources().getColor(R.color.color_222222));

            remoteViews.setImageViewResource(R.id.img_refresh, R.drawable.widget_b_refresh);
            remoteViews.setTextColor(R.id.txt_refresh, context.getResources().getColor(R.color.color_83878e));
        }

        // Each button intent is an explicit broadcast to this provider with its own action string,
        // which onReceive switches on.
        Intent btnIntent01 = new Intent("widget_wide_action_logo");
        btnIntent01.setClass(mContext, JTBCWidgetWide.class);
        Intent btnIntent02 = new Intent("widget_wide_action_setting");
        btnIntent02.setClass(mContext, JTBCWidgetWide.class);
        Intent btnIntent03 = new Intent("widget_wide_action_refresh");
        btnIntent03.setClass(mContext, JTBCWidgetWide.class);

        Intent btnIntent04 = new Intent("widget_wide_action_live");
        btnIntent04.setClass(mContext, JTBCWidgetWide.class);

        Intent btnIntent05 = new Intent("widget_wide_action_vod");
        btnIntent05.setClass(mContext, JTBCWidgetWide.class);

        Intent btnIntent06 = new Intent("widget_wide_action_clip");
        btnIntent06.setClass(mContext, JTBCWidgetWide.class);

        Intent btnIntent07 = new Intent("widget_wide_action_schedule");
        btnIntent07.setClass(mContext, JTBCWidgetWide.class);

        // From Android 12 (Build.VERSION_CODES.S) a PendingIntent must declare its mutability;
        // these button targets carry no fill-in data, so they are immutable.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;

        // All seven share request code 0, but PendingIntent matching compares the intent's action,
        // so the distinct actions keep them as seven separate PendingIntents.
        PendingIntent pi01 = PendingIntent.getBroadcast(context, 0, btnIntent01, flags);
        PendingIntent pi02 = PendingIntent.getBroadcast(context, 0, btnIntent02, flags);
        PendingIntent pi03 = PendingIntent.getBroadcast(context, 0, btnIntent03, flags);

        PendingIntent pi04 = PendingIntent.getBroadcast(context, 0, btnIntent04, flags);
        PendingIntent pi05 = PendingIntent.getBroadcast(context, 0, btnIntent05, flags);
        PendingIntent pi06 = PendingIntent.getBroadcast(context, 0, btnIntent06, flags);
        PendingIntent pi07 = PendingIntent.getBroadcast(context, 0, btnIntent07, flags);

        remoteViews.setOnClickPendingIntent(R.id.layout_logo, pi01);
        remoteViews.setOnClickPendingIntent(R.id.btn_setting, pi02);
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pi03);

        remoteViews.setOnClickPendingIntent(R.id.btn_live, pi04);
        remoteViews.setOnClickPendingIntent(R.id.btn_vod, pi05);
        remoteViews.setOnClickPendingIntent(R.id.btn_clip, pi06);
        remoteViews.setOnClickPendingIntent(R.id.btn_schedule, pi07);

        // this.getClass() resolves to this provider, so every placed instance of it receives the
        // same skin and click targets.
        ComponentName componentName = new ComponentName(mContext, this.getClass());

        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget broadcasts into the onUpdate, onEnabled,
        // onDeleted and onDisabled callbacks; the switch below handles the custom actions this
        // provider sends to itself, plus options changes.
        super.onReceive(context, intent);

        String action = intent.getAction();
        LoggingUtil.INSTANCE.info(">> action = " + action);

        if (action != null) {
            switch (action) {
                // Reloads only the list rows; the skin and button views stay as they are.
                case "widget_wide_action_data_change":
                    dataChange(context);
                    break;
                case "widget_wide_common_action_skin_change":
                // A skin change or a size change rebuilds everything: listRefresh runs onUpdate
                // (initUI plus the list setup) and a batch data notice, then initUI repaints once
                // more with the stored skin.
                case AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED:
                    listRefresh(context);
                    initUI(context);
                    break;
                case "widget_wide_action_logo":
                    moveHome(context);
                    break;
                case "widget_wide_action_setting":
                    showSettingActivity(context);
                    break;
                // A transparency change needs only the colours redrawn, so the list is not
                // rebuilt; the settings seek bar can send this many times during a single drag.
                case "widget_wide_common_action_skin_transparency":
                    initUI(context);
                    break;
                case "widget_wide_action_refresh":
                    listRefresh(context);
                    break;
                case "widget_wide_action_live":
                    moveLiveHome(context);
                    break;
                case "widget_wide_action_vod":
                    moveVodHome(context);
                    break;
                case "widget_wide_action_clip":
                    moveClipHome(context);
                    break;
                case "widget_wide_action_schedule":
                    moveSchedule(context);
                    break;
                // Sent by the list-row template; the channel index and social URL arrive as extras
                // merged in from the tapped row, and getStringExtra yields null for any that is
                // absent, which is passed on as is.
                case "widget_wide_action_list_item":
                    final String strLiveIndex = intent.getStringExtra("intent_extra_channel_index");
                    final String strSocialUrl = intent.getStringExtra("intent_extra_social_url");
                    moveLiveDetail(context, strLiveIndex, strSocialUrl);
                    break;
            }
        }
    }


    /**
     * Opens PendingActivity with a key naming the live-detail screen plus the row's two values;
     * NEW_TASK is needed because a receiver's context has no task to start an activity in.
     */
    private void moveLiveDetail(Context context, String strLiveIndex, String strSocialUrl){
        LoggingUtil.INSTANCE.debug(">> socialUrl = " + strSocialUrl);
        Intent intent = new Intent(context, PendingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_live_detail");
        intent.putExtra("intent_extra_channel_index", strLiveIndex);
        intent.putExtra("intent_extra_social_url", strSocialUrl);
        context.startActivity(intent);
    }

    //홈
    private void moveHome(Context context) {
        LoggingUtil.INSTANCE.debug();
        Intent iHome = new Intent(context, SplashActivity.class);
        iHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(iHome);
    }

    //세팅 화면 이동
    private void showSettingActivity(Context context) {
        LoggingUtil.INSTANCE.debug();
        Intent intentWidgetSetting = new Intent(context, WidgetSettingActivity.class);
        // CLEAR_TASK together with NEW_TASK clears any existing task holding the settings screen
        // first, and the type extra makes that screen save and broadcast the wide widget's
        // settings.
        intentWidgetSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentWidgetSetting.putExtra("intent_extra_widget_type_key", "intent_extra_widget_type_wide");
        context.startActivity(intentWidgetSetting);
    }


    //라이브 홈 이동
    private void moveLiveHome(Context context) {
        LoggingUtil.INSTANCE.debug();
        // The live, VOD, clip and schedule buttons all go through PendingActivity and differ only
        // in the key value that names the target screen.
        Intent intentLive = new Intent(context, PendingActivity.class);
        intentLive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentLive.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_live_home");
        context.startActivity(intentLive);
    }

    //VOD HOME
    private void moveVodHome(Context context) {
        LoggingUtil.INSTANCE.debug();
        Intent intentVod = new Intent(context, PendingActivity.class);
        intentVod.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentVod.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_vod_home");
        context.startActivity(intentVod);
    }

    //CLIP HOME
    private void moveClipHome(Context context) {
        LoggingUtil.INSTANCE.debug();
        Intent intentClip = new Intent(context, PendingActivity.class);
        intentClip.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentClip.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_clip_home");
        context.startActivity(intentClip);
    }

    //SCHEDULE
    private void moveSchedule(Context context) {
        LoggingUtil.INSTANCE.debug();
        Intent intentSchedule = new Intent(context, PendingActivity.class);
        intentSchedule.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentSchedule.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_schedule");
        context.startActivity(intentSchedule);
    }

    //widget listview item 생성
    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {
        LoggingUtil.INSTANCE.debug(">> appWidgetId = " + appWidgetId);
        // A fresh view per widget id holding only the list adapter and row-click template, applied
        // with partiallyUpdateAppWidget so it leaves the skin set by initUI in place.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_wide);

        // A value from 0 to 999 that varies the adapter intent from one call to the next.
        int randomNum = (int) (Math.random() * 1000.0);

        Intent svcIntent = new Intent(context, WidgetService.class);
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        svcIntent.putExtra("random", randomNum);
        // Intent matching ignores extras, so the extras are serialized into the data URI; each
        // widget id, and each random value, then gives the list service a distinct intent and so
        // its own factory, e.g. ids 5 and 6 yield different URIs.
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(R.id.list_view, svcIntent);


        Intent clickItemIntent = new Intent(context, JTBCWidgetWide.class);
        clickItemIntent.setAction("widget_wide_action_list_item");

        // Unlike the buttons this template must be mutable from Android 12 on, because each row's
        // fill-in intent adds its extras to it; earlier versions use FLAG_UPDATE_CURRENT instead.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        // Request code 0 is shared with the button PendingIntents, but the action differs, so this
        // stays a separate PendingIntent.
        PendingIntent clickItemPendingIntent = PendingIntent.getBroadcast(context, 0, clickItemIntent, flags);
        remoteViews.setPendingIntentTemplate(R.id.list_view, clickItemPendingIntent);

        return remoteViews;
    }

    //widget listview refresh
    private void listRefresh(Context context) {
        LoggingUtil.INSTANCE.debug();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, JTBCWidgetWide.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        // Calling onUpdate directly reruns initUI and rebuilds the adapter for every placed
        // instance; the batch notice after it repeats the per-id notices already sent inside
        // onUpdate.
        onUpdate(context, appWidgetManager, appWidgetIds);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
    }

    private void dataChange(Context context) {
        LoggingUtil.INSTANCE.debug();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, JTBCWidgetWide.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // Unlike listRefresh this rebuilds no views; it only asks each instance's list to reload
        // its data.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
    }
}
