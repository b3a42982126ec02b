/*
 * Central table of string constants for the app's network and web layer. It holds relative
 * endpoint paths, some with %s placeholders for String.format, and host roots for each backend in
 * production, staging, beta and development flavors. A set of mutable BASE_* fields holds the root
 * currently in use. The remaining groups are response JSON keys, result and error codes, URL
 * scheme prefixes for card-payment and ISP apps, relative web page paths, policy links and the key
 * names passed to the billing SDK. Host roots end with a slash and most relative paths begin
 * without one, so joining a root and a path gives exactly one separator.
 */
package com.garredex.tv.common.define;

public class ApiConstants {
    /**
     * Takes one %s argument through String.format; formatting with "123" gives
     * v1/smr/program/info/123.
     */
    public static final String SMR_URL_PROGRAM_HOME = "v1/smr/program/info/%s"; //프로그램 상세정보
    /**
     * The brand home paths differ only in the two-character code segment after main/, one code per
     * broadcaster.
     */
    public static final String SMR_URL_JTBC = "v1/smr/brand/main/CE/home"; //전체다시보기
    public static final String SMR_URL_CHA = "v1/smr/brand/main/CD/home"; //채널A 전체다시보기
    public static final String SMR_URL_TVCHO = "v1/smr/brand/main/CC/home"; //TV조선 전체다시보기
    public static final String SMR_URL_MBC = "v1/smr/brand/main/C2/home"; //MBC 전체다시보기(과거)
    public static final String SMR_URL_SBS = "v1/smr/brand/main/C1/home"; //SBS 전체다시보기(과거)
    public static final String SMR_URL_KBS = "v1/smr/brand/main/C3/home"; //KBS 전체다시보기(과거)
    public static final String SMR_URL_MBN = "v1/smr/brand/main/CF/home"; //MBN 전체다시보기(과거)
    public static final String SMR_URL_CJENM = "v1/smr/brand/main/CG/home"; //CJ ENM 전체다시보기
    /**
     * Unlike the other SMR paths, this one begins with a leading slash.
     */
    public static final String SMR_URL_POP_NEW = "/v1/smr/list/clips_top50"; //인기_최신 상위 50건 (/v1/smr/list/clips_top50)
    /**
     * Full hosts with no trailing slash, unlike the environment roots below.
     */
    public static final String JTBC_FS_API = "https://fs.broadcaster.example"; //image file service URL
    public static final String JTBC_PHOTO_API = "https://photo.broadcaster.example"; //image file service URL(photo)
    public static final String JTBC_API_URL_VERSION = "V2"; //API URL Version

    // ✅BBS API
    public static final String REAL_BBS_API = "https://bbs-api.broadcaster.example/"; // 운영
    public static final String STG_BBS_API = "https://stg-bbs-api.broadcaster.example/"; // 스테이징
    /**
     * The beta and development BBS roots are the same host.
     */
    public static final String BETA_BBS_API = "https://dev-bbs-api.broadcaster.example/"; // 베타
    public static final String DEV_BBS_API = "https://dev-bbs-api.broadcaster.example/"; // 개발

    // ✅API
    public static final String REAL_API = "https://api.broadcaster.example/"; // 운영
    public static final String STG_API = "https://stg-api.broadcaster.example/"; // 스테이징
    public static final String BETA_API = "https://apibeta.broadcaster.example/"; // 베타
    public static final String DEV_API = "https://apidev.broadcaster.example/"; // 개발

    // ✅Sports-event API
    public static final String REAL_SPORT_BIG_EVENT_API = "https://sports.broadcaster.example/"; // 운영
    public static final String STG_SPORT_BIG_EVENT_API = "https://stg-sports.broadcaster.example/"; // 스테이징
    /**
     * Beta and development point at the same sports host.
     */
    public static final String BETA_SPORT_BIG_EVENT_API = "https://dev-sports.broadcaster.example/"; //베타
    public static final String DEV_SPORT_BIG_EVENT_API = "https://dev-sports.broadcaster.example/"; // 개발

