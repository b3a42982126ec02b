/*
 * Gathers the app's shared fixed values in one class that has no instance state: the
 * SharedPreferences file and key names, Intent, Bundle and JavaScript-bridge key strings, activity
 * request and result codes, server protocol codes, deep-link scheme pieces, display labels and a
 * few enums. Callers read the static fields directly. The only behavior sits in DIALOG_CARDNM,
 * whose constructor and accessors pair a display label with a store link. Several groups work
 * together: the SHARE_SCHEME_* strings are assembled from the LANDING_* pieces, and the ad path
 * templates expect String.format arguments. Two collection fields are mutable objects shared by
 * every caller.
 */
package com.garredex.tv.common.define;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every String and int field here is static final and initialized with a constant expression,
 * which makes it a compile-time constant. Java copies such values into each class that reads them,
 * so after editing a value, every dependent class must be rebuilt or it keeps the old value.
 */
public class Constants {

    /**
     * Extra and bundle key names. Sender and receiver must use the same constant, since a value
     * put under one key string is not found under another.
     */
    public static final String BUNDLE_KEY_TITLE = "bundle_key_title";
    public static final String PLAYERYTPE = "playerytpe";
    public static final String AD_TAG_URI_EXTRA = "ad_tag_uri";
    public static final String START_POSITION = "start_position";
    public static final String DEFAULT_IMAGE = "default_image";

    /**
     * The adult-certification state is a one-character String, not an int, so compare it with
     * equals. For example, FLAG_ADULT_CERTIFIED.equals(flag) is true only when flag is "1".
     */
    public static final String FLAG_ADULT_CERTIFIED = "1";            // 인증됨
    public static final String FLAG_ADULT_AFTER_1YEAR = "2";        // 1년에 한번씩
    public static final String FLAG_ADULT_UNCERTIFIED = "0";        // 인증안됨


    /**
     * Field names expected in a push payload. They are plain lowercase words, so a payload key
     * that differs only in case, such as "Title", does not match.
     */
    public static final String PUSH_KEY_TITLE = "title";    // push key
    public static final String PUSH_KEY_BODY = "body";    // push key
    public static final String PUSH_KEY_IMG = "img";        // push key
    public static final String PUSH_KEY_URL = "url";        // push key


    /**
     * Tab indexes for the news VOD list. NEW_VOD_POSITION_* below reuses the same 0, 1 and 2, so
     * the compiler cannot catch one set being passed where the other is expected.
     */
    public static final int NEWS_VOD_POSITION_ALL = 0;
    public static final int NEWS_VOD_POSITION_CLIP = 1;
    public static final int NEWS_VOD_POSITION_REPLAY = 2;

    /**
     * Four program-list tab indexes, 0 to 3, declared in the same order as the four
     * PROGRAM_TAB_LIST_* labels and the first four PROGRAM_TYPE_* codes. Nothing in this class
     * links the three sets, so reordering one of them alone breaks that alignment for any code
     * that relies on it.
     */
    public static final int PROGRAM_POSITION_POP = 0;
    public static final int PROGRAM_POSITION_UPD = 1;
    public static final int PROGRAM_POSITION_ABC = 2;
    public static final int PROGRAM_POSITION_GEN = 3;

    public static final int NEW_VOD_POSITION_ALL = 0;
    public static final int NEW_VOD_POSITION_CLIP = 1;
    public static final int NEW_VOD_POSITION_REPLAY = 2;

    /* 프로그램 리스트 탭 */
    public static final String PROGRAM_TAB_LIST_POP = "인기순";
    public static final String PROGRAM_TAB_LIST_UPD = "업데이트순";
    public static final String PROGRAM_TAB_LIST_ABC = "가나다순";
    public static final String PROGRAM_TAB_LIST_GEN = "장르별";


    /**
     * Main tab indexes run 0 to 3. NONE is -1, outside that range, so it must be tested for before
     * it is used as an index into a tab list.
     */
    public static final int MAIN_TAB_POSITION_LIVE = 0;
    public static final int MAIN_TAB_POSITION_VOD = 1;
    public static final int MAIN_TAB_POSITION_CLIP = 2;
    public static final int MAIN_TAB_POSITION_TVCLIPS = 3;
    public static final int MAIN_TAB_POSITION_NONE = -1;

    public static final int DETAIL_INFO_WATCH_AGE = 19;

    /* left menu id */
    public static final int LEFT_MENU_ID_GENRE = 1;
    public static final int LEFT_MENU_ID_VOD = 2;
    public static final int LEFT_MENU_ID_CLIP = 3;
    public static final int LEFT_MENU_ID_SMR = 4;
    public static final int LEFT_MENU_ID_LIVE = 5;

    /* preference */
    public static final String PREFERENCE = "jtbc_now_preference";

    /**
     * Keys inside the SharedPreferences file named by PREFERENCE. Saved data lives under these
     * exact strings on each device, so changing a value makes the existing saved setting
     * unreachable. That includes values that do not spell their field name, such as those of
     * SP_ROOP_PLAY and SP_SETTING_3G_LTE_USE_KEY.
     */
    public static final String SP_ETIQUETTE = "sp_etiquette";
    public static final String SP_PERMISSION = "sp_permission";
    public static final String SP_SEARCH_HISTORY_AUTO_SAVE = "sp_search_history_auto_save";
    public static final String SP_EVENT_NOTI = "sp_event_noti";
    /**
     * The etiquette start and end times are stored as separate hour and minute entries, four keys
     * in all. A reader needs all four to rebuild both times, for example 22 and 0 for a 22:00
     * start, and 7 and 30 for a 07:30 end.
     */
    public static final String SP_ETIQUETTE_START_TIME_H = "sp_etiquette_start_time_h";
    public static final String SP_ETIQUETTE_START_TIME_M = "sp_etiquette_start_time_m";
    public static final String SP_ETIQUETTE_END_TIME_H = "sp_etiquette_end_time_h";
    public static final String SP_ETIQUETTE_END_TIME_M = "sp_etiquette_end_time_m";
    public static final String SP_GUIDE_MAIN = "sp_guide_main";
    public static final String SP_GUIDE_ARCHIVE = "sp_guide_archive";
    public static final String SP_LOG_IN_DATE = "sp_log_in_date";
    public static final String SP_DEVICE_KEY = "sp_device_key";
    public static final String SP_LOGIN_INFO = "sp_li_info";
    public static final String SP_LAST_CONNECT_DAY = "sp_last_connect_day";
    public static final String SP_LAST_MAIN_TAB_POSITION = "sp_last_main_tab_position";
    /**
     * There are four quality keys: one general key and one each for archive, clip and VOD. Each
     * holds its own stored choice, so a value saved under the clip key has no effect on the VOD
     * entry.
     */
    public static final String SP_VIDEO_QUALITY = "sp_video_quality";
    public static final String SP_ROOP_PLAY = "sp_roop_play";
    public static final String SP_TEST_SERVER_LIST = "sp_test_server_list";
    public static final String SP_TEST_MODE = "sp_test_mode";
    public static final String SP_ARCHIVE_VIDEO_QUALITY = "sp_archive_video_quality";
    public static final String SP_CLIP_VIDEO_QUALITY = "sp_clip_video_quality";
    public static final String SP_VOD_VIDEO_QUALITY = "sp_vod_video_quality";
    public static final String SP_VIDEO_SPEED = "sp_video_speed";
    public static final String SP_VIDEO_CAPTION = "sp_video_caption";
    public static final String SP_COOKIES = "sp_cookies";
    public static final String SP_INTRO_GUIDE = "sp_intro_guide";
    public static final String SP_FIRST_CALL_TIME = "sp_first_call_time";
    public static final String SP_FIRST_START_APP = "sp_first_start_app";

