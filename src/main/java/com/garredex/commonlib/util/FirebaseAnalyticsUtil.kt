/*
 * Sends app and player events to Firebase Analytics, each carrying a single parameter. PARAM,
 * VALUE and EVENT supply the strings for parameter keys, values and event names. Setting
 * isPlayerFullscreen rewrites VALUE.CHECK_FULLSCREEN, and logEventPlayerBtnAction prefixes its
 * value with that string, so the fullscreen flag must be updated before button events are logged.
 * The player helpers turn an integer player type into event names through EVENT.PLAYER_APP and
 * EVENT.PLAYER_APP_SCREEN. A type missing from those maps logs under an empty event name. Every
 * logging path writes a LoggingUtil line before calling Firebase.
 */
package com.garredex.commonlib.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.json.JSONException
import org.json.JSONObject

object FirebaseAnalyticsUtil
{
    // Strings used as bundle keys; getHomeClickMenuParam also returns some of them as values.
    object PARAM
    {
        // JSON field that logEvent(strJson) reads to get the bundle key, not a key that is itself
        // sent.
        const val PARAM = "param"

        const val CLIP_BANNER = "Clip_Banner"
        const val CLIP_SMALL = "Clip"
        const val MW = "MW"

        const val BEFORE10SEC = "before10sec"
        const val AFTER10SEC = "after10sec"
        const val PAUSE = "pause"
        const val SPEED = "speed"
        const val PI = "PI"
        const val CC = "CC"
        const val CC_A = "CC_a"
        const val RESOLUTION = "Resolution"
        const val RESOLUTION_A = "Resolution_a"
        const val FPLAYER = "Fplayer"
        const val FPLAYER_A = "Fplayer_a"
        const val PPLAYER = "Pplayer"
        const val PPLAYER_A = "Pplayer_a"
        const val SHARE = "Share"
        const val SHARE_A = "Share_a"
        const val PAUSE_A = "pause_a"
        const val PLAY = "play"

        const val MENU = "Menu"
        const val PROGRAM = "Program"
        const val VOD = "VOD"
        const val VOD_SMALL = "Vod"
        const val CLIP = "CLIP"
        const val TVCLIPS = "TVCLIPS"
        const val TVCLIPS_SMALL = "Tvclips"
        const val LIVE = "Live"
        const val SCHEDULE = "Schedule"
        const val SCHEDULE1 = "schedule1"
        const val SCHEDULE1_A = "schedule1_a"
        const val SCHEDULE2 = "schedule2"
        const val SCHEDULE2_A = "schedule2_a"
        const val ONAIR = "Onair"
        const val NOTI = "Noti"
        const val MYPAGE_ID = "Mypage_id"
        const val MYPAGE = "Mypage"
        const val SEARCH_TEXT = "Search_text"
        const val SEARCH = "Search"
        const val PAY = "Pay"
        const val EVENT = "Event"
        const val EVENT_LIST = "Event_List"
        const val EVENT_WINNER = "Event_Winner"
        const val PURCHASE = "Purchase"
        const val PURCHASE_SMALL = "purchase"
        const val CS = "Cs"
        const val LOGIN = "Login"
        const val HOTKEYWORD = "hotkeyword"
        const val TIME = "Time"
        const val DATA = "Data"
        const val CACHE = "cache"
        const val AUTOPLAY = "AUTOPLAY"
        const val ALERT = "Alert"
        const val LOGOUT = "Logout"
        const val DEFECTION = "DEFECTION"
        const val SETTING = "Setting"

        const val PROGRAM_VOD = "Program_Vod"
        const val PROGRAM_CLIP = "Program_Clip"
        const val PROGRAM_CLICK_INFO = "Program_Click_Info"
        const val PROGRAM_CLICK_VOD = "Program_Click_Vod"
        const val PROGRAM_CLICK_CLIP = "Program_Click_Clip"
        const val PROGRAM_CLICK_SCHEDULE = "Program_Click_Schedule"

        const val START = "start"
        const val QUARTER = "quarter"
        const val HALF = "HALF"
        const val THREEQUARTERS = "threequarters"
        const val COMPLETE = "complete"
        const val FULL = "full"
        const val ACTION = "action"
        const val GESTURE = "gesture"
        const val BTN = "btn"
        const val SERIES = "series"
        const val TYPE = "Type"
        const val VOD_FREE = "Vod_FREE"

        const val RECOMMEND = "recommend"
        const val LIVE_RECOMMEND = "Live_Recommend"