    // ✅NOW API
    public static final String REAL_NOW_API = "https://now-api.broadcaster.example/"; // 운영
    public static final String STG_NOW_API = "https://stg-now-api.broadcaster.example/"; // 스테이징
    public static final String BETA_NOW_API = "https://now-apibeta.broadcaster.example/"; // 베타
    public static final String DEV_NOW_API = "https://now-apidev.broadcaster.example/"; // 개발

    //DEV, STG, 운영, 빌링
    public static final String REAL_BILLING = "https://billing.broadcaster.example/";
    public static final String STG_BILLING = "https://stg-billing.broadcaster.example/";
    public static final String DEV_BILLING = "https://billingdev.broadcaster.example/";
    public static final String BETA_BILLING = "https://billingbeta.broadcaster.example/";

    //DEV, STG, 운영, 웹
    public static final String REAL_WEB = "https://m.broadcaster.example/";
    public static final String STG_WEB = "https://mstg.broadcaster.example/";
    public static final String DEV_WEB = "https://mdev.broadcaster.example/";
    public static final String BETA_WEB = "https://mbeta.broadcaster.example/";

    //DEV, STG, 운영, 통합회원
    public static final String REAL_JOIN = "https://join.broadcaster.example/";
    public static final String STG_JOIN = "https://stg-join.broadcaster.example/";
    /**
     * Development and beta share one membership host, and the same holds for the membership API
     * roots below.
     */
    public static final String DEV_JOIN = "https://my-dev.broadcaster.example/";
    public static final String BETA_JOIN = "https://my-dev.broadcaster.example/";

    //DEV, STG, 운영, 통합회원 API
    public static final String REAL_JOIN_API = "https://join-api.broadcaster.example/";
    public static final String STG_JOIN_API = "https://stg-join-api.broadcaster.example/";
    public static final String DEV_JOIN_API = "https://join-apidev.broadcaster.example/";
    public static final String BETA_JOIN_API = "https://join-apidev.broadcaster.example/";



    //DEV, STG, 운영, tvclips
    public static final String REAL_TVCLIPS = "https://mtvclips.broadcaster.example/";
    public static final String STG_TVCLIPS = "https://stg-mtvclips.broadcaster.example/";
    public static final String DEV_TVCLIPS = "https://mtvclipsdev.broadcaster.example/";
    public static final String BETA_TVCLIPS = "https://mtvclipsbeta.broadcaster.example/";

    //현재 사용 중인 서버 URL (기본값: 운영)
    public static String BASE_API = REAL_API;
    /**
     * These BASE_* fields are non-final, so code can repoint each service at another environment
     * at run time. Each starts at its production root, and any read made before such a change sees
     * the production value.
     */
    public static String BASE_BBS_API = REAL_BBS_API;
    public static String BASE_BILLING = REAL_BILLING;
    public static String BASE_JOIN = REAL_JOIN;
    public static String BASE_JOIN_API = REAL_JOIN_API;
    public static String BASE_NOW_API = REAL_NOW_API;
    public static String BASE_SPORT_BIG_EVENT_API = REAL_SPORT_BIG_EVENT_API;
    public static String BASE_TVCLIPS = REAL_TVCLIPS;
    public static String BASE_WEB = REAL_WEB;

    //DEV, STG, 운영, 빌링 결제 호출 응답값
    public static final String BILLING_RESPONSE_BODY_RETCD = "retCd";
    public static final String BILLING_RESPONSE_BODY_RETMSG = "retMsg";


    /**
     * Result codes are strings, so they must be compared with equals rather than as numbers.
     */
    public static final String REQUEST_RESULT_CODE_SUCCESS = "0"; //API 결과값 호출 성공
    public static final String REQUEST_RESULT_CODE_ERROR = "1"; //API 결과값 호출 실패

    public static final String REQUEST_ERROR_CODE_SIE = "SIE"; // 서비스 통신 에러
    public static final String REQUEST_ERROR_CODE_CLE = "CLE"; // ClientParsingException
    public static final String REQUEST_ERROR_CODE_CIE = "CIE"; // CustomIOException