    /**
     * The normal and wide widgets each keep a skin key, bright and dark variants and a
     * transparency value under separate key strings. Writing one widget's entry leaves the other's
     * stored value untouched.
     */
    public static final String SP_WIDGET_SETTING_SKIN_KEY = "sp_widget_setting_skin_key";
    public static final String SP_WIDGET_SETTING_SKIN_KEY_BRIGHT = "sp_widget_setting_skin_key_bright";
    public static final String SP_WIDGET_SETTING_SKIN_KEY_DARK = "sp_widget_setting_skin_key_dark";
    public static final String SP_WIDGET_SETTING_TRANSPARENCY_VALUE = "sp_widget_setting_transparency_value";

    public static final String SP_WIDGET_WIDE_SETTING_SKIN_KEY = "sp_widget_wide_setting_skin_key";
    public static final String SP_WIDGET_WIDE_SETTING_SKIN_KEY_BRIGHT = "sp_widget_wide_setting_skin_key_bright";
    public static final String SP_WIDGET_WIDE_SETTING_SKIN_KEY_DARK = "sp_widget_wide_setting_skin_key_dark";
    public static final String SP_WIDGET_WIDE_SETTING_TRANSPARENCY_VALUE = "sp_widget_wide_setting_transparency_value";

    public static final String SP_BILLING_DATA = "sp_billing_data"; /* Play Billing 으로 발생된 결과를 저장 */
    public static final String SP_CHECK_PUSH_AGREE = "sp_check_push_agree";    /* push 설정 체크 */
    public static final String SP_TWITTER_SHARE = "sp_twitter_share";
    public static final String SP_FACEBOOK_SHARE = "sp_facebook_share";
    public static final String SP_PUSH_TOKEN = "sp_push_token";
    public static final String SP_SETTING_3G_LTE_USE_KEY = "sp_setting_3g_let_use_key";
    public static final String SP_SHOW_PROMOTION_DAY = "sp_show_promotion_day";

    /**
     * These are absolute web addresses with scheme and host. The ad paths further down have
     * neither.
     */
    public static final String URL_MOBILE_WEB_HOME = "https://tvstation.example";
    public static final String URL_MOBILE_WEB_CENTER = "https://tvstation.example/help";

    public static final int REQUEST_GRID_ROW_COUNT = 15;
    public static final int REQUEST_LINEAR_ROW_COUNT = 20;
    public static final int REQUEST_COMMENT_ADD_LIST_COUNT = 10;

    public static final int ID_SCROLL_TYPE = -1001; // adapter의 아이템 스크롤 타입
    public static final int ID_POSITION = -1000; // adapter의 아이템 position


    /**
     * Request kinds 0 to 3 for list loads. As plain ints they can be confused with other
     * zero-based codes here, such as PLAY_TYPE_*, without any compile error.
     */
    public static final int REQUEST_TYPE_NORMAL = 0;
    public static final int REQUEST_TYPE_REFRESH = 1;
    public static final int REQUEST_TYPE_ADD = 2;
    public static final int REQUEST_TYPE_DEL = 3;

    public static final int REQUEST_FIRST_PAGE = 1;           // 첫 페이지 1


    public static final String PREF_SETTING_SERVER = "PREF_SETTING_SERVER";  /* 테스트 서버 설정 리스트 */
    /**
     * Login and logout popups use request codes 1002 and 1001. Every other request code in this
     * class (1 to 9 and 1006 to 1017) differs from these and from each other, so a result can be
     * routed by request code alone.
     */
    public static final int ACTIVITY_REQUESTCODE_LOGOUTPOPUPACTIVITY = 1001;
    public static final int ACTIVITY_REQUESTCODE_LOGINPOPUPACTIVITY = 1002;


    /**
     * Tokens exchanged with web pages through a JavaScript bridge. They are matched as exact
     * strings, so a page sending "OK" is not equal to JS_INTERFACE_OK.
     */
    public static final String JS_INTERFACE_CLEARAUTH = "clearauth"; //clearauth 권한제거
    public static final String JS_INTERFACE_VALUE = "value";
    public static final String JS_INTERFACE_TYPE = "type";
    public static final String JS_INTERFACE_OK = "ok"; //로그인후 확인 눌렀을경우
    public static final String JS_INTERFACE_RESET = "reset"; // 얼럿 페이지 갔다왔을 경우

    /**
     * Sign-in method codes are Strings with a gap after "2", where the next code is "8". Compare
     * them with equals, not as a numeric range.
     */
    public static final String MEM_METHOD_JOINS = "0";        // 회원가입
    public static final String MEM_METHOD_FACEBOOK = "1";    // 페이스북 로그인
    public static final String MEM_METHOD_TWITTER = "2";        // 트위터 로그인
    public static final String MEM_METHOD_KAKAO = "8";        // 카카오 로그인

    /**
     * Account types are uppercase words and form a vocabulary separate from the MEM_METHOD codes
     * above. String.equals is case-sensitive, so a lowercase type read from elsewhere will not
     * match unless it is normalized first.
     */
    public static final String ACCOUNT_TYPE_APPLE = "APPLE";
    public static final String ACCOUNT_TYPE_FACEBOOK = "FACEBOOK";
    public static final String ACCOUNT_TYPE_JOINS = "JOINS";
    public static final String ACCOUNT_TYPE_JTBC = "JTBC";
    public static final String ACCOUNT_TYPE_KAKAO = "KAKAO";
    public static final String ACCOUNT_TYPE_NAVER = "NAVER";
    public static final String ACCOUNT_TYPE_TWITTER = "TWITTER";


    /**
     * More player extra names. Each value differs from the other key strings in this class, so a
     * single Bundle can carry all of them at once.
     */
    public static final String AD_PLAYING = "ad_playing";
    public static final String IS_CAPTION_SHOW = "is_caption_show";
    public static final String CAPTION_URL = "caption_url";
    public static final String AUTO_START = "auto_start";
    public static final String TIMER = "is_timer";
    public static final String PLAYER_COLOR = "player_color";
    public static final String POPUP_PLAYER_START_WIDTH = "popup_player_start_width";
    public static final String POPUP_PLAYER_START_POS_X = "popup_player_start_pos_x";
    public static final String POPUP_PLAYER_START_POS_Y = "popup_player_start_pos_y";

