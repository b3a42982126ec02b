/*
 * Static helpers used across the app, grouped by folded regions. Logging, display-cutout state and
 * list image loading are handed to the player library's Util. A single static WaitingDialog is the
 * only state shared between calls, and it is owned by the start and stop loading methods. The
 * remaining helpers cover screen metrics, date strings, image loading through Glide, version
 * comparison, cache clearing, choosing quality and ad URLs for a play type, and landing. Landing
 * turns an app scheme URI into navigation through FragmentStackManager, ViewControlManager and
 * PlayerManager, so those singletons must already be set up when it runs.
 */
package com.garredex.tv.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.popupView.WaitingDialog;
import com.garredex.tv.main.fragment.MainFragment;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ImageFileManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.garredex.tv.videosetting.data.ShareItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 앱 공통 유틸
 */
public class Util {

    /**
     * Shared by every caller: at most one loading dialog is tracked at a time, created by
     * startLoadingPopup and released by stopLoadingPopup.
     */
    private static WaitingDialog mWaitingDialog;

    public interface ClearCacheCallback {
        void onComplete(boolean isSuccess);
    }

    //<editor-fold desc="*** LOG *******">
    public static void d(String tag, String message) {
        com.garredex.android.library.player.Utils.Util.d(tag, message);
    }

    public static void e(String tag, String message) {
        com.garredex.android.library.player.Utils.Util.e(tag, message);
    }

    public static void i(String tag, String message) {
        com.garredex.android.library.player.Utils.Util.i(tag, message);
    }

    public static void w(String tag, String message) {
        com.garredex.android.library.player.Utils.Util.w(tag, message);
    }
    //</editor-fold>

    //<editor-fold desc="*** 로딩 팝업 *******">
    public static void startLoadingPopup(Activity activity) {
        // Skips when the activity is gone or finishing, since showing a dialog on it would fail,
        // and when a dialog is already up, so repeated starts do not stack dialogs.
        if (activity == null || activity.isFinishing() || (mWaitingDialog != null && mWaitingDialog.isShowing()))
            return;

        mWaitingDialog = new WaitingDialog(activity);
        mWaitingDialog.show();
    }

    public static void stopLoadingPopup(Activity activity) {
        if (mWaitingDialog != null && mWaitingDialog.isShowing())
            mWaitingDialog.dismiss();

        // Cleared even when the dialog was not showing, so the next start always builds a fresh
        // dialog for the caller's activity.
        mWaitingDialog = null;
    }
    //</editor-fold>

