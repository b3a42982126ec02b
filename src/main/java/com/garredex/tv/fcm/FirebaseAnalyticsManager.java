/*
 * Keeps one process-wide holder of the FirebaseAnalytics instance and reports which screen the
 * user is viewing. Callers get it through getInstance and pass one of the FA_SCREEN_* names to
 * setCurrentScreen, optionally with a class name that replaces the activity's own class in the
 * report. The analytics instance is created in the constructor and rebuilt lazily if it is ever
 * null.
 */
package com.garredex.tv.fcm;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;

public class FirebaseAnalyticsManager {

    /**
     * Each FA_SCREEN_* value is a screen name sent as-is through setCurrentScreen, so changing a
     * value splits that screen's analytics history under a new name.
     */
    public static final String FA_SCREEN_HAMBURGER = "hamburger";
    public static final String FA_SCREEN_SETTING = "setting";
    public static final String FA_SCREEN_NOTICE = "notice";

    public static final String FA_SCREEN_LIVE_PLAYER = "live_player";

    /* 실시간 화면 */
    public static final String FA_SCREEN_LIVE_MAIN_GLRY = "live_main_glry";
    public static final String FA_SCREEN_LIVE_MAIN_TEXT = "live_main_text";
    public static final String FA_SCREEN_LIVE_DETAIL_ONAIR = "live_detail_onair";
    public static final String FA_SCREEN_LIVE_DETAIL_SOCIAL = "live_detail_social";
    public static final String FA_SCREEN_ALERT = "alert";

    /* VOD 화면 */
    public static final String FA_SCREEN_VOD_MAIN = "vod_main";
    public static final String FA_SCREEN_PROGRAM_CLIP = "program_clip";
    public static final String FA_SCREEN_PROGRAM_VOD = "program_vod";
    public static final String FA_SCREEN_PROGRAM_SCHEDULE = "program_schedule";
    public static final String FA_SCREEN_PROGRAM_INFO = "program_info";

    public static final String FA_SCREEN_VOD_DETAIL = "vod_detail";


    /* 클립 화면 */
    public static final String FA_SCREEN_CLIP_MAIN = "clip_main";
    public static final String FA_SCREEN_CLIP_DETAIL = "clip_detail";
    public static final String FA_SCREEN_VODCLIP_PLAYER = "vodclip_player";

    /* 편성표화면 */
    public static final String FA_SCREEN_SCHEDULE_LIVE_DETAIL_ONAIR = "live_detail";
    public static final String FA_SCREEN_SCHEDULE_LIVE_DETAIL_CH = "live_detail_ch";


    /* 검색화면 */
    public static final String FA_SCREEN_SEARCH_MAIN = "search_main";
    public static final String FA_SCREEN_SEARCH_RESULT = "search_result";


    /* 다시보기화면 */
    public static final String FA_SCREEN_LIST_PROGRAM_HOT = "list_program_hot";
    public static final String FA_SCREEN_LIST_PROGRAM_UPDATE = "list_program_update";
    public static final String FA_SCREEN_LIST_PROGRAM_GENRE = "list_program_genre";
    public static final String FA_SCREEN_LIST_PROGRAM_NAME = "list_program_name";
    public static final String FA_SCREEN_LIST_NEW_VOD = "list_new_vod";
    public static final String FA_SCREEN_LIST_NEW_CLIP = "list_new_clip";
    public static final String FA_SCREEN_LIST_NEW_ALL = "list_new_all";
    public static final String FA_SCREEN_LIST_NEWS_VOD = "list_news_vod";
    public static final String FA_SCREEN_LIST_NEWS_CLIP = "list_news_clip";
    public static final String FA_SCREEN_LIST_NEWS_ALL = "list_news_all";
    public static final String FA_SCREEN_LIST_THEME_VOD= "list_theme_vod";
    public static final String FA_SCREEN_LIST_THEME_CLIP= "list_theme_clip";
    public static final String FA_SCREEN_LIST_FREE_VOD = "list_free_vod";
    public static final String FA_SCREEN_EVENT = "event";

    private boolean isLog = true;

    /**
     * Lazily created by getInstance and shared by every later caller.
     */
    public static FirebaseAnalyticsManager mFirebaseAnalyticsManager;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The Context given on first creation; it is used only to obtain FirebaseAnalytics.
     */
    private Context mContext;

    /**
     * The context matters only on the first call, which creates the instance; later calls ignore
     * it and return the same object. A null context falls back to the application context, so the
     * instance can be created without an Activity.
     */
    public static FirebaseAnalyticsManager getInstance(Context context) {
        if (context == null) {
            context = JTBCNowApplication.getInstance().getApplicationContext();
        }
        if (mFirebaseAnalyticsManager == null) {
            mFirebaseAnalyticsManager = new FirebaseAnalyticsManager(context);
        }
        return mFirebaseAnalyticsManager;
    }

    /**
     * The constructor is public, so instances created directly are separate from the one
     * getInstance shares.
     */
    public FirebaseAnalyticsManager(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

    }

    ///////////////////////////////////////////////
    // screen log
    ///////////////////////////////////////////////
    public void setCurrentScreen(Activity activity, String screenName) {
        LoggingUtil.INSTANCE.info(">> screenName=" + screenName);

        // Rebuilds the analytics instance from the stored context if it is missing, so logging
        // does not fail on a null reference.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }

        // A null class override makes Firebase report the activity's own class name next to the
        // screen name.
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null /* class override */);
    }

    /**
     * Use this overload when several logical screens share one activity, so the report shows the
     * given class name instead.
     */
    public void setCurrentScreen(Activity activity, String screenName, String className) {
        LoggingUtil.INSTANCE.info(">> screenName=" + screenName + ", overClass=" + className);

        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }

        mFirebaseAnalytics.setCurrentScreen(activity, screenName, className /* class override */);
    }


}
