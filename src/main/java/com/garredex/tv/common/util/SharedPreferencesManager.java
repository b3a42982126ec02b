/*
 * Keeps app settings and small pieces of state in one Android SharedPreferences file, which the
 * constructor opens and stores in sp. Each setter opens an editor, writes one key (two for the
 * quiet-time start and end), and commits synchronously. Each getter reads its key with a fixed
 * default. Every method except the two generic boolean ones at the end wraps its work in
 * try/catch. So if the open failed (sp left null), the stored type does not match, or a write
 * throws, setters do nothing and getters return their default. Billing retry data is kept as a
 * Gson JSON string, and cookies as a string set.
 */
package com.garredex.tv.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garredex.commonlib.util.LoggingUtil;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Android hands back the same SharedPreferences object for the same file name within a process, so
 * separate instances of this manager read and write the same data.
 */
public class SharedPreferencesManager
{
    /**
     * Stays null if getSharedPreferences throws in the constructor; every later call then hits a
     * NullPointerException, which the per-method catch turns into a no-op or a default.
     */
    private SharedPreferences sp = null;

    /**
     * File name passed to getSharedPreferences; changing this string points at a fresh empty file,
     * and every getter then returns its default.
     */
    private static final String JTBC_NOW_PREFERENCE = "jtbc_now_preference";
    /**
     * Only removeLogInInfo touches this key; no method here writes it.
     */
    private static final String SP_LI_INFO = "sp_li_info";
    private static final String SP_GUIDE_MAIN = "sp_guide_main";
    private static final String SP_GUIDE_ARCHIVE = "sp_guide_archive";
    /**
     * The key strings are the names on disk, so altering any of them orphans values already saved
     * and the matching getter falls back to its default.
     */
    private static final String SP_TEST_SERVER_LIST = "sp_test_server_list";//테스트모드 저장용
    private static final String SP_WIDGET_SETTING_SKIN_KEY= "sp_widget_setting_skin_key";
    private static final String SP_WIDGET_SETTING_TRANSPARENCY_VALUE ="sp_widget_setting_transparency_value";
    private static final String SP_WIDGET_WIDE_SETTING_SKIN_KEY= "sp_widget_wide_setting_skin_key";
    private static final String SP_WIDGET_WIDE_SETTING_TRANSPARENCY_VALUE ="sp_widget_wide_setting_transparency_value";
    private static final String SP_SEARCH_HISTORY_AUTO_SAVE = "sp_search_history_auto_save";
	/**
	 * Not a key: the default string returned by both skin getters when no skin was saved.
	 */
	private static final String SP_WIDGET_SETTING_SKIN_VALUE_DARK = "sp_widget_setting_skin_key_dark";
    /**
     * The stored string differs slightly from the constant name; it must stay as is to keep
     * reading values saved under it.
     */
    private static final String SP_SETTING_3G_LTE_USE_KEY = "sp_setting_3g_let_use_key";
    private static final String SP_FACEBOOK_SHARE = "sp_facebook_share";
    private static final String SP_TWITTER_SHARE = "sp_twitter_share";
    private static final String SP_ROOP_PLAY = "sp_roop_play";
    /**
     * Holds epoch milliseconds as a long.
     */
    private static final String SP_LAST_CONNECT_DAY = "sp_last_connect_day";
    /**
     * Holds a string produced by Util rather than a number, so it is compared as text by callers.
     */
    private static final String SP_SHOW_PROMOTION_DAY = "sp_show_promotion_day";

    private static final String SP_PUSH_TOKEN = "sp_push_token";

    private static final String SP_LAST_MAIN_TAB_POSITION = "sp_last_main_tab_position";

    // 단말고유키
    private static final String SP_DEVICE_KEY = "sp_device_key";

    // 알림설정 적용여부
    private static final String SP_CHECK_PUSH_AGREE = "sp_check_push_agree";
    // 이벤트 알림 동의여부
    private static final String SP_EVENT_NOTI = "sp_event_noti";

    // 예절 모드
    private static final String SP_ETIQUETTE = "sp_etiquette";
    /**
     * The quiet-time start and end are kept as separate hour and minute ints; the start reads as
     * 0:00 and the end as 8:00 when nothing was saved.
     */
    private static final String SP_ETIQUETTE_START_TIME_H = "sp_etiquette_start_time_h";
    private static final String SP_ETIQUETTE_START_TIME_M = "sp_etiquette_start_time_m";
    private static final String SP_ETIQUETTE_END_TIME_H = "sp_etiquette_end_time_h";
    private static final String SP_ETIQUETTE_END_TIME_M = "sp_etiquette_end_time_m";