    public static final String JTBC = "jtbc";
    public static final String JTBC_2 = "jtbc2";
    public static final String JTBC_4 = "jtbc4";

    /**
     * Ad request paths carry no scheme or host, so a base address must be prepended. ONAIR_AD_URL
     * has no slots and is used as is. String.format fills the %s slots in order: ARCHIVE_AD_URL
     * takes three (TYPE, VOD_ID, A_TYPE), while VOD_AD_URL and CLIP_AD_URL take two each. For
     * example, String.format(VOD_AD_URL, "X", "42") gives
     * ad/now/pre?TYPE=X&CH=VOD&VOD_ID=42&app=NOW. Passing too few arguments throws
     * MissingFormatArgumentException.
     */
    public static final String ONAIR_AD_URL = "ad/pre/onair?mode=mobileapp&os=android&app=NOW";
    public static final String ARCHIVE_AD_URL = "ad/now/pre?TYPE=%s&CH=ARCHIVE&VOD_ID=%s&A_TYPE=%s&app=NOW";
    public static final String VOD_AD_URL = "ad/now/pre?TYPE=%s&CH=VOD&VOD_ID=%s&app=NOW";
    public static final String CLIP_AD_URL = "ad/now/pre?TYPE=%s&CH=CLIP&VOD_ID=%s&app=NOW";

    public static final String RETURN = "is_return";

    public static final String CONST_OS_ANDROID = "android";

    public static final int DELAY_FRAGMENT_REQUEST_MOVE_FROM_MAIN = 400; // 프래그먼트간 통신을 위한 ms
    public static final String FRAGMENT_RESULTCODE = "fragment_resultcode";


    public static final String FRAGMENT_TYPE_PROGRAM_LIST = "fragment_type_program_list";
    public static final String FRAGMENT_TYPE_PROGRAM_GEN_LIST = "fragment_type_program_gen_list";
    public static final String FRAGMENT_TYPE_COMMON_VOD_LIST = "fragment_type_common_vod_list";
    public static final String FRAGMENT_TYPE_COMMON_NEWS_VOD_LIST = "fragment_type_common_news_vod_list";


    /**
     * Program list type codes. POP, UPD, ABC and GEN repeat the suffixes of the PROGRAM_POSITION_*
     * and PROGRAM_TAB_LIST_* names above, while the last two codes have no matching tab index.
     */
    public static final String PROGRAM_TYPE_POP = "POP";
    public static final String PROGRAM_TYPE_UPD = "UPD";
    public static final String PROGRAM_TYPE_ABC = "ABC";
    public static final String PROGRAM_TYPE_GEN = "GEN";
    public static final String PROGRAM_TYPE_JTBC = "JTBC";
    public static final String PROGRAM_TYPE_SMR = "SMR";

    /**
     * COMMENT_REQUEST_CODE_NORMAL_STATUS_ON is also "Y", so a bare "Y" does not show which of the
     * two was meant. Read it against the field it came from.
     */
    public static final String REQUEST_CODE_COMMON_YES = "Y";
    public static final String REQUEST_CODE_COMMON_NO = "N";
    /**
     * These three comment codes have the same values as ON_AIR, ON_AIR_2 and ON_AIR_4 below.
     * String literals are interned, so even == between them is true, but equals is the comparison
     * to rely on.
     */
    public static final String COMMENT_REQUEST_CODE_ONAIR = "onair";
    public static final String COMMENT_REQUEST_CODE_ONAIR2 = "onair2";
    public static final String COMMENT_REQUEST_CODE_ONAIR4 = "onair4";
    public static final String COMMENT_REQUEST_CODE_NORMAL_STATUS_ON = "Y";
    public static final String COMMENT_REQUEST_CODE_NORMAL_STATUS_END = "E";
    public static final String COMMENT_ARTICLE_SEQ = "COMMENT_ARTICLE_SEQ";

    /**
     * VOD_REPLAY_EPISODE_LIST_NEW and VOD_REPLAY_EPISODE_LIST_OLD share their values with
     * A_TYPE_NEW and A_TYPE_OLD further down.
     */
    public static final String VOD_TYPE_REPLAY = "REPLAY";
    public static final String VOD_TYPE_CLIP = "CLIP";
    public static final String VOD_REPLAY_EPISODE_LIST_NEW = "NEW";
    public static final String VOD_REPLAY_EPISODE_LIST_OLD = "OLD";

    public static final String GRPCODE_REPLAY = "1";


    public static final String ON_AIR = "onair";
    public static final String ON_AIR_2 = "onair2";
    public static final String ON_AIR_4 = "onair4";
    /**
     * Unlike the other three values, this one separates the numbers with underscores, so it must
     * be matched exactly.
     */
    public static final String ON_AIR_2_4 = "onair_2_4";


    public static final String IS_PREVIEW = "is_preview";

    /**
     * An action string and an extra name. The CONTROL_TYPE_* ints below share the control prefix,
     * and nothing here checks a value read from that extra against them.
     */
    public static final String ACTION_PIP_PLAYER_CONTROL = "ACTION_PIP_PLAYER_CONTROL";
    public static final String EXTRA_CONTROL_TYPE = "EXTRA_CONTROL_TYPE";

    /**
     * Each control type has a request code exactly 10 higher: 0 maps to 10, 1 to 11 and 2 to 12.
     * Android treats two PendingIntents with equal intents and the same request code as one, so
     * separate codes keep the three controls' extras from replacing one another when they are
     * built as PendingIntents.
     */
    public static final int CONTROL_TYPE_START_OR_PAUSE = 0;
    public static final int CONTROL_TYPE_REWIND = 1;
    public static final int CONTROL_TYPE_FAST_FORWARD = 2;

    public static final int REQUEST_CODE_START_OR_PAUSE = 10;
    public static final int REQUEST_CODE_REWIND = 11;
    public static final int REQUEST_CODE_FAST_FORWARD = 12;

    /* 위젯 */
    public static final String WIDGET_ACTION_LOGO = "widget_action_logo"; // 위젯 로고 클릭
    public static final String WIDGET_ACTION_SCHEDULE = "widget_action_schedule"; // 위젯 정규방송 편성표 보기 클릭
    public static final String WIDGET_ACTION_LIVE = "widget_action_live"; // 위젯 현재 방송(채널별) 보기 클릭
    public static final String WIDGET_ACTION_CLIP = "widget_action_clip"; // 위젯 클립 다시 보기 클릭
    public static final String WIDGET_ACTION_VOD = "widget_action_vod"; // 위젯 vod 재시청 보기 클릭
    public static final String WIDGET_ACTION_SETTING = "widget_action_setting"; // 위젯 설정 클릭