        const val VOD_HOT = "Vod_HOT"
        const val VOD_LATEST = "Vod_Latest"
        const val VOD_BEST = "VOD_Best"
        const val VOD_THEME = "Vod_Theme"
        const val VOD_GENRE = "Vod_Genre"
        const val VOD_BANNER = "Vod_Banner"
        const val CLIP_NEWS = "Clip_News"
        const val CLIP_LATEST = "Clip_Latest"
        const val CLIP_RECOMMEND = "Clip_Recommend"
        const val CLIP_HOT = "Clip_Hot"
        const val CLIP_DO = "Clip_Do"
        const val NOW_CHANNEL = "Now_Channel"
        const val GOING_TOP = "Going_Top"
        const val PROMOTION_BANNER = "Promotion_banner"
        const val LIVE_CLICK_NOW = "Live_Click_Now"
        const val SCHEDULE1_CLICK = "Schedule1_Click"

        const val CHANNEL = "Channel"
        const val LIVEPLAY_SIDE = "LivePlay_Side"
    }

    // Strings sent as parameter values.
    object VALUE
    {
        const val REWIND = "rewind"
        const val PAUSE = "pause"
        const val PLAY = "play"
        const val FASTFORWARD = "fastforward"
        const val FULLSCREEN = "fullscreen"
        const val SHARE = "share"
        const val MINIPLAYER = "miniplayer"
        const val MINI_PLAYER = "mini_player"
        const val PIP_PLAYER = "pip_player"
        const val REPLAY = "replay"

        const val ON = "On"
        const val OFF = "Off"

        const val FREE = "FREE"
        const val FREE_SMALL = "free"
        const val PAY = "pay"
        const val CC_ON = "CC_On"
        const val CC_OFF = "CC_Off"

        const val NEW = "NEW"
        const val NEWS = "NEWS"
        const val JTBC = "JTBC"
        const val JTBC2 = "JTBC2"
        const val JTBC4 = "JTBC4"
        const val LIVE_ = "Live_"
        const val CLIP_DO_ = "Clip_Do_"
        const val PROGRAM = "PROGRAM"
        const val VOD_GENRE_ = "Vod_Genre_"
        const val THEME = "THEME"
        const val PROGRAM_VOD_ = "Program_Vod_"
        const val PROGRAM_CLIP_ = "Program_Clip_"

        const val MINI_PLAYER_CLOSE = "miniplayer_close"
        const val MINI_PLAYER_ORIGINAL = "miniplayer_original"

        const val FULL_PLAYER = "full_player"
        const val ORIGINAL_PLAYER = "original_player"
        const val QUALITY_ = "quality_"

        const val FULLSCREEN_CANCEL = "fullscreen_cancel"
        const val ROTATE = "rotate"
        const val ROTATE_CANCEL = "rotate_cancel"
        const val SWIPE_UP = "swipe_up"
        const val SWIPE_DOWN = "swipe_down"
        const val SWIPE_CANCEL = "swipe_cancel"

        const val CLIP_HOT_ = "Clip_Hot_"
        const val CLIP_RECOMMEND_ = "Clip_Recommend_"
        const val CLIP_LATEST_ = "Clip_Latest_"
        const val CLIP_BANNER_ = "Clip_Banner_"
        const val CLIP_NEWS_ = "Clip_News_"

        const val CONTENT = "content"
        const val EPISODE = "episode"

        // JSON field that logEvent(strJson) reads to get the value string.
        const val VALUE = "value"
        const val VOD_HOT_ = "Vod_Hot_"
        const val VOD_FREE_ = "Vod_Free_"
        const val SPEED = "speed_"

        const val HOME = "HOME"
        const val MAIN = "MAIN"
        const val SHARE_COMPLETE = "share_complete"

        const val EVENT_LIST_EVENT = "Event_List_event"
        const val EVENT_WINNER_EVENT = "Event_Winner_event"
        const val VOD_LATEST_ = "Vod_Latest_"
        const val VOD_BEST_ = "Vod_Best_"
        const val VOD_THEME_ = "Vod_Theme_"
        const val SHARE_FACEBOOK_ = "Share_Facebook_"
        const val SHARE_TWITTER_ = "Share_Twitter_"
        const val SHARE_KAKAO_ = "Share_Kakao_"
        const val BACK = "back"
        const val NEXT = "next"
        const val PREV = "prev"
        const val CONTENT_CLOSE = "content_close"
        const val SUBTITLE_KOREAN = "subtitle_korean"
        const val SUBTITLE_CLOSED = "subtitle_closed"
        const val VOD_PLAY_SERIES_ = "VodPlay_Series_"
        const val VOD_PLAY_RECOMMEND_ = "VodPlay_Recommend_"
        const val SCHEDULE1_CLICK_ = "Schedule1_Click_"
        const val Y = "Y"
        const val PUSH_CLICK_CLOSE = "Push_Click_close"
        const val PUSH_CLICK_OPEN = "Push_Click_open"
        const val SETTING = "setting"

