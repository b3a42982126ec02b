/*
 * Drives a home-screen widget whose look comes from stored skin and transparency settings and
 * whose buttons open parts of the app. initUI builds one RemoteViews from those settings, binds
 * each button to a broadcast aimed back at this class, and pushes the same views to every placed
 * instance. onReceive is the single entry for those broadcasts: button actions start an activity,
 * while the options broadcast and the two settings actions rebuild the views. onUpdate also
 * rebuilds them, so the widget redraws on the system's update calls.
 */
package com.garredex.tv.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.PendingActivity;
import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.splash.SplashActivity;

public class JTBCWidget extends AppWidgetProvider {

    /**
     * Both fields are assigned at the start of initUI and read only inside it, so nothing relies
     * on them keeping a value between broadcasts.
     */
    private Context mContext = null;
    private SharedPreferencesManager mPm = null;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        initUI(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    public void initUI(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        mContext = context;
        mPm = new SharedPreferencesManager(context);

        // Percentage (0-100) scaled to an alpha value (0-255)
        double transparency = mPm.getWidgetTransparencyValue() * 255 / 100.0;

        // Only the two known skin values restyle the views. Any other stored value leaves
        // background, colors and icons as the layout defines them, though the click bindings below
        // are still set. With transparency 50 the alpha becomes (int) 127.5 = 127, giving a dark
        // background of RGB 33,32,32 or a bright one of 255,255,255 at that alpha.
        if (mPm.getWidgetSettingSkinValue().equals("sp_widget_setting_skin_key_dark")) {
            remoteViews.setInt(R.id.layout_top, "setBackgroundColor", Color.argb((int) transparency, Integer.parseInt("21", 16), Integer.parseInt("20", 16), Integer.parseInt("20", 16)));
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
        } else if (mPm.getWidgetSettingSkinValue().equals("sp_widget_setting_skin_key_bright")) {
            remoteViews.setInt(R.id.layout_top, "setBackgroundColor", Color.argb((int) transparency, Integer.parseInt("ff", 16), Integer.parseInt("ff", 16), Integer.parseInt("ff", 16)));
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
        }

        // Each button gets its own action string, while the explicit class keeps the broadcast
        // inside this receiver, where onReceive switches on that action.
        Intent intentLogo = new Intent("widget_action_logo");
        intentLogo.setClass(mContext, JTBCWidget.class);
        Intent intentSetting = new Intent("widget_action_setting");
        intentSetting.setClass(mContext, JTBCWidget.class);
        Intent intentLive = new Intent("widget_action_live");
        intentLive.setClass(mContext, JTBCWidget.class);
        Intent intentVod = new Intent("widget_action_vod");
        intentVod.setClass(mContext, JTBCWidget.class);
        Intent intentClip = new Intent("widget_action_clip");
        intentClip.setClass(mContext, JTBCWidget.class);
        Intent intentSchedule = new Intent("widget_action_schedule");
        intentSchedule.setClass(mContext, JTBCWidget.class);

        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there; older versions get no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
        // All six share request code 0 and differ only by action. Because the action takes part in
        // intent matching, each call yields a separate PendingIntent rather than reusing the
        // previous one.
        PendingIntent pendingIntentLogo = PendingIntent.getBroadcast(mContext, 0, intentLogo, flags);
        PendingIntent pendingIntentSetting = PendingIntent.getBroadcast(mContext, 0, intentSetting, flags);
        PendingIntent pendingIntentLive = PendingIntent.getBroadcast(mContext, 0, intentLive, flags);
        PendingIntent pendingIntentVod = PendingIntent.getBroadcast(mContext, 0, intentVod, flags);
        PendingIntent pendingIntentClip = PendingIntent.getBroadcast(mContext, 0, intentClip, flags);
        PendingIntent pendingIntentSchedule = PendingIntent.getBroadcast(mContext, 0, intentSchedule, flags);

        remoteViews.setOnClickPendingIntent(R.id.layout_logo, pendingIntentLogo);
        remoteViews.setOnClickPendingIntent(R.id.btn_setting, pendingIntentSetting);
        remoteViews.setOnClickPendingIntent(R.id.btn_live, pendingIntentLive);
        remoteViews.setOnClickPendingIntent(R.id.btn_vod, pendingIntentVod);
        remoteViews.setOnClickPendingIntent(R.id.btn_clip, pendingIntentClip);
        remoteViews.setOnClickPendingIntent(R.id.btn_schedule, pendingIntentSchedule);

        // The views go to every instance of this provider, found by its component name, not only
        // to the ids passed to onUpdate. So a settings broadcast restyles all placed widgets at
        // once.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(mContext, getClass()));
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget broadcasts into onUpdate, onDeleted, onEnabled
        // and onDisabled calls before the custom actions below are matched.
        super.onReceive(context, intent);
        String action = intent.getAction();
        LoggingUtil.INSTANCE.debug(">> action = " + action);
        // Actions not listed have no effect here beyond whatever the base class already did.
        switch (action) {
            case "widget_action_logo":
                moveHome(context);
                break;
            case "widget_action_setting":
                showSettingActivity(context);
                break;
            case "widget_action_live":
                moveLiveHome(context);
                break;
            case "widget_action_vod":
                moveVodHome(context);
                break;
            case "widget_action_clip":
                moveClipHome(context);
                break;
            case "widget_action_schedule":
                moveSchedule(context);
                break;
            // A widget resize, reported as this options broadcast, and changes to the skin or
            // transparency settings all rebuild the views from the current preferences.
            case "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS":
            case "widget_common_action_skin_change":
            case "widget_common_action_skin_transparency":
                initUI(context);
                break;
        }
    }

    private void moveHome(Context context) {
        LoggingUtil.INSTANCE.debug();

        // A receiver's context is not an Activity, so NEW_TASK is needed to start an activity from
        // it. Here the splash screen opens the app.
        Intent launchIntent = new Intent(context, SplashActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

    private void showSettingActivity(Context context) {
        LoggingUtil.INSTANCE.debug();

        Intent intent = new Intent(context, WidgetSettingActivity.class);
        // CLEAR_TASK with NEW_TASK replaces any existing task, and the type extra marks this
        // launch as coming from the regular widget.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("intent_extra_widget_type_key", "intent_extra_widget_type_normal");
        context.startActivity(intent);
    }

    private void moveLiveHome(Context context) {
        LoggingUtil.INSTANCE.debug();

        // The live, VOD and clip buttons all start PendingActivity and differ only in the
        // destination value stored under the shared pending key.
        Intent intent = new Intent(context, PendingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_live_home");
        context.startActivity(intent);
    }

    private void moveVodHome(Context context) {
        LoggingUtil.INSTANCE.debug();

        Intent intent = new Intent(context, PendingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_vod_home");
        context.startActivity(intent);
    }

    private void moveClipHome(Context context) {
        LoggingUtil.INSTANCE.debug();

        Intent intent = new Intent(context, PendingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_clip_home");
        context.startActivity(intent);
    }

    private void moveSchedule(Context context) {
        LoggingUtil.INSTANCE.debug();

        Intent intent = new Intent(context, PendingActivity.class);
        // Unlike the live, VOD and clip launches, the schedule launch also clears the existing
        // task before starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("intent_extra_widget_pending_key", "intent_extra_widget_pending_schedule");
        context.startActivity(intent);
    }

}