    /**
     * The wide-widget actions repeat the normal ones under a wide prefix and add list-item,
     * refresh and data-change actions that the normal set lacks. Every action value differs from
     * the others, so a single receiver can tell them apart by action string alone.
     */
    public static final String WIDGET_WIDE_ACTION_LOGO = "widget_wide_action_logo"; // 위젯 로고 클릭
    public static final String WIDGET_WIDE_ACTION_VOD = "widget_wide_action_vod"; // 위젯 vod 재시청 보기 클릭
    public static final String WIDGET_WIDE_ACTION_CLIP = "widget_wide_action_clip"; // 위젯 클립 다시 보기 클릭
    public static final String WIDGET_WIDE_ACTION_SETTING = "widget_wide_action_setting"; // 위젯 설정 클릭
    public static final String WIDGET_WIDE_ACTION_SCHEDULE = "widget_wide_action_schedule"; // 위젯 정규방송 편성표 보기 클릭
    public static final String WIDGET_WIDE_ACTION_LIVE = "widget_wide_action_live"; // 위젯 현재 방송(채널별) 보기 클릭
    public static final String WIDGET_WIDE_ACTION_LIST_ITEM = "widget_wide_action_list_item"; // 위젯 리스트 아이템 클릭

    public static final String WIDGET_WIDE_ACTION_REFRESH = "widget_wide_action_refresh"; // 위젯 예약된 알람 새로고침

    public static final String WIDGET_WIDE_ACTION_DATA_CHANGE = "widget_wide_action_data_change"; // 일주일간 탭 선택 시

    /**
     * The field names spell CAHNGE while the values spell change. Code refers to the fields; a
     * text search for the value needs the value's spelling.
     */
    public static final String WIDGET_COMMON_ACTION_SKIN_CAHNGE = "widget_common_action_skin_change";
    public static final String WIDGET_COMMON_ACTION_SKIN_TRANSPARENCY = "widget_common_action_skin_transparency";

    public static final String WIDGET_WIDE_COMMON_ACTION_SKIN_CAHNGE = "widget_wide_common_action_skin_change";
    public static final String WIDGET_WIDE_COMMON_ACTION_SKIN_TRANSPARENCY = "widget_wide_common_action_skin_transparency";

    /**
     * This result code is 7777, well apart from the 1000-range codes that the popup activities
     * use.
     */
    public static final int PUSH_SETTING_RESULT_CODE = 7777;

    public static final String SkIN_AD_URL = "http://fs.tvstation.example/app/now_player4.html";

    /**
     * NOTICE_POPUP_ICON_TYPE_COMMENT's value ends in message, not comment, so a search by value
     * must use that word.
     */
    public static final String NOTICE_POPUP_ICON_TYPE_NOTICE = "notice_popup_icon_type_notice";
    public static final String NOTICE_POPUP_ICON_TYPE_COMMENT = "notice_popup_icon_type_message";
    public static final String NOTICE_POPUP_ICON_TYPE_SETTING = "notice_popup_icon_type_setting";
    public static final String NOTICE_POPUP_ICON_TYPE_EXIT = "notice_popup_icon_type_exit";
    public static final String NOTICE_POPUP_ICON_TYPE_SCHEDLUE = "notice_popup_icon_type_schedule";
    public static final String NOTICE_POPUP_ICON_TYPE_VOUCHER = "notice_popup_icon_type_voucher";

    /**
     * TOAST_TYPE_CLEAR_CACHE keeps its suffix in uppercase inside the value, and matching it is
     * case-sensitive.
     */
    public static final String TOAST_TYPE_ALARM_ON = "toast_type_alarm_on";
    public static final String TOAST_TYPE_ALARM_OFF = "toast_type_alarm_off";
    public static final String TOAST_TYPE_CLEAR_CACHE = "toast_type_CLEAR_CACHE";

    public static final String ERROR_BTN_STR_STARTED = "처음부터";
    public static final String ERROR_BTN_STR_CONTINUED = "이어보기";
    public static final String ERROR_BTN_STR_LOGIN = "로그인";
    public static final String ERROR_BTN_STR_ADULT = "성인 인증";
    public static final String ERROR_BTN_STR_CONTINUE = "계속보기";
    public static final String ERROR_BTN_STR_REFRESH = "새로고침";
    public static final String ERROR_BTN_STR_REPLAY = "다시보기";
    public static final String ERROR_BTN_STR_BACK = "뒤로가기";
    public static final String ERROR_BTN_STR_VOUCHER = "이용권 구매";
    public static final String ERROR_BTN_STR_VOUCHER_SELECTED = "이용권 선택";

    /**
     * VIDEO_SETTING_CAPTION and VIDEO_SETTING_QUALITY hold the same text as their MENU_
     * counterparts below, but SPEED and SHARE differ between the two sets. The sets therefore
     * cannot be swapped for one another.
     */
    public static final String VIDEO_SETTING_SPEED = "배속";
    public static final String VIDEO_SETTING_CAPTION = "자막";
    public static final String VIDEO_SETTING_QUALITY = "화질";
    public static final String VIDEO_SETTING_SHARE = "공유";

    public static final String VIDEO_SETTING_MENU_CAPTION = "자막";
    public static final String VIDEO_SETTING_MENU_QUALITY = "화질";
    public static final String VIDEO_SETTING_MENU_SPEED = "재생 속도";
    public static final String VIDEO_SETTING_MENU_SHARE = "공유하기";

    /**
     * Double-brace initialization creates an anonymous ArrayList subclass that is filled once when
     * the class loads. final fixes only the reference: the list stays mutable and is shared by
     * every caller, so adding or removing an entry changes it app-wide. Entries run in ascending
     * speed, so index 0 is 0.5x and index 2 is the default 1.0x.
     */
    public static final ArrayList<String> VIDEO_SETTING_MENU_SPEED_LIST = new ArrayList<String>() {{
        add("0.5x");
        add("0.75x");
        add("1.0x(기본)");
        add("1.5x");
        add("2.0x");
    }};

    /**
     * Maps a caption code to its Korean display label. For example, get("KR") returns the label
     * for Korean, and get("FR") returns null because no such key exists. A HashMap keeps no
     * insertion order, so iterating it may not list OFF first. Like the list above, it is mutable
     * and shared.
     */
    public static final HashMap<String, String> VIDEO_SETTING_MENU_CAPTION_MAP = new HashMap<String, String>() {{
        put("OFF", "끄기");
        put("KR", "한국어");
        put("US", "영어");
        put("JP", "일본어");
    }};

    /**
     * Play types run 0 to 4. Only the last one, 4, has no VIDEO_QUALITY_* type name with a
     * matching word.
     */
    public static final int PLAY_TYPE_ONAIR = 0; // 온에어
    public static final int PLAY_TYPE_ARCHIVE = 1; // 재방송
    public static final int PLAY_TYPE_VOD = 2; // vod
    public static final int PLAY_TYPE_CLIP = 3; // clip
    public static final int PLAY_TYPE_SMR = 4;