        // Prefix put before player button values while the player is fullscreen
        var CHECK_FULLSCREEN: String = ""
    }

    // Event names, plus the JSON field that holds the event name.
    object EVENT
    {
        // JSON field name read by logEvent(strJson), not an event that is sent.
        const val EVENT_NAME = "eventName"
        const val LIVEPLAY = "LivePlay"
        const val VODPLAY = "VodPlay"
        const val BANNER_VIEW = "Banner_View"
        const val LIVE_VIEW = "Live_View"
        const val VOD_VIEW = "Vod_View"
        const val VODPLAY_VIEW = "VodPlay_View"
        const val PROGRAM = "Program"

        const val HOME_CLICK = "Home_Click"
        const val MENU_CLICK = "Menu_Click"
        const val PROGRAM_CLICK = "Program_Click"
        const val LIVE_CLICK = "Live_Click"
        const val SCHEDULE1 = "Schedule1"
        const val CLIP = "CLIP"
        const val SEARCH = "Search"
        const val SETTING_CLICK = "Setting_Click"

        const val LIVEPLAY_CLICK = "LivePlay_Click"
        // Built from other constants by string templates, e.g. LIVEPLAY_SETTING_RESOLUTION expands
        // to "LivePlay_Setting_Resolution" and VOD_SETTING_SHARE to "Vod_Setting_Share".
        const val LIVEPLAY_WATCH = "${LIVEPLAY}_Watch"
        const val LIVEPLAY_SETTING = "${LIVEPLAY}_Setting"
        const val LIVEPLAY_SETTING_CC = "${LIVEPLAY_SETTING}_CC"
        const val LIVEPLAY_SETTING_RESOLUTION = "${LIVEPLAY_SETTING}_Resolution"
        const val LIVE_NOW = "Live_Now"
        const val LIVE_RECOMMEND = "Live_Recommend"
        const val LIVE_COMMENT = "Live_Comment"
        const val VOD_SETTING = "Vod_Setting"
        const val VOD_SETTING_SHARE = "${VOD_SETTING}_Share"
        const val VOD_SETTING_CC = "${VOD_SETTING}_CC"
        const val VOD_SETTING_RESOLUTION = "${VOD_SETTING}_Resolution"
        const val VOD_WATCH = "Vod_Watch"

        const val VODPLAY_CLICK = "${VODPLAY}_Click"
        const val VODPLAY_COMPLETE = "${VODPLAY}_Complete"
        const val EVENT_VIEW = "Event_View"
        const val PUSH_CLICK = "Push_Click"
        const val BUTTON_CLICK = "Button_Click"

        const val ONAIR_PLAYER_APP = "onair_player_app"
        const val ONAIR_PLAYER_APP_SCREEN = "onair_player_app_screen"

        // Player type -> event name
        val PLAYER_APP = mapOf(
            0 to ONAIR_PLAYER_APP,
            2 to "vod_player_app",
            3 to "clip_player_app"
        )

        // Uses the same keys as PLAYER_APP (0, 2 and 3); type 1 or any other key has no entry, so
        // the helpers below fall back to "".
        val PLAYER_APP_SCREEN = mapOf(
            0 to ONAIR_PLAYER_APP_SCREEN,
            2 to "vod_player_app_screen",
            3 to "clip_player_app_screen"
        )

    }

    // The backing field is written after the prefix, so both always change together in one
    // assignment.
    var isPlayerFullscreen: Boolean = false
        set(value) {
            VALUE.CHECK_FULLSCREEN = if (value) "${VALUE.FULLSCREEN}_" else ""
            field = value
        }