    public static final String REQUEST_ERROR_CODE_CBE = "CBE"; // CustomBillingException 빌링 통신 에러

    //ISP 인증 관련 URL
    public static final String URL_ISP = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp";
    public static final String URL_STARTWITH_ISP = "ispmobile://";
    public static final String URL_STARTWITH_INTENT = "intent://";
    public static final String URL_STARTWITH_SAMSUNG = "mpocket.online.ansimclick://";
    public static final String URL_STARTWITH_SHINHAN = "shinhan-sr-ansimclick://";
    public static final String URL_STARTWITH_HYUNDAE = "hdcardappcardansimclick://";
    public static final String URL_STARTWITH_HYUNDAE_VACCINE = "droidxantivirusweb";
    /**
     * Store search link for the vaccine app; URL_MARKET_DETAIL below instead expects a package
     * name appended after id=.
     */
    public static final String URL_MARKET_HYUNDAE_VACCINE = "market://search?q=net.nshc.droidxantivirus";
    public static final String URL_STARTWITH_HANASK = "hanaansim://";
    public static final String URL_STARTWITH_KB = "kb-acp://";
    public static final String URL_STARTWITH_LOTTE = "lottesmartpay://";
    public static final String URL_STARTWITH_LOTTEAPPCARD = "lotteappcard://";
    public static final String URL_MARKET_DETAIL = "market://details?id=";

    //정보 관련 URL
    public static final String URL_CHECK_SELF = "guidance/checkSelf";
    public static final String URL_CHECK_ADULT = "guidance/checkAdult";

    public static final String URL_BILLING_API_PATH = "payment/app/return";
    /**
     * Takes the VOD id through %s; URL_PAY_PAGE below ends at vod= and takes it by plain
     * concatenation instead.
     */
    public static final String URL_PAY_ALLOW = "pay/allow-detail?vod=%s&site_actpreference=mobile";
    public static final String URL_MY_PAGE = "mypage";
    public static final String URL_PAY_ALL_PAGE = "pay/app";
    public static final String URL_PAY_PAGE = "payment/request?vod=";
    public static final String URL_MEMBERSHIP_LOGOUT = "member/logout";
    public static final String URL_LOGIN = "login";

    //바우처 URL
    public static final String URL_VOUCHER_START_PAGE = "pay/ready-list?vod=%s&site_actpreference=mobileapp";
    public static final String URL_VOUCHER_INFO_PAGE = "my/voucher?site_preference=mobileapp";
    //URL
    public static final String URL_WEB_JTBC = "https://broadcaster.example";
    public static final String URL_WEB_NEWS = "https://mnews.broadcaster.example";
    //구글 플레이 결제 유형에 따른 구독취소 페이지
    public static final String URL_GOOGLE_PLAY_SUBS_PAY = "https://play.google.com/store/account/subscriptions";

    // Link
    public static final String URL_WEBVIEW_HELP_SERVICE = "http://wagle.isplus.newsgroup.example/app/my_policy/2675868"; // 서비스 이용약관
    public static final String URL_WEBVIEW_HELP_PRIVACY = "help/privacy"; // 개인정보취급방침
    public static final String URL_WEBVIEW_PAY_SERVICE_NOTI = "http://wagle.isplus.newsgroup.example/app/my_policy/2675860"; // 유료 서비스 이용약관
    public static final String URL_WEBVIEW_VOUCHER_SERVICE_NOTI = "http://wagle.newsgroup.example/app/my_policy/2675868"; // 바우처 서비스 이용약관 전문

    // Billing SDK
    public static final String PAY_RETURN_URL = "exampletvpay://done";
    public static final String PAY_KEY_ORDERID = "ORDERID"; // 고유주문번호
    public static final String PAY_KEY_GDCODE = "GDCODE"; // 상품아이디
    public static final String PAY_KEY_GDAUTO = "GDAUTO"; // 정기결제 여부
    public static final String PAY_KEY_GDPRICE = "GDPRICE"; // 결제금액
    public static final String PAY_KEY_REDIRECT_URL = "RedirctUrl"; // 결제완료URL

}