    /**
     * PLAY_TYPE here and BUNDLE_KEY_PLAY_TYPE below are different key strings, so a value put
     * under one is not read back under the other.
     */
    public static final String PLAY_TITLE = "play_title";
    public static final String PLAY_TYPE = "play_type";
    public static final String PLAY_RESULT = "play_result";

    public static final String PLAY_URL = "play_url";

    public static final int PLAY_RESULT_TYPE_PLAY_ALL = 0; // 끝까지 시청
    public static final int PLAY_RESULT_TYPE_3_MIN = 1; // 3분 미시청
    public static final int PLAY_RESULT_TYPE_10_MIN = 2; // 10분 미시청
    public static final int PLAY_RESULT_TYPE_AD_CLIP = 3; // 광고 클립영상

    public static final String BUNDLE_KEY_SHARE_TYPE = "bundle_key_share_type";
    public static final String BUNDLE_KEY_SHARE_INFO = "bundle_key_share_info";

    public static final String BUNDLE_KEY_CONTENTS_DIV = "bundle_key_contents_div";

    public static final String BUNDLE_KEY_PROGRAM_GEN = "bundle_key_program_gen";
    /**
     * The NEWS and NEW tab-position keys differ by one letter in both field and value. Each pairs
     * by name with its own NEWS_VOD_POSITION_* or NEW_VOD_POSITION_* index set.
     */
    public static final String BUNDLE_KEY_NEWS_VOD_TAB_POSITION = "bundle_key_news_vod_position";
    public static final String BUNDLE_KEY_NEW_VOD_TAB_POSITION = "bundle_key_new_vod_position";
    public static final String BUNDLE_KEY_CHANNEL_INDEX = "bundle_key_channel_index";
    public static final String BUNDLE_KEY_PROGRAM_TAB_POSITION = "bundle_key_program_tab_position";
    public static final String BUNDLE_KEY_PLAY_TYPE = "bundle_key_play_type";
    public static final String BUNDLE_KEY_CAPTION_USE = "bundle_key_caption_use";
    public static final String BUNDLE_KEY_QUALITY_CHANGE_USE = "bundle_key_quality_change_use";
    public static final String BUNDLE_KEY_PROGRAM_ID = "bundle_key_program_id";

    public static final String INTENT_EXTRA_SOURCES = "intent_extra_sources";
    public static final String INTENT_EXTRA_EPISODE_ID = "intent_extra_episode_id";
    public static final String INTENT_EXTRA_PROGRAM_ID = "intent_extra_program_id";
    public static final String INTENT_EXTRA_CHANNEL_INDEX = "intent_extra_channel_index";
    public static final String INTENT_EXTRA_VOD_FILE_ID = "intent_extra_vod_file_id";
    public static final String INTENT_EXTRA_SOCIAL_URL = "intent_extra_social_url";
    public static final String INTENT_EXTRA_VOUCHER_PARAM = "intent_extra_voucher_param";  /* 이용권 구매 페이지 파라메터 */
    public static final String INTENT_EXTRA_VOUCHER_BUY_VODID_PARAM = "intent_extra_voucher_buy_vodid_param";  /* 이용권 구매 VODID 파라메터 */
    public static final String INTENT_EXTRA_SERVICE_NOTICE_INFO = "intent_extra_service_notice_info"; /* 서버 공지사항 메세지 */

    /**
     * These three "NW" values equal MAIN_VOD_TYPE_NW, so an "NW" string alone does not show which
     * field produced it.
     */
    public static final String LIVE_DETAIL_REQUEST_CONTENTS_DIV_NEWS = "NW";
    public static final String CLIP_DETAIL_REQUEST_INPUT_PATH_NEWS = "NW";
    public static final String CLIP_DETAIL_REQUEST_INPUT_PATH_THEME = "TH";

    public static final String INTENT_EXTRA_CLIP_DETAIL_THEME_SEQ = "intent_extra_clip_detail_theme_seq";
    public static final String INTENT_EXTRA_CLIP_DETAIL_INPUT_PATH = "intent_extra_clip_detail_input_path";

    public static final String INTENT_EXTRA_INAPP_URL = "intent_extra_inapp_url";
    public static final String INTENT_EXTRA_WEBVIEW_URL = "intent_extra_webview_url";
    public static final String INTENT_EXTRA_POPUP_ICON = "intent_extra_popup_icon";
    public static final String INTENT_EXTRA_POPUP_TITLE = "intent_extra_popup_title";
    public static final String INTENT_EXTRA_POPUP_MESSAGE = "intent_extra_popup_message";
    public static final String INTENT_EXTRA_POPUP_MOVE_TYPE = "intent_extra_popup_move_type";
    public static final String INTENT_EXTRA_POPUP_DATE_TERM = "intent_extra_popup_date_term";

    /**
     * The two _KEY constants sit beside several possible values. Nothing here ties a value to its
     * key, so sender and receiver must agree on the pairing.
     */
    public static final String INTENT_EXTRA_WIDGET_TYPE_KEY = "intent_extra_widget_type_key";
    public static final String INTENT_EXTRA_WIDGET_TYPE_NORMAL = "intent_extra_widget_type_normal";
    public static final String INTENT_EXTRA_WIDGET_TYPE_WIDE = "intent_extra_widget_type_wide";
    public static final String INTENT_EXTRA_WIDGET_PENDING_KEY = "intent_extra_widget_pending_key";
    public static final String INTENT_EXTRA_WIDGET_PENDING_SCHEDULE = "intent_extra_widget_pending_schedule";
    public static final String INTENT_EXTRA_WIDGET_PENDING_LIVE_DETAIL = "intent_extra_widget_pending_live_detail";
    public static final String INTENT_EXTRA_WIDGET_PENDING_LIVE_HOME = "intent_extra_widget_pending_live_home";
    public static final String INTENT_EXTRA_WIDGET_PENDING_VOD_HOME = "intent_extra_widget_pending_vod_home";
    public static final String INTENT_EXTRA_WIDGET_PENDING_CLIP_HOME = "intent_extra_widget_pending_clip_home";

    /**
     * Deep-link pieces: an app scheme, query parameter names (LANDING_TARGET_*) and path names
     * (LANDING_TYPE_*). The SHARE_SCHEME_* strings further down are concatenated from these, so
     * changing the scheme or a name here changes every share link built from them.
     * LANDING_TARGET_DETAIL's value does not spell its field name.
     */
    public static final String LANDING_APP_SCHEME = "jtbctv://";
    public static final String LANDING_APP_SCHEME_SMR = "jtbcsmr://";
    public static final String LANDING_TARGET_VOD_ID = "vodid";
    public static final String LANDING_TARGET_PID = "pid";
    public static final String LANDING_TARGET_URL = "url";
    public static final String LANDING_TARGET_CHIDX = "chidx";
    public static final String LANDING_TARGET_SHOW = "show";
    public static final String LANDING_TARGET_DETAIL = "lowlevelyn";
    public static final String LANDING_TYPE_EXTERNAL = "external";
    public static final String LANDING_TYPE_OUTLINK = "outlink";
    public static final String LANDING_TYPE_LIVE = "live";
    public static final String LANDING_TYPE_LIVE_DETAIL = "livedetail";
    public static final String LANDING_TYPE_PROGRAM_DETAIL = "pdetail";
    public static final String LANDING_TYPE_VOD = "vod";
    public static final String LANDING_TYPE_VOD_DETAIL = "voddetail";
    public static final String LANDING_TYPE_CLIP = "clip";
    public static final String LANDING_TYPE_CLIP_DETAIL = "clipdetail";
    public static final String LANDING_TYPE_EVENT = "event";