    //<editor-fold desc="*** 화면 크기 *******">
    public static float convertDpToPx(Context context, float dp) {
        // Example: 16dp at density 2.75 gives 44.0px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 네비게이션바, 상태바를 포함한 실제 화면 크기
    private static Point getRealSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * Unlike getDeviceWidth, this counts the area under the system bars.
     */
    public static int getRealDeviceWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getRealDeviceHeight(Context context) {
        return getRealSize(context).y;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; a lookup that finds nothing returns 0, and the
        // method then reports height 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // 소프트 네비게이션바 사용 단말 여부
    public static boolean isNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // False when the framework resource is missing, as well as when it is set to false.
        return id > 0 && resources.getBoolean(id);
    }

    // 네비게이션바가 화면 아래에 있는지 (옆에 있으면 false)
    public static boolean isBottomNavigationBar(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The usable display height excludes a bottom navigation bar, so a real height larger than
        // it means the bar takes vertical space. Example: real 2400 against usable 2270 gives
        // true; a bar on the side leaves the heights equal.
        return getRealSize(context).y > size.y;
    }

    // 단말 화면 회전 잠금 여부
    public static boolean isDeviceOrientationChangeLocked(Context context) {
        // Auto-rotate off is stored as 0; the default 0 also makes a missing setting count as
        // locked.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }

    public static int getDisplayCutoutTop() {
        return com.garredex.android.library.player.Utils.Util.getDisplayCutoutTop();
    }

    public static void setDisplayCutout(DisplayCutout displayCutout) {
        com.garredex.android.library.player.Utils.Util.setDisplayCutout(displayCutout);
    }

    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            // Turning bits on ORs them into the current flags and turning them off clears only
            // those bits, so other window flags are kept; setAttributes then applies the change.
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        window.setAttributes(params);
    }

    // 전체화면 해제
    public static void clearFullScreen(Context context) {
        // Only an Activity has a window to change; any other context is ignored.
        if (!(context instanceof Activity))
            return;

        Window window = ((Activity) context).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replaces the whole system UI visibility with LAYOUT_STABLE alone, which drops any
        // fullscreen or hide-navigation bits set earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    // 기준 폭(baseWidth)에서 width x height 인 이미지를 단말 폭에 맞춘 크기
    public static Point imageScaleResize(Context context, int baseWidth, int width, int height) {
        int deviceWidth = getDeviceWidth(context);
        // Multiplies before dividing so integer truncation happens only once. Example: device
        // width 1080, base 360 and a 320x180 image give 960x540.
        return new Point(deviceWidth * width / baseWidth, deviceWidth * height / baseWidth);
    }

    // width x height 비율의 이미지를 단말 폭에 꽉 차게 맞춘 크기
    public static Point imageResize(Context context, int width, int height) {
        // Using the image width as the base stretches the width to the device width and scales the
        // height to match. Example: 16x9 on a 1080px device gives 1080x607.
        return imageScaleResize(context, width, width, height);
    }
    //</editor-fold>

    //<editor-fold desc="*** 날짜, 시간 *******">
    public static boolean isNullofEmpty(String str) {
        return str == null || str.isEmpty();
    }

    // 재생시간 "HH:mm:ss" 에서 시간이 00 이면 "mm:ss" 로 보여준다
    public static String parseTimeFormat(String playTime) {
        if (isNullofEmpty(playTime))
            return "";

        // Only an exact eight-character value with a zero hour is shortened. Example: "00:12:34"
        // becomes "12:34", while "01:12:34" and "00:12" come back unchanged.
        if (playTime.length() == 8 && playTime.startsWith("00:"))
            return playTime.substring(3);

        return playTime;
    }

    // 편성 시작 ~ 종료 시간
    public static String getStartEndTime(String startTime, String endTime) {
        return startTime + " ~ " + endTime;
    }

    // date 를 inputFormat 으로 읽어 outputFormat 으로 바꾼다
    public static String parseDayDate(String date, String inputFormat, String outputFormat) throws ParseException {
        // Both formatters use the default locale and time zone. The input must match inputFormat
        // from its start, or a ParseException is thrown to the caller.
        return new SimpleDateFormat(outputFormat).format(new SimpleDateFormat(inputFormat).parse(date));
    }

    // 댓글 등록일 "yyyy-MM-dd'T'HH:mm:ss(.SSS)" -> "yyyy-MM-dd HH:mm:ss"
    public static String getDateString(String date) {
        try {
            // Parsing stops after the seconds field, so any fractional-second suffix is ignored.
            // Input that does not parse is returned unchanged rather than failing.
            return parseDayDate(date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            return date;
        }
    }

    // 댓글 등록일 (Timestamp) -> "yyyy-MM-dd HH:mm:ss"
    public static String getDateTimeString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public static String getToDayTimeString() {
        // Compact year-month-day in the device's default time zone; isShowPromotion compares
        // stored values against this string.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    public static String getYesterdayTimeString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    public static long getBeforeWeek() {
        Calendar calendar = Calendar.getInstance();
        // Millisecond timestamp of this moment seven days ago.
        calendar.add(Calendar.DATE, -7);
        return calendar.getTimeInMillis();
    }

    public static long getBeforeMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar month arithmetic keeps the time of day and clamps the day when the previous
        // month is shorter.
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    // 홍보 팝업은 "오늘 하루 보지 않기" 한 날이 아니면 보여준다
    public static boolean isShowPromotion(Context context) {
        // A missing stored day never equals today's string, so the promotion shows until a day has
        // been saved.
        return !getToDayTimeString().equals(new SharedPreferencesManager(context).getShowPromotionDay());
    }
    //</editor-fold>

    //<editor-fold desc="*** 채널, 프로그램 *******">
    // 온에어 채널 (JTBC, JTBC2, JTBC4, 소셜라이브)
    public static boolean isOnAir(String chIdx) {
        // Calls equals on the constants, so a null chIdx is simply false.
        return Constants.CHANNEL_INDEX_LIVE.equals(chIdx) || Constants.CHANNEL_INDEX_LIVE2.equals(chIdx)
                || Constants.CHANNEL_INDEX_LIVE4.equals(chIdx) || Constants.CHANNEL_INDEX_SOCIAL.equals(chIdx);
    }

    // 회차가 있으면 "프로그램명 N회", 재방송이면 "(재)"
    public static String parseProgramTitle(String programTitle, String chIdx, String episodeTitle, String broadcastType, String grpCode) {
        if (isNullofEmpty(episodeTitle))
            return programTitle;

        // Example: programTitle "A", episodeTitle "12" and the repeat broadcast type give "A
        // 12회(재)"; with an empty episode title only "A" is returned.
        String title = String.format("%s %s회", programTitle, episodeTitle);
        return Constants.BROADCAST_TYPE_REPEAT.equals(broadcastType) ? title + "(재)" : title;
    }
    //</editor-fold>

    //<editor-fold desc="*** 이미지 *******">
    public static void loadGlideImage(Context context, RequestManager glide, ImageView imageView, String imageUrl) {
        glide.load(imageUrl).into(imageView);
    }

    public static void loadGlideImage(Context context, RequestManager glide, ImageView imageView, String imageUrl, RequestOptions options, int defaultImage) {
        // The same resource serves as both placeholder and error image; the caller's options are
        // used as the base for those settings.
        glide.load(imageUrl).apply(options.placeholder(defaultImage).error(defaultImage)).into(imageView);
    }

    public static void loadGlideCircleImage(Context context, RequestManager glide, ImageView imageView, String imageUrl) {
        glide.load(imageUrl).apply(new RequestOptions().circleCrop()).into(imageView);
    }

    public static void loadGlideImagePoster(Context context, RequestManager glide, ImageView imageView, String imageUrl) {
        glide.load(imageUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_img_list)).into(imageView);
    }

    public static void loadGlideImageList(Context context, RequestManager glide, ImageView imageView, String imageUrl) {
        com.garredex.android.library.player.Utils.Util.loadGlideImageList(context, glide, imageView, imageUrl);
    }

    // 온에어 채널 이미지는 같은 주소로 계속 바뀌므로 캐시하지 않는다
    public static void loadGlideImageList(Context context, RequestManager glide, String chIdx, ImageView imageView, String imageUrl) {
        // Channels that are not on air use the ordinary cached list path.
        if (!isOnAir(chIdx)) {
            loadGlideImageList(context, glide, imageView, imageUrl);
            return;
        }

        // Both memory and disk caching are skipped, so every load fetches the current image from
        // that address again.
        glide.load(imageUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_img_list)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    public static void loadGlideChannelImageList(Context context, RequestManager glide, String chIdx, ImageView imageView, String imageUrl) {
        // Same behaviour as the channel-aware loadGlideImageList overload.
        loadGlideImageList(context, glide, chIdx, imageView, imageUrl);
    }

    public static void loadGlideLiveMainImage(Context context, RequestManager glide, ImageView imageView, String imageUrl) {
        glide.load(imageUrl).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void loadGlideLiveMainImage(Context context, RequestManager glide, ImageView imageView, int imageResource) {
        glide.load(imageResource).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void loadGlideLiveMainImage(Context context, RequestManager glide, ImageView imageView, String imageUrl, String chIdx) {
        if (!isOnAir(chIdx)) {
            loadGlideLiveMainImage(context, glide, imageView, imageUrl);
            return;
        }

        // The same cache bypass as the list version for on-air channels, but without a
        // placeholder.
        glide.load(imageUrl).apply(new RequestOptions().centerCrop()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    // 메모리가 작은 단말이나 isThumbnail 이면 320 썸네일 주소
    public static String getFixImageUrl(Context context, String imageUrl, boolean isThumbnail) {
        // The memory class is this app's heap limit in megabytes.
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Any one condition picks the 320 variant: a thumbnail request, a heap of 128MB or less,
        // or Android 7.0 (API 24) or lower. The variant address is the original plus the resize
        // marker, "320.", and the extension taken from the original address.
        if (isThumbnail || memoryClass <= 128 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            return imageUrl + Constants.IMAGE_RESIZED_STRING + "320." + MimeTypeMap.getFileExtensionFromUrl(imageUrl);

        return imageUrl;
    }

    // 위젯용 (RemoteViewsFactory 스레드에서 동기로 받는다)
    public static Bitmap loadWidgetBitmapImage(Context context, String imageUrl, String chIdx) {
        try {
            // submit().get() blocks until the bitmap is ready, so this must not run on the main
            // thread. Any failure is logged with the channel and returns null, which callers must
            // handle.
            return Glide.with(context).asBitmap().load(imageUrl).apply(new RequestOptions().centerCrop()).submit().get();
        } catch (Exception e) {
            LoggingUtil.INSTANCE.error(">> chIdx = " + chIdx);
            return null;
        }
    }

    // 파일 이름에서 경로와 확장자를 뺀 이름
    public static String getBaseName(String fileName) {
        // Example: "dir/img.v2.png" gives "img.v2"; a name without a slash is used whole because
        // lastIndexOf returns -1 and the start becomes 0.
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    public static Bitmap bitmapBlur(Context context, Bitmap bitmap, float scale, int radius) {
        // 줄인 뒤 흐리게 해서 블러를 넓힌다
        Bitmap input = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), false).copy(Bitmap.Config.ARGB_8888, false);
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation in = Allocation.createFromBitmap(rs, input);
        Allocation out = Allocation.createFromBitmap(rs, output);
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, and throws for values outside
        // that range.
        blur.setRadius(radius);
        blur.setInput(in);
        blur.forEach(out);
        out.copyTo(output);
        // The result has already been copied into output, so the RenderScript context can be
        // released here.
        rs.destroy();

        return output;
    }

    // amount 만큼 color1, 나머지는 color2
    public static int mixTwoColors(String color1, String color2, float amount) {
        int c1 = Color.parseColor(color1);
        int c2 = Color.parseColor(color2);
        // Each channel mixes linearly and is truncated. Example: amount 0.25 with red channels 255
        // and 0 gives 63.
        float inverse = 1.0f - amount;

        return Color.argb((int) (Color.alpha(c1) * amount + Color.alpha(c2) * inverse),
                (int) (Color.red(c1) * amount + Color.red(c2) * inverse),
                (int) (Color.green(c1) * amount + Color.green(c2) * inverse),
                (int) (Color.blue(c1) * amount + Color.blue(c2) * inverse));
    }
    //</editor-fold>

    //<editor-fold desc="*** 앱 *******">
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();
            // Any lookup failure is logged and yields an empty version name.
            return "";
        }
    }

    // 서버 버전("3.4.9")이 앱 버전보다 높으면 업데이트
    public static boolean checkNeedAppUpdate(Context context, String serverVersion) {
        // Each dot-separated part must be a plain integer; any other part makes parseInt throw
        // NumberFormatException out of this method.
        String[] app = getVersionName(context).split("\\.");
        String[] server = serverVersion.split("\\.");

        // Compares part by part and stops at the first difference, treating missing parts as 0.
        // Example: app "3.4" and server "3.4.9" give true, "3.10" against "3.9" gives false, and
        // "3.4" against "3.4.0" is equal, so false.
        for (int i = 0; i < Math.max(app.length, server.length); i++) {
            int appNo = i < app.length ? Integer.parseInt(app[i]) : 0;
            int serverNo = i < server.length ? Integer.parseInt(server[i]) : 0;
            if (appNo != serverNo)
                return serverNo > appNo;
        }
        return false;
    }

    // TV클립 웹뷰, 이미지 캐시 삭제. callback 은 작업 스레드에서 불린다
    public static void clearCache(Context context, ClearCacheCallback callback) {
        // The clip web view cache is only cleared when the main fragment exists, and this happens
        // on the calling thread.
        if (FragmentStackManager.I != null && FragmentStackManager.I.getMainFragment() != null)
            FragmentStackManager.I.getMainFragment().tvClipsClearCache();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the disk work moves to a new thread below.
        Glide.get(context).clearMemory();

        new Thread(() -> {
            boolean isSuccess = true;
            try {
                Glide.get(context).clearDiskCache();
                new ImageFileManager(context).clearCache();
            } catch (Exception e) {
                LoggingUtil.INSTANCE.error();
                isSuccess = false;
            }
            // Called exactly once from the worker thread; callers must switch to the main thread
            // before touching views.
            callback.onComplete(isSuccess);
        }).start();
    }

    public static void sendFAScreen(Activity activity, String screenName) {
        // Uses the activity's simple class name as the screen class.
        sendFAScreen(activity, screenName, activity.getClass().getSimpleName());
    }

    public static void sendFAScreen(Activity activity, String screenName, String screenClass) {
        FirebaseAnalyticsUtil.INSTANCE.logScreen(screenName, screenClass);
    }
    //</editor-fold>

    //<editor-fold desc="*** 플레이어 *******">
    public static String getVideoQualityPlayType(int playerType) {
        // Any other play type, including live, maps to the live quality key.
        switch (playerType) {
            case Constants.PLAY_TYPE_ARCHIVE:
                return Constants.VIDEO_QUALITY_ARCHIVE;
            case Constants.PLAY_TYPE_VOD:
                return Constants.VIDEO_QUALITY_VOD;
            case Constants.PLAY_TYPE_CLIP:
                return Constants.VIDEO_QUALITY_CLIP;
            default:
                return Constants.VIDEO_QUALITY_LIVE;
        }
    }

    // 재생 타입별로 저장된 화질의 주소를 _link_url 에 넣는다. 다시보기는 화질 메뉴와 같이 VOD 화질을 쓴다
    public static VodInfo getVodQualityInfo(Context context, String vodFileId, VodInfo vodInfo, String playType) {
        // Keys other than live and clip, including the archive quality key, take the VOD link
        // path.
        switch (playType) {
            case Constants.VIDEO_QUALITY_LIVE:
                return PlayerManager.I.setLiveLinkUrl(vodInfo, vodFileId);
            case Constants.VIDEO_QUALITY_CLIP:
                return PlayerManager.I.setClipLinkUrl(vodInfo, vodFileId);
            default:
                return PlayerManager.I.setVodLinkUrl(vodInfo, vodFileId);
        }
    }

    // 프리롤 광고 주소. 온에어 링크는 재생 타입과 상관없이 온에어 광고, 다시보기는 vodData 의 vodType(A_TYPE)
    public static String getAdUrl(int playerType, VodInfo vodInfo, VodData vodData) {
        // The on-air ad wins whenever either the play type is on air or the link is marked "onair"
        // (case-insensitive), whatever the play type.
        if (playerType == Constants.PLAY_TYPE_ONAIR || "onair".equalsIgnoreCase(vodInfo._link_url))
            return ApiConstants.BASE_API + Constants.ONAIR_AD_URL;

        switch (playerType) {
            case Constants.PLAY_TYPE_ARCHIVE:
                // Without vodData, the vod type slot in the archive ad URL is filled with an empty
                // string.
                return ApiConstants.BASE_API + String.format(Constants.ARCHIVE_AD_URL, Constants.CONST_OS_ANDROID, vodInfo._vod_id, vodData == null ? "" : vodData.vodType);
            case Constants.PLAY_TYPE_CLIP:
                return ApiConstants.BASE_API + String.format(Constants.CLIP_AD_URL, Constants.CONST_OS_ANDROID, vodInfo._vod_id);
            default:
                return ApiConstants.BASE_API + String.format(Constants.VOD_AD_URL, Constants.CONST_OS_ANDROID, vodInfo._vod_id);
        }
    }
    //</editor-fold>

    //<editor-fold desc="*** 랜딩 *******">
    // 앱 스킴 링크(jtbctv://, jtbcsmr://)의 host 에 맞는 화면으로 이동. isStart 는 앱 시작(MainActivity 진입) 때
    public static void landing(Context context, Uri uri, boolean isStart) {
        // For a share-link host, the real target URI is carried in the query string, so it is
        // parsed again and handled like a direct scheme link.
        if (uri.getHost() != null && uri.getHost().contains(context.getString(R.string.kakaolink_host)))
            uri = Uri.parse(uri.getQuery());

        String host = uri.getHost();
        // A URI with no host has no landing target and is ignored.
        if (host == null)
            return;

        MainFragment mainFragment = FragmentStackManager.I.getMainFragment();
        String url = uri.getQueryParameter(Constants.LANDING_TARGET_URL);
        VodData vodData = new VodData();
        // Only the file id is filled in; the detail screens load everything else from it.
        vodData.vodFileId = uri.getQueryParameter(Constants.LANDING_TARGET_VOD_ID);

        try {
            switch (host) {
                case Constants.LANDING_TYPE_LIVE:
                    // Main tab indices are 0 live, 1 VOD, 2 clip and 3 the clip main tab.
                    landingMainTab(0, isStart);
                    break;
                case Constants.LANDING_TYPE_VOD:
                    landingMainTab(1, isStart);
                    break;
                case Constants.LANDING_TYPE_CLIP:
                    landingMainTab(2, isStart);
                    break;
                case Constants.LANDING_TYPE_SMR_MAIN:
                    landingMainTab(3, isStart);
                    break;
                case Constants.LANDING_TYPE_LIVE_DETAIL:
                    String chIdx = uri.getQueryParameter(Constants.LANDING_TARGET_CHIDX);
                    if (!isNullofEmpty(chIdx))
                        ViewControlManager.I.addLiveDetailView(chIdx);
                    break;
                case Constants.LANDING_TYPE_PROGRAM_DETAIL:
                    String pid = uri.getQueryParameter(Constants.LANDING_TARGET_PID);
                    if (!isNullofEmpty(pid))
                        ViewControlManager.I.addProgramDetailView(pid);
                    break;
                case Constants.LANDING_TYPE_VOD_DETAIL:
                    if (!isNullofEmpty(vodData.vodFileId))
                        ViewControlManager.I.addVodDetailView(vodData);
                    break;
                case Constants.LANDING_TYPE_CLIP_DETAIL:
                    if (!isNullofEmpty(vodData.vodFileId))
                        ViewControlManager.I.addClipDetailView(vodData, uri.getQueryParameter("inputpath"), uri.getQueryParameter("themeseq"));
                    break;
                case Constants.LANDING_TYPE_EVENT:
                    ViewControlManager.I.addEventView();
                    break;
                case Constants.LANDING_TYPE_EXTERNAL:
                    // The url query parameter is passed through even when absent.
                    Intent inapp = new Intent(context, InAppBrowserActivity.class);
                    inapp.putExtra(Constants.INTENT_EXTRA_INAPP_URL, url);
                    context.startActivity(inapp);
                    break;
                case Constants.LANDING_TYPE_OUTLINK:
                case Constants.LANDING_TYPE_SMR_OUTLINK:
                    if (!isNullofEmpty(url))
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    break;
                case Constants.LANDING_TYPE_SMR_SHARE:
                    mainFragment.setTvClipsShare();
                    ShareItem shareItem = new ShareItem();
                    shareItem.setContentURL(url);
                    VideoSettingUtil.INSTANCE.showShareSheet(context, shareItem);
                    break;
                case Constants.LANDING_TYPE_SMR_FULLSCREEN_ON:
                    PlayerManager.I.setTVClipsFullscreen(true);
                    break;
                case Constants.LANDING_TYPE_SMR_FULLSCREEN_OFF:
                    // Leaving clip fullscreen also forces portrait; this cast and the popup and
                    // error cases below require context to be an Activity.
                    PlayerManager.I.setTVClipsFullscreen(false);
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Constants.LANDING_TYPE_SMR_CLOSE_POPUP_PLAYER:
                    // Releases and clears the player only while it is in popup mode; otherwise the
                    // request does nothing.
                    if (PlayerManager.I.isPopup()) {
                        PlayerManager.I.releasePlayer();
                        PlayerManager.I.clearPlayerView();
                    }
                    break;
                case Constants.LANDING_TYPE_SMR_HEADER_SHOW:
                    // The title bar shows unless the show parameter is "N" in any case, so a
                    // missing parameter shows it.
                    mainFragment.setTVClipsTitleBar(!"N".equalsIgnoreCase(uri.getQueryParameter(Constants.LANDING_TARGET_SHOW)));
                    break;
                case Constants.LANDING_TYPE_SMR_SEARCH:
                    ViewControlManager.I.addSearchView();
                    break;
                case Constants.LANDING_TYPE_SMR_ERROR_404:
                    NoticeWidePopup.startActivityForResult((Activity) context, context.getString(R.string.common_api_request_error), "notice_popup_icon_type_notice");
                    break;
                case Constants.LANDING_TYPE_SMR_ERROR_500:
                    NoticeWidePopup.startActivityForResult((Activity) context, context.getString(R.string.common_api_server_error), "notice_popup_icon_type_notice");
                    break;
                case Constants.LANDING_TYPE_SMR_LOADING_START:
                    mainFragment.startLoadingPopupTVClips();
                    break;
                case Constants.LANDING_TYPE_SMR_LOADING_END:
                    mainFragment.stopLoadingPopupTVClips();
                    break;
            }
        } catch (ActivityNotFoundException e) {
            LoggingUtil.INSTANCE.error();
        }
    }

    // 메인 탭 이동. 앱 시작 때는 위젯 진입과 같이 첫 애니메이션 위치를 정하고 탭을 새로 시작한다
    private static void landingMainTab(int position, boolean isStart) {
        // On app start the first animation position is recorded, the back stack is popped and the
        // main tab restarts at position. Otherwise only the current tab selection changes.
        if (isStart) {
            JTBCNowApplication.getInstance().setFirstAnimationPosition(position);
            FragmentStackManager.I.popBackStack();
            ViewControlManager.I.startMainTabPosition(position);
        } else {
            ViewControlManager.I.setMainTabPosition(position);
        }
    }
    //</editor-fold>
}