    // Obtained once, when this object is first accessed.
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    @Throws(JSONException::class)
    fun logEvent(strJson: String) {

        LoggingUtil.info(">> strJson = $strJson")

        JSONObject(strJson).apply {
            val eventName = getString(EVENT.EVENT_NAME) // LivePlay, VodPlay 등등
            val paramName = getString(PARAM.PARAM) // btn, gesture 등등
            val value = getString(VALUE.VALUE) // mini_player, Vod_Hot_3423, etc

            // The bundle holds one string entry whose key comes from the JSON, e.g.
            // {"eventName":"VodPlay","param":"btn","value":"pause"} logs event VodPlay with
            // btn=pause.
            val bundle = Bundle()
            bundle.putString(paramName, value)
            firebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    // String overload with the same single-entry bundle as the JSON form, but without any parsing.
    fun logEvent(event: String, param: String, value: String)
    {
        LoggingUtil.info(">> event = $event, param = $param, value = $value")
        val bundle = Bundle()
        bundle.putString(param, value)
        firebaseAnalytics.logEvent(event, bundle)
    }

    // 화면 조회 (screen_view)
    fun logScreen(screenName: String, screenClass: String)
    {
        LoggingUtil.info(">> screenName = $screenName, screenClass = $screenClass")
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    // Int overload: putInt keeps the value numeric in the event instead of turning it into text.
    fun logEvent(event: String, param: String, value: Int)
    {
        LoggingUtil.info(">> event = $event, param = $param, value = $value")
        val bundle = Bundle()
        bundle.putInt(param, value)
        firebaseAnalytics.logEvent(event, bundle)
    }

    // Maps a home tab position to a parameter string, e.g. 2 gives "CLIP". Any position outside 0
    // to 3, negatives included, falls back to "Live", the same as position 0.
    fun getHomeClickMenuParam(position: Int) : String = when(position) {
        0 -> PARAM.LIVE
        1 -> PARAM.VOD
        2 -> PARAM.CLIP
        3 -> PARAM.TVCLIPS
        else -> PARAM.LIVE
    }

    // Logs two events per rotation, e.g. type 2 with isFullscreen true sends vod_player_app
    // action=rotate, then vod_player_app_screen gesture=full_player. With false it sends
    // rotate_cancel and original_player instead.
    fun logEventOrientation(isFullscreen: Boolean, type: Int)
    {
        if (isFullscreen)
        {
            // The string template only yields the constant itself, "action". An unknown type gives
            // an empty event name.
            logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.ACTION}", VALUE.ROTATE)
            logEvent(EVENT.PLAYER_APP_SCREEN[type] ?: "", "${PARAM.GESTURE}", VALUE.FULL_PLAYER)
        }
        else
        {
            logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.ACTION}", VALUE.ROTATE_CANCEL)
            logEvent(EVENT.PLAYER_APP_SCREEN[type] ?: "", "${PARAM.GESTURE}", VALUE.ORIGINAL_PLAYER)
        }
    }

    // isFullscreen is checked first, so isMini is ignored while fullscreen and that case always
    // logs swipe_cancel back to original_player. Otherwise, isMini true logs swipe_down then
    // mini_player, and false logs swipe_up then full_player.
    fun logEventGesture(isFullscreen: Boolean, isMini: Boolean, type: Int)
    {
        if (isFullscreen)
        {
            logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.GESTURE}", VALUE.SWIPE_CANCEL)
            logEvent(EVENT.PLAYER_APP_SCREEN[type] ?: "", "${PARAM.GESTURE}", VALUE.ORIGINAL_PLAYER)
        }
        else
        {
            if (isMini)
            {
                logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.GESTURE}", VALUE.SWIPE_DOWN)
                logEvent(EVENT.PLAYER_APP_SCREEN[type] ?: "", "${PARAM.GESTURE}", VALUE.MINI_PLAYER)
            }
            else
            {
                logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.GESTURE}", VALUE.SWIPE_UP)
                logEvent(EVENT.PLAYER_APP_SCREEN[type] ?: "", "${PARAM.GESTURE}", VALUE.FULL_PLAYER)
            }
        }
    }

    // Only this helper applies the fullscreen prefix, e.g. type 0, data "pause" while fullscreen
    // logs onair_player_app btn=fullscreen_pause.
    fun logEventPlayerBtnAction(type: Int, data: String)
    {
        logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.BTN}", VALUE.CHECK_FULLSCREEN + data)
    }

    // Both values come from the caller unchanged, with no fullscreen prefix. The button event is
    // sent under the player name and the gesture under the screen name.
    fun logEventPlayerBtnGesture(type: Int, event: String, gesture: String)
    {
        logEvent(EVENT.PLAYER_APP[type] ?: "", "${PARAM.BTN}", event)
        logEvent(EVENT.PLAYER_APP_SCREEN[type] ?: "", "${PARAM.GESTURE}", gesture)
    }

}