    /**
     * A second set of landing names. The two error names end in 404 and 500, the HTTP not-found
     * and server-error statuses.
     */
    public static final String LANDING_TYPE_SMR_SHARE = "smrshare";
    public static final String LANDING_TYPE_SMR_MAIN = "smrmain";
    public static final String LANDING_TYPE_SMR_FULLSCREEN_ON = "fullscreenon";
    public static final String LANDING_TYPE_SMR_FULLSCREEN_OFF = "fullscreenoff";
    public static final String LANDING_TYPE_SMR_CLOSE_POPUP_PLAYER = "closeplayer";
    public static final String LANDING_TYPE_SMR_HEADER_SHOW = "appheader";
    public static final String LANDING_TYPE_SMR_SEARCH = "smrsearch";
    public static final String LANDING_TYPE_SMR_OUTLINK = "smroutlink";
    public static final String LANDING_TYPE_SMR_ERROR_404 = "errormsg404";
    public static final String LANDING_TYPE_SMR_ERROR_500 = "errormsg500";
    public static final String LANDING_TYPE_SMR_LOADING_START = "loadingstart";
    public static final String LANDING_TYPE_SMR_LOADING_END = "loadingend";

    /**
     * Update type codes are compared as one-character strings: "F" for the compulsion kind and "S"
     * for the other.
     */
    public static final String REQUEST_APP_UPDATE_TYPE_COMPULSION = "F";
    public static final String REQUEST_APP_UPDATE_TYPE_SELECTE = "S";


    public static final String REQUEST_PROMOTION_BANNER_PROMOTYPE_BIG = "1";
    public static final String REQUEST_PROMOTION_BANNER_PROMOTYPE_SMALL = "2";


    public static final String REQUEST_PROMOTION_BANNER_MOVETYPE_MAIN = "M";  // 메인 홈
    public static final String REQUEST_PROMOTION_BANNER_MOVETYPE_LIVE_ARCHIVE = "L";  // 재방송 보기
    public static final String REQUEST_PROMOTION_BANNER_MOVETYPE_PROGRAM_HOME = "P";  // 프로그램 홈
    public static final String REQUEST_PROMOTION_BANNER_MOVETYPE_VOD_CLIP = "V";         // 영상 재생
    public static final String REQUEST_PROMOTION_BANNER_MOVETYPE_WEB = "W";                  // WEB 이동
    public static final String REQUEST_PROMOTION_BANNER_MOVETYPE_EVENT = "E";                // 이벤트 이동


    /**
     * Letters repeat across these groups with different meanings. MOVEURL_LIVE_HOME is "M", like
     * MOVETYPE_MAIN; MOVEURL_VOD_HOME is "V", like MOVETYPE_VOD_CLIP; and this field shares "L"
     * with MOVETYPE_LIVE_ARCHIVE. A letter has meaning only together with the field it was read
     * from.
     */
    public static final String REQUEST_EVENT_MENU_MOVEOP_LIVE_HOME = "L";
    public static final String REQUEST_PROMOTION_BANNER_MOVEURL_LIVE_HOME = "M";
    public static final String REQUEST_PROMOTION_BANNER_MOVEURL_VOD_HOME = "V";
    public static final String REQUEST_PROMOTION_BANNER_MOVEURL_CLIP_HOME = "C";

    public static final String REQUEST_PROMOTION_BANNER_MOVEURL_SMR_HOME = "S";

    /**
     * Section codes mix two-letter values (CL, VO, LI, AR) with one-letter values (I, O), so their
     * length cannot be assumed.
     */
    public static final String REQUEST_PROMOTION_BANNER_SECTION_CLIP = "CL";
    public static final String REQUEST_PROMOTION_BANNER_SECTION_VOD = "VO";
    public static final String REQUEST_PROMOTION_BANNER_SECTION_LIVE = "LI";
    public static final String REQUEST_PROMOTION_BANNER_SECTION_WEB_IN = "I";
    public static final String REQUEST_PROMOTION_BANNER_SECTION_WEB_OUT = "O";
    public static final String REQUEST_PROMOTION_BANNER_SECTION_ARCHIVE = "AR";

    /**
     * A Korean text value, not a number, so a price check against it is an exact string
     * comparison.
     */
    public static final String REQUEST_VOD_DETAIL_PRICE_FREE = "무료";

    /**
     * CHANNEL_INDEX_* below repeats these four values exactly, so either field set matches the
     * same strings.
     */
    public static final String MAIN_LIVE_CHANNELCODE_LIVE = "LIVE";
    public static final String MAIN_LIVE_CHANNELCODE_LIVE2 = "LIVE2";
    public static final String MAIN_LIVE_CHANNELCODE_LIVE4 = "LIVE4";
    public static final String MAIN_LIVE_CHANNELCODE_SOCIAL = "SOCIAL";

    /**
     * Same "REPEAT" value as BROADCAST_TYPE_REPEAT.
     */
    public static final String MAIN_LIVE_BROADCASTTYPE_REPEAT = "REPEAT";

    public static final String BROADCAST_TYPE_MAIN = "MAIN";
    public static final String BROADCAST_TYPE_REPEAT = "REPEAT";


    public static final String SHARE_KAKAO_IMAGE_URL = "http://fs.tvstation.example/tvapp/banner.jpg";
    public static final int SHARE_KAKAO_CONTENTS_LENGTH = 100;

    /**
     * Built by concatenating compile-time constants, so the result is itself a constant: the app
     * scheme followed by clipdetail?vodid=%s. String.format(SHARE_SCHEME_CLIP_URL, "77") ends with
     * clipdetail?vodid=77. The NW variant takes two arguments (VOD id, input path), and the TH
     * variant takes three (VOD id, input path, theme seq).
     */
    public static final String SHARE_SCHEME_CLIP_URL = LANDING_APP_SCHEME + LANDING_TYPE_CLIP_DETAIL + "?" + LANDING_TARGET_VOD_ID + "=%s";
    public static final String SHARE_SCHEME_CLIP_NW_URL = LANDING_APP_SCHEME + LANDING_TYPE_CLIP_DETAIL + "?" + LANDING_TARGET_VOD_ID + "=%s&inputpath=%s";
    public static final String SHARE_SCHEME_CLIP_TH_URL = LANDING_APP_SCHEME + LANDING_TYPE_CLIP_DETAIL + "?" + LANDING_TARGET_VOD_ID + "=%s&inputpath=%s&themeseq=%s";