    // 앱 최초 실행여부
    private static final String SP_FIRST_START_APP = "sp_first_start_app";

    //처음 실행할 때 인트로 가이드 보여줄 것인지
    private static final String SP_INTRO_GUIDE = "sp_intro_guide";

    // 비디오 화질 설정관련
    private static final String SP_VIDEO_QUALITY = "sp_video_quality";

    /**
     * Caption and speed keep display labels as strings, with defaults supplied in their getters.
     */
    private static final String SP_VIDEO_CAPTION = "sp_video_caption";
    private static final String SP_VIDEO_SPEED = "sp_video_speed";

    private static final String SP_CLIP_VIDEO_QUALITY = "sp_clip_video_quality";
    
    // 아카이브 화질 저장
    private static final String SP_ARCHIVE_VIDEO_QUALITY = "sp_archive_video_quality";

    // vod 화질 저장
    private static final String SP_VOD_VIDEO_QUALITY = "sp_vod_video_quality";

    // 쿠키 저장
    private static final String SP_COOKIES = "sp_cookies";

    // 빌링 재시도 데이터 저장
    private static final String SP_BILLING_DATA = "sp_billing_data";

    /**
     * Mode 0 is Context.MODE_PRIVATE. A null context throws inside the try and leaves sp null.
     */
    public SharedPreferencesManager(Context context)
    {
        try
        {
            sp = context.getSharedPreferences(JTBC_NOW_PREFERENCE, 0);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Deletes the entry keyed by SP_LI_INFO; removing a missing key is harmless.
     */
    public void removeLogInInfo()
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.remove(SP_LI_INFO);
            // commit() writes to disk synchronously on the calling thread, and its boolean result
            // is ignored here and in every setter.
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    public void setIsShowMainGuide(boolean isShow)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_GUIDE_MAIN, isShow);
            editor.commit();
        }catch(Exception e)
        {
        }
    }


    /**
     * Returns false both when the key was never written and when the read throws, because result
     * starts at the same default.
     */
    public boolean isShowMainGuide()
    {
        boolean result = false;
        try{

            result = sp.getBoolean(SP_GUIDE_MAIN, false);
        }catch(Exception e)
        {
        }
        return result;
    }

    public void setIsShowPermission(boolean isShow)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            // Uses a literal key rather than a constant; it must match the literal in
            // isShowPermission exactly or the two would read and write different entries.
            editor.putBoolean("sp_permission", isShow);
            editor.commit();
        }catch(Exception e)
        {
        }
    }


    public boolean isShowPermission()
    {
        boolean result = false;
        try{

            result = sp.getBoolean("sp_permission", false);
        }catch(Exception e)
        {
        }
        return result;
    }


    public void setServer(String server)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_TEST_SERVER_LIST, server);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    /**
     * An empty string means no server was saved, and it is also returned when the read fails.
     */
    public String getServer()
    {
        String result = "";

        try{

            // A stored value of another type makes getString throw ClassCastException, which is
            // caught, leaving the empty default.
            result = sp.getString(SP_TEST_SERVER_LIST, "");
        }catch(Exception e)
        {

        }

        return result;
    }


    /**
     * Same pattern as the main-guide flag, on its own key.
     */
    public void setIsShowArchiveGuide(boolean isShow)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_GUIDE_ARCHIVE, isShow);
            editor.commit();
        }catch(Exception e)
        {
        }
    }


    public boolean isShowArchiveGuide()
    {
        boolean result = false;
        try{

            result = sp.getBoolean(SP_GUIDE_ARCHIVE, false);
        }catch(Exception e)
        {
        }
        return result;
    }


    public void setSearchHistoryAutoSaveState(boolean isSave)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_SEARCH_HISTORY_AUTO_SAVE, isSave);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    /**
     * Unlike the guide flags, this one defaults to true, so auto-save is on until explicitly
     * turned off.
     */
    public boolean getSearchHistoryAutoSaveState()
    {
        boolean result = true;

        try{

            result = sp.getBoolean(SP_SEARCH_HISTORY_AUTO_SAVE, true);
        }catch(Exception e)
        {

        }

        return result;
    }

    //위젯 스킨값 설정 저장
    public void setWidgetSettingSkinValue(String strSkinValue)
    {
        try{

            // The string is stored unchecked; any value a caller passes becomes what
            // getWidgetSettingSkinValue returns.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_WIDGET_SETTING_SKIN_KEY, strSkinValue);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    //위젯 스킨값 설정 반환
    public String getWidgetSettingSkinValue()
    {
        // The initial value and the getString default are the same constant, so a missing key and
        // a failed read give the same result.
        String result = SP_WIDGET_SETTING_SKIN_VALUE_DARK;//default값;

        try{

            result = sp.getString(SP_WIDGET_SETTING_SKIN_KEY, SP_WIDGET_SETTING_SKIN_VALUE_DARK);
        }catch(Exception e)
        {

        }

        return result;
    }

    //위젯 투명도 설정 저장
    public void setWidgetTransparencyValue(int transparencyValue)
    {
        try{

            // No range check is made, so any int, including negatives or values above 100, is kept
            // as given.
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(SP_WIDGET_SETTING_TRANSPARENCY_VALUE, transparencyValue);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    //위젯 투명도 설정 반환
    public int getWidgetTransparencyValue()
    {
        // Both the initial value and the read default are 100, so fresh installs read 100 until a
        // value is saved.
        int result = 100;//default값;

        try{

            result = sp.getInt(SP_WIDGET_SETTING_TRANSPARENCY_VALUE, 100);
        }catch(Exception e)
        {

        }

        return result;
    }

    //와이드 위젯 스킨값 설정 저장
    public void setWidgetWideSettingSkinValue(String strSkinValue)
    {
        try{

            // The wide widget keeps its own skin key, independent of the regular widget's setting.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_WIDGET_WIDE_SETTING_SKIN_KEY, strSkinValue);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    //와이드 위젯 스킨값 설정 반환
    public String getWidgetWideSettingSkinValue()
    {
        // Shares the dark default constant with the regular widget, so both read the same value
        // before any save.
        String result = SP_WIDGET_SETTING_SKIN_VALUE_DARK;//default값;

        try{

            result = sp.getString(SP_WIDGET_WIDE_SETTING_SKIN_KEY, SP_WIDGET_SETTING_SKIN_VALUE_DARK);
        }catch(Exception e)
        {

        }

        return result;
    }

    //와이드 위젯 투명도 설정 저장
    public void setWidgetWideTransparencyValue(int transparencyValue)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(SP_WIDGET_WIDE_SETTING_TRANSPARENCY_VALUE, transparencyValue);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    //와이드 위젯 투명도 설정 반환
    public int getWidgetWideTransparencyValue()
    {
        int result = 100;//default값;

        try{

            // Separate key from the regular widget transparency; the default is likewise 100.
            result = sp.getInt(SP_WIDGET_WIDE_SETTING_TRANSPARENCY_VALUE, 100);
        }catch(Exception e)
        {

        }

        return result;
    }

    //3g or lte 사용
    public void setSetting3gLTEUse(boolean isFlag)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_SETTING_3G_LTE_USE_KEY, isFlag);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    //3g or lte 사용
    public boolean getSetting3gLTEUse()
    {
        // Defaults to true, so mobile-network use counts as allowed until a false is saved.
        boolean result = true;

        try{

            result = sp.getBoolean(SP_SETTING_3G_LTE_USE_KEY, true);
        }catch(Exception e)
        {

        }

        return result;
    }

    // facebook 공유
    public void setFacebookShare(boolean isFlag)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_FACEBOOK_SHARE, isFlag);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    public boolean getFacebookShare()
    {
        // Both share flags default to false when never set or when the read fails.
        boolean result = false;

        try{

            result = sp.getBoolean(SP_FACEBOOK_SHARE, false);
        }catch(Exception e)
        {

        }

        return result;
    }

    // twitter 공유
    public void setTwitterShare(boolean isFlag)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_TWITTER_SHARE, isFlag);
            editor.commit();
        }catch(Exception e)
        {
        }
    }

    public boolean getTwitterShare()
    {
        boolean result = false;

        try{

            result = sp.getBoolean(SP_TWITTER_SHARE, false);
        }catch(Exception e)
        {

        }

        return result;
    }

    // 반복재생
    public void setRoopPlay(boolean isFlag)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_ROOP_PLAY, isFlag);
            editor.commit();
        }catch(Exception e)
        {
            // From here on, catch blocks print the stack trace instead of swallowing the exception
            // silently; the returned value is unaffected.
            e.printStackTrace();
        }
    }

    public boolean isRoopPlay()
    {
        // Defaults to true, so repeat playback counts as on for a fresh install.
        boolean result = true;

        try{

            result = sp.getBoolean(SP_ROOP_PLAY, true);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    // 마지막 접속 시간
    public void setLastConnectDay()
    {
        // The timestamp is taken before the try, so it reflects the moment of the call even if the
        // write then fails.
        long lastDay = System.currentTimeMillis();
        try{

            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(SP_LAST_CONNECT_DAY, lastDay);
            editor.commit();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public long getLastConnectDay()
    {
        // A missing key reads as the current time, so for a fresh install getLastConnectDay()
        // minus System.currentTimeMillis() comes out as about 0, not as a large gap.
        long result = System.currentTimeMillis();

        try{

            // currentTimeMillis is called a second time for the getString default; the two reads
            // can differ by a few milliseconds.
            result = sp.getLong(SP_LAST_CONNECT_DAY, System.currentTimeMillis());
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    //홍보 확인 시간
    public void setShowPromotionDay()
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            // Stores whatever Util.getToDayTimeString returns at the time of the call.
            editor.putString(SP_SHOW_PROMOTION_DAY, Util.getToDayTimeString());
            editor.commit();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getShowPromotionDay()
    {
        // Computed first and also passed as the getString default, so a missing key and a failed
        // read both yield the Util.getYesterdayTimeString value instead of an empty string.
        String result = Util.getYesterdayTimeString();

        try{

            result = sp.getString(SP_SHOW_PROMOTION_DAY, result);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    public void setPushToken(String token)
    {
        try{

            SharedPreferences.Editor editor = sp.edit();
            // A null token is accepted; Android treats putString with null like removing the key,
            // so getPushToken then returns the empty default.
            editor.putString(SP_PUSH_TOKEN, token);
            editor.commit();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getPushToken()
    {
        String token = "";
        try
        {
            token = sp.getString(SP_PUSH_TOKEN, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return token;
    }

    public void saveLastTabPosition(int position)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(SP_LAST_MAIN_TAB_POSITION, position);
            editor.commit();
            // Logs only after commit returns, so an exception in edit or commit skips the log
            // line.
            Util.e("saveLastTabPosition", String.valueOf(position));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 on a missing key and on any exception, so callers cannot tell the first tab from a
     * failed read.
     */
    public int getLastTabPosition()
    {
        try
        {
            return sp.getInt(SP_LAST_MAIN_TAB_POSITION, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public void saveDeviceKey(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            // As with the token, a null value removes the key, and getDeviceKey then returns an
            // empty string.
            editor.putString(SP_DEVICE_KEY, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getDeviceKey()
    {
        try
        {
            // An empty string means no key has been saved yet.
            return sp.getString(SP_DEVICE_KEY, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public void setIsCheckPushAgree(boolean value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_CHECK_PUSH_AGREE, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to false: the push-agreement check counts as not yet done until set.
     */
    public boolean isCheckPushAgree()
    {
        try
        {
            return sp.getBoolean(SP_CHECK_PUSH_AGREE, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    public void setIsNotificationAgree(boolean value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_EVENT_NOTI, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isNotificationAgree()
    {
        try
        {
            // Unlike the other agreement flag, this one defaults to true both on a missing key and
            // on failure.
            return sp.getBoolean(SP_EVENT_NOTI, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return true;
    }

    public void setIsEtiquette(boolean value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_ETIQUETTE, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isEtiquette()
    {
        try
        {
            // Quiet mode is off until explicitly enabled.
            return sp.getBoolean(SP_ETIQUETTE, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    public void setEtiquetteStart(int hour, int min)
    {
        try
        {
            // Hour and minute go into one editor and one commit, so both are saved together or
            // neither is. No range check is made on either.
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(SP_ETIQUETTE_START_TIME_H, hour);
            editor.putInt(SP_ETIQUETTE_START_TIME_M, min);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public int getEtiquetteStartHour()
    {
        try
        {
            // The start hour and minute each default to 0, giving 0:00 for a fresh install.
            return sp.getInt(SP_ETIQUETTE_START_TIME_H, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public int getEtiquetteStartMin()
    {
        try
        {
            return sp.getInt(SP_ETIQUETTE_START_TIME_M, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public void setEtiquetteEnd(int hour, int min)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            // Saved as a pair in one commit, the same way as the start time.
            editor.putInt(SP_ETIQUETTE_END_TIME_H, hour);
            editor.putInt(SP_ETIQUETTE_END_TIME_M, min);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public int getEtiquetteEndHour()
    {
        try
        {
            // Defaults to 8, so the unsaved quiet window runs from 0:00 to 8:00.
            return sp.getInt(SP_ETIQUETTE_END_TIME_H, 8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 8;
    }

    public int getEtiquetteEndMin()
    {
        try
        {
            // The minute defaults to 0, completing the 8:00 default end.
            return sp.getInt(SP_ETIQUETTE_END_TIME_M, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public void setIsFirstStartApp(boolean value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_FIRST_START_APP, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isFirstStartApp()
    {
        try
        {
            // Reads true until setIsFirstStartApp(false) is saved, and also on a failed read.
            return sp.getBoolean(SP_FIRST_START_APP, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return true;
    }

    public void setIsShowIntroGuide(boolean value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(SP_INTRO_GUIDE, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isShowIntroGuide()
    {
        try
        {
            // Also defaults to true, so the intro guide counts as due on a fresh install.
            return sp.getBoolean(SP_INTRO_GUIDE, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return true;
    }

    public void setVideoQuality(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_VIDEO_QUALITY, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getVideoQuality()
    {
        try
        {
            // The three quality getters each return an empty string when no choice was saved for
            // that content type.
            return sp.getString(SP_VIDEO_QUALITY, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public void setArchiveVideoQuality(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_ARCHIVE_VIDEO_QUALITY, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getArchiveVideoQuality()
    {
        try
        {
            return sp.getString(SP_ARCHIVE_VIDEO_QUALITY, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public void setVodVideoQuality(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_VOD_VIDEO_QUALITY, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getVodVideoQuality()
    {
        try
        {
            return sp.getString(SP_VOD_VIDEO_QUALITY, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public String getVideoSpeed()
    {
        try
        {
            // A missing key returns the label "1.0x(기본)", but a failed read returns an empty
            // string, so the two cases give different values.
            return sp.getString(SP_VIDEO_SPEED, "1.0x(기본)");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public void setVideoSpeed(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_VIDEO_SPEED, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getVideoCaption()
    {
        try
        {
            // As with speed, the default label "끄기" is returned only on a successful read; the
            // catch path yields an empty string.
            return sp.getString(SP_VIDEO_CAPTION, "끄기");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public void setVideoCaption(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(SP_VIDEO_CAPTION, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setClipVideoQuality(String value)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            // Clip quality has its own key, separate from the video, archive and vod quality keys.
            editor.putString(SP_CLIP_VIDEO_QUALITY, value);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setCookies(HashSet<String> cookies)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            // Passing null acts like removing the key, after which getCookies returns null.
            editor.putStringSet(SP_COOKIES, cookies);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public HashSet<String> getCookies()
    {
        LoggingUtil.INSTANCE.debug();
        try
        {
            // Returns null when no set is saved. The cast needs the stored set to be a HashSet, or
            // the ClassCastException is caught and null is returned. Android requires that the
            // returned set not be modified.
            return (HashSet<String>) sp.getStringSet(SP_COOKIES, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public String getClipVideoQuality()
    {
        try
        {
            return sp.getString(SP_CLIP_VIDEO_QUALITY, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    public void setBillingRetryData(HashMap<String, String> billingData)
    {
        try
        {
            SharedPreferences.Editor editor = sp.edit();
            // Gson turns the map into a JSON object string, for example {"a":"1"} for a one-entry
            // map.
            String jsonStr = new Gson().toJson(billingData);
            // Logs the full JSON before it is written.
            LoggingUtil.INSTANCE.info(">> setBillingRetryData = "+(jsonStr == null ? "null": jsonStr));
            editor.putString(SP_BILLING_DATA, jsonStr);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public HashMap<String, String> getBillingRetryData()
    {
        try
        {
            // An empty string stands for "nothing saved"; Gson.fromJson returns null for empty
            // input, so a missing key yields null.
            String jsonStr = sp.getString(SP_BILLING_DATA, "");
            // The anonymous TypeToken subclass carries the full generic type, so Gson parses into
            // a String-to-String HashMap. Malformed JSON throws, and the catch turns that into
            // null.
            return new Gson().fromJson(jsonStr, new TypeToken<HashMap<String, String>>(){}.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Reached only after an exception, such as a null sp or unparsable stored text.
        return null;
    }

    public void removeBillingRetryData()
    {
        try
        {
            // After this commit, getBillingRetryData returns null until setBillingRetryData is
            // called again.
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(SP_BILLING_DATA);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Takes any key, so it shares a namespace with the constants above; passing a constant's
     * string would overwrite that setting. No try/catch here, so a null sp throws to the caller.
     */
    public void setPreferenceBoolean(String key, boolean value)
    {
        sp.edit().putBoolean(key, value).commit();
    }

    public boolean getPreferenceBoolean(String key, boolean defaultValue)
    {
        // Also uncaught: if the key holds a non-boolean value, SharedPreferences throws
        // ClassCastException to the caller instead of returning defaultValue.
        return sp.getBoolean(key, defaultValue);
    }
}