    /**
     * Same pattern for VOD detail: a single %s for the VOD id gives voddetail?vodid=<id> after the
     * scheme.
     */
    public static final String SHARE_SCHEME_VOD_URL = LANDING_APP_SCHEME + LANDING_TYPE_VOD_DETAIL + "?" + LANDING_TARGET_VOD_ID + "=%s";


    /**
     * The A_TYPE_ prefix matches the A_TYPE query key in ARCHIVE_AD_URL. OLD and NEW equal
     * VOD_REPLAY_EPISODE_LIST_OLD and VOD_REPLAY_EPISODE_LIST_NEW.
     */
    public static final String A_TYPE_OLD = "OLD";
    public static final String A_TYPE_NEW = "NEW";
    public static final String A_TYPE_CLIP = "CLIP";

    public static final String APP_INFO_SERVICE_TYPE_LIVE = "live";
    public static final String APP_INFO_SERVICE_TYPE_STG = "stg";

    public static final String MAIN_VOD_BANNER_ICON_TYPE_HOT = "H";
    public static final String MAIN_VOD_BANNER_ICON_TYPE_NEW = "N";


    public static final int INTERACTION_SDK = 19;
    public static final int INTERACTION_COUNT = 3;

    /**
     * Resolution labels. The comments give height times width, e.g. 720p is 720 * 1280.
     */
    public static final String VIDEO_QUALITY_2160P = "2160p";      // 2160 * 3840
    public static final String VIDEO_QUALITY_1080P = "1080p";       // 1080 * 1920
    public static final String VIDEO_QUALITY_720P = "720p";       // 720 * 1280
    public static final String VIDEO_QUALITY_480P = "480p";       // 480 * 858
    public static final String VIDEO_QUALITY_360P = "360p";       // 360 * 640

    /**
     * AUTO is uppercase while the labels above are lowercase, so a case-sensitive comparison with
     * "auto" matches none of them.
     */
    public static final String VIDEO_QUALITY_AUTO = "AUTO";

    /**
     * These four are play-type names, not resolutions. Their words match the archive, clip and VOD
     * SP_*_VIDEO_QUALITY keys, plus live.
     */
    public static final String VIDEO_QUALITY_LIVE = "live";
    public static final String VIDEO_QUALITY_ARCHIVE = "archive";
    public static final String VIDEO_QUALITY_VOD = "vod";
    public static final String VIDEO_QUALITY_CLIP = "clip";

    public static final String TAG_VIEW_PLAYER_ERROR = "TAG_VIEW_PLAYER_ERROR";
    public static final String TAG_VIEW_PLAY_LIST = "TAG_VIEW_PLAY_LIST";


    public static final String TEST_PW = "TEST_PASSWORD_PLACEHOLDER";

    public static final String PROGRAM_GEN_TYPE_DRA = "DRA";   // 드라마
    public static final String PROGRAM_GEN_TYPE_ENT = "ENT";   // 예능
    public static final String PROGRAM_GEN_TYPE_CUL = "CUL";   // 교양
    public static final String PROGRAM_GEN_TYPE_REP = "REP";   // 보도
    public static final String PROGRAM_GEN_TYPE_CUR = "CUR";   // 시사
    public static final String PROGRAM_GEN_TYPE_DIG = "DIG";   //  디지털
    public static final String PROGRAM_GEN_TYPE_SPE = "SPE";   // 특집


    /**
     * Availability states as uppercase strings. The OA_ ones are separate values, so
     * OA_REQUIRED_OPEN does not equal REQUIRED_OPEN and must be checked on its own.
     */
    public static final String PAY_TYPE_AVAILABLE = "AVAILABLE";     /* 이용 가능 */
    public static final String PAY_TYPE_REQUIRED_OPEN = "REQUIRED_OPEN";      /* 영상 오픈이 안되서 이용 불가 */
    public static final String OA_PAY_TYPE_REQUIRED_OPEN = "OA_REQUIRED_OPEN";  /* 예약상태 (오픈 예정) */
    public static final String PAY_TYPE_REQUIRED_ALLOW_COLLECT_OPEN = "REQUIRED_ALLOW_COLLECT_OPEN";    /* 성인 영상 출 상태 ( 로그인 권한, 나이 검사 ) */
    public static final String PAY_TYPE_AVAILABLE_WITH_AD = "AVAILABLE_WITH_AD"; /* 광고 클립 이용가능 */
    public static final String PAY_TYPE_OA_AVAILABLE_WITH_AD = "OA_AVAILABLE_WITH_AD"; /* 클립 오픈 예정 */

    public static final String PAY_SUCCESS = "PAY_SUCCESS";


    public static final String SHARE_CHECK_IMAGE_URL = "http://fsdev.tvstation.example//Prog/drama/dallae/Img/20170719_132923_1552.png";
    public static final String SHARE_CHECK_APP_URL = "https://onair.tvstation.example/";


    /**
     * Same four values as MAIN_LIVE_CHANNELCODE_*, so either field set matches the same strings.
     */
    public static final String CHANNEL_INDEX_LIVE = "LIVE";
    public static final String CHANNEL_INDEX_LIVE2 = "LIVE2";
    public static final String CHANNEL_INDEX_LIVE4 = "LIVE4";
    public static final String CHANNEL_INDEX_SOCIAL = "SOCIAL";

    /**
     * Popup request codes 1 to 9. startActivityForResult returns a result only for request codes
     * of 0 or more, and each of these is above 0.
     */
    public static final int ACTIVITY_REQUESTCODE_TWOBUTTONPOPUPACTIVITY = 1;
    public static final int ACTIVITY_REQUESTCODE_TWOBUTTONPOPUPWIDEACTIVITY = 2;
    public static final int ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY = 3;
    public static final int ACTIVITY_REQUESTCODE_NOTICEPOPUPWIDEACTIVITY = 4;
    public static final int ACTIVITY_REQUESTCODE_VOUCHERBUYPOPUPACTIVITY = 5;
    public static final int ACTIVITY_REQUESTCODE_UNQUALIFYACTIVITY = 6;
    public static final int ACTIVITY_REQUESTCODE_PUSHPOPUP = 7;
    public static final int ACTIVITY_REQUESTCODE_ADD_WHITE_LIST = 8;
    public static final int ACTIVITY_REQUESTCODE_REFRESH = 9;

    /**
     * In decimal, 0xface is 64206 and 0x008c is 140; both fit in 16 bits.
     */
    public static final int FACEBOOK_RESULT_CODE = 0xface;
    public static final int TWITTER_RESULT_CODE = 0x008c;


    /**
     * Android hands requestCode and resultCode to onActivityResult as separate arguments, so a
     * result code such as 1008 does not collide with ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD's
     * 1008. Every result code in this class differs from the others. All stay above
     * Activity.RESULT_FIRST_USER (1), clear of RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int ACTIVITY_RESULTCODE_TWOBUTTONPOPUPWIDEACTIVITY_LEFT = 1002;
    public static final int ACTIVITY_RESULTCODE_TWOBUTTONPOPUPWIDEACTIVITY_RIGHT = 1003;
    public static final int ACTIVITY_RESULTCODE_NOTICEPOPUP_CONFIRM = 1004;
    public static final int ACTIVITY_RESULTCODE_NOTICEPOPUPWIDE_CONFIRM = 1005;
    /**
     * Named as a request code although it sits among result codes. No other request code uses
     * 1006.
     */
    public static final int ACTIVITY_REQUESTCODE_NOTICE_TWO_BUTTON_POPUP = 1006;
    public static final int ACTIVITY_REQUESTCODE_ACCESS_AUTHOURITY_POPUP = 1007;
    public static final int ACTIVITY_RESULTCODE_ACCESS_AUTHORITY_POPUP_CONFIRM = 1016;
    public static final int ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD = 1008;
    public static final int ACTIVITY_REQUESTCODE_APP_EXIT = 1015;
    public static final int ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY_CUSTOM = 1017;


    /**
     * Voucher results 1008 to 1010 and the notice two-button results 1014 and 1015 also appear as
     * request codes elsewhere. A handler switching on resultCode should therefore check
     * requestCode first.
     */
    public static final int ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_SINGLEBUY = 1008;
    public static final int ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_ALLVIEW = 1009;
    public static final int ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_CANCEL = 1010;
    public static final int ACTIVITY_RESULTCODE_UNQUALIFYACTIVITIY_CONFIRM = 1011;
    public static final int ACTIVITY_RESULTCODE_NOTICE_TWO_BUTTON_POPUP_RIGHT = 1015;
    public static final int ACTIVITY_RESULTCODE_NOTICE_TWO_BUTTON_POPUP_LEFT = 1014;

    /**
     * Promotion request codes: 1009, 1010 and 1013 for big banners, and 1011, 1012 and 1014 for
     * small ones. They are interleaved, so they cannot be told apart by numeric range.
     */
    public static final int ACTIVITY_REQUESTCODE_PROMOTION_BIG = 1009;
    public static final int ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION = 1010;
    public static final int ACTIVITY_REQUESTCODE_PROMOTION_BIG_LIST_ONE = 1013;

    public static final int ACTIVITY_REQUESTCODE_PROMOTION_SMALL = 1011;
    public static final int ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION = 1012;
    public static final int ACTIVITY_REQUESTCODE_PROMOTION_SMALL_LIST_ONE = 1014;

    public static final int ACTIVITY_RESULTCODE_PROMOTION_LEFT = 1012;
    public static final int ACTIVITY_RESULTCODE_PROMOTION_RIGHT = 1013;

    /**
     * ordinal() gives 0, 1 and 2 in declaration order, so inserting a value in the middle shifts
     * the ordinals of the values after it.
     */
    public enum COUNT_DOWN_AD_STATE {
        NONE,       // 초기화 상태
        COUNTING,   // 카운팅 중
        COUNTED     // 카운팅 완료
    }

    public enum ARCHIVE_TOUCH {
        NONE,
        LEFT,
        RIGHT
    }

    /**
     * Nine two-letter VOD type codes. NW also appears as the news code in the detail request
     * fields above.
     */
    public static final String MAIN_VOD_TYPE_NW = "NW";
    public static final String MAIN_VOD_TYPE_CP = "CP";
    public static final String MAIN_VOD_TYPE_MP = "MP";
    public static final String MAIN_VOD_TYPE_PR = "PR";
    public static final String MAIN_VOD_TYPE_PB = "PB";
    public static final String MAIN_VOD_TYPE_NR = "NR";
    public static final String MAIN_VOD_TYPE_FR = "FR";
    public static final String MAIN_VOD_TYPE_PP = "PP";
    public static final String MAIN_VOD_TYPE_TR = "TR";

    public static final String PROMOTION_TYPE_BIG = "promotion_type_big";
    public static final String PROMOTION_TYPE_SMALL = "promotion_type_small";


    public enum PLAYER_QUALITY {
        NONE,       // 초기화 상태
        SD,         // 스탠다드 화질
        HD          // 하이 디피니션 화질 - 720 * 1280
    }

    public static final String IMAGE_RESIZED_STRING = ".tn";

    /**
     * Event statuses are the strings "1" to "3", compared with equals. The two tab labels after
     * them are Korean display text.
     */
    public static final String EVENT_TAB_EVENT_LIST_STATUS_ONGOING = "1";      // 진행중
    public static final String EVENT_TAB_EVENT_LIST_STATUS_WIN = "2";          // 당첨자 발표
    public static final String EVENT_TAB_EVENT_LIST_STATUS_END = "3";          // 종료
    public static final String EVENT_TAB_EVENT_LIST = "이벤트목록";
    public static final String EVENT_TAB_WINNER_LIST = "당첨자발표";


    public static final String JS_INTERFACE_CLOSE = "close"; // 디테일 팝업 웹뷰 창닫기

    public enum DIALOG_CARDNM {
        // 현대, 신한, 삼성, 롯데, KB  -   market://details?id=com.hyundaicard.appcard
        // market://details?id=com.shcard.smartpay
        // market://details?id=kr.co.samsungcard.mpocket
        // market://details?id=com.lotte.lottesmartpay
        // market://details?id=com.kbcard.cxh.appcard

        NONE("",""),
        HYUNDAE("현대 앱카드", "market://details?id=com.hyundaicard.appcard"),
        SHINHAN("신한 앱카드", "market://details?id=com.shcard.smartpay"),
        SAMSUNG("삼성 앱카드", "market://details?id=kr.co.samsungcard.mpocket"),
        LOTTE("롯데 앱카드", "market://details?id=com.lotte.lottesmartpay"),
        /**
         * This constant has the same label as the one above it but a different store link. A
         * search by label therefore finds two constants, and scanning values() in declaration
         * order meets the one above first.
         */
        LOTTEAPPCARD("롯데 앱카드", "market://details?id=com.lcacApp"),
        KB("국민 앱카드", "market://details?id=com.kbcard.cxh.appcard"),
        HANASK("하나SK 통합안심클릭", "market://details?id=com.ilk.visa3d");

        private final String name;
        private final String uri;

        /**
         * Stores the label in name and the link in uri. Both fields are final, so each constant's
         * values are fixed once the enum is initialized.
         */
        DIALOG_CARDNM(String str, String uri) {
            this.name = str;
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }

        public String getName() {
            return this.name;
        }

        /**
         * A case-sensitive comparison against the display label, not the constant name, so passing
         * a constant's identifier returns false. A null argument also returns false, because
         * String.equals(null) is false.
         */
        public boolean equalsName(String arg) {
            return this.name.equals(arg);
        }
    }

}
