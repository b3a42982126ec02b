/*
 * An Application subclass that keeps process-wide state for the app: a static instance, the
 * logged-in account, the server list, app info, cached home API responses, live interaction
 * bitmaps, Olympics menu data and one push-token listener. onCreate sets up Logger so that it only
 * prints when BuildConfig.DEBUG is true, initialises Realm, and only then publishes the static
 * instance, so getInstance returns null before that point. Login state is nothing more than
 * accountInfo being non-null, and setLogout clears it together with the stored and live cookies.
 * The API error callbacks do nothing, the start and finish callbacks only log, and the memory
 * callbacks pass through to Glide's cache.
 */
package com.garredex.tv;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.DisplayCutout;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.account.AccountInfo;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.hidden.ServerList;
import com.garredex.tv.network.api.API;
import com.garredex.tv.network.api.ClipMainList;
import com.garredex.tv.network.api.LiveMainList;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.network.api.VodMain;
import com.garredex.tv.network.apidata.AppInfoData;
import com.garredex.tv.network.apidata.OlympicsServiceInfoResponseData;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.realm.Realm;

import java.util.HashMap;

public class JTBCNowApplication extends MultiDexApplication implements API.APICallContext {
    /**
     * Stays null until setOlympicsData is called; the Olympics getters catch the resulting
     * exception and return false or an empty string.
     */
    private OlympicsServiceInfoResponseData.Data olympicsData = null;

    /**
     * Assigned as the last step of onCreate, so static access before that sees null.
     */
    private static JTBCNowApplication mInstance;

    /**
     * The constructor sets this to an empty string once, and it cannot be reassigned.
     */
    private final String mJWT;      // JWT
    private AccountInfo accountInfo = null;

    private ServerList serverList = null;

    private AppInfoData mAppInfo = null;

    /**
     * The getter hands out this same map, so callers that change it change the shared state; the
     * setter replaces it outright.
     */
    private HashMap<Integer, Bitmap> mLiveInteractionBitmaps = new HashMap<>();

    private LiveMainList.Response mLiveHomeData;
    private VodMain.Response mVodHomeData;

    private ClipMainList.Response mClipHomeData;
    private PromotionBannerList.Response mPromotionData;

    /**
     * Stays false until setUseSoftNavigation asks Util whether a navigation bar is present.
     */
    private boolean useSoftNavigation = false;    // 소프트 네비게이션 바 사용 여부
    private boolean onPausePlayerPlay = false;

    /**
     * Holds -1 until a caller stores a position.
     */
    private int firstAnimationPosition = -1;

    private PushDeviceAddCallback

    pushDeviceAddCallback = null;

    public JTBCNowApplication() {
        mJWT = "";
    }

    public void setOlympicsData(OlympicsServiceInfoResponseData.Data olympicsData) {
        this.olympicsData = olympicsData;
    }

    /**
     * Returns true only when the service flag equals "Y" in any case, for example "y"; missing
     * data or a null flag ends in the catch and gives false.
     */
    public boolean getOlympicsEnable() {
        try {
            return olympicsData.getServiceYn().equalsIgnoreCase("Y");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getOlympicsMenuTitle() {
        try {
            return olympicsData.getMenuTitle();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getOlympicsMenuUrl() {
        try {
            return olympicsData.getMenuUrl();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //<editor-fold desc="*** 싱글톤 ***">
    public static JTBCNowApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        // Dereferences mInstance, so this throws if it is called before onCreate has run.
        return mInstance.getApplicationContext();
    }

    //</editor-fold>
    @Override
    public void onCreate() {
        super.onCreate();
        // No thread info and zero method lines, so each log entry shows only the message.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(0)         // (Optional) How many method line to show. Default 2
                .methodOffset(7)        // (Optional) Hides internal method calls up to offset. Default 5
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // BuildConfig.DEBUG is false in this build, so every Logger call is dropped.
                return BuildConfig.DEBUG;
            }
        });

        Realm.init(this);

        // Published after Logger and Realm are ready, so code that reaches the app through
        // getInstance sees both set up.
        mInstance = this;
    }

    @Override
    public void onFinished() {
        LoggingUtil.INSTANCE.debug();
    }

    @Override
    public void onExecute() {
        LoggingUtil.INSTANCE.debug();
    }

    @Override
    public void onNetworkError(Throwable t) {
    }

    @Override
    public void onServerDown() {
    }

    @Override
    public void onServerError() {
    }

    @Override
    public void onRequestError() {
    }

    @Override
    public void onUnauthorizedError() {
    }

    //<editor-fold desc="*** 소프트 네비게이션 바 ***">
    public void setUseSoftNavigation() {
        useSoftNavigation = Util.isNavigationBar(this);
    }

    public boolean isUseSoftNavigation() {
        return useSoftNavigation;
    }
    //</editor-fold>

    //<editor-fold desc="*** 로그인 ***">
    public String getLoginType() {
        // An empty string means no one is logged in.
        if (accountInfo == null) return "";
        return accountInfo.user_type;
    }

    public void setAccountInfo(AccountInfo info) {
        this.accountInfo = info;
    }

    public AccountInfo getAccountInfo() {
        return this.accountInfo;
    }

    public void setLogout() {
        // The account is cleared first, then the saved cookie set is set to null, then the cookie
        // store is flushed, so no step can read the old session back.
        this.accountInfo = null;
        new SharedPreferencesManager(getContext()).setCookies(null);

        // 로그아웃 시 쿠키 삭제
        CookieUtil.INSTANCE.flushCookie();
    }

    public boolean isLogin() {
        return accountInfo != null;
    }

    public String getUserId_2() {
        if (accountInfo == null) return "";
        return accountInfo.user_id;
    }

    public boolean isAdult() {
        // Only the flag value "1" counts as adult, and a logged-out user never does. getAdultFlag
        // returns "0" when logged out.
        return accountInfo != null && accountInfo.adult_flag.equals("1");
    }

    public String getAdultFlag() {
        if (accountInfo == null) return "0";
        return accountInfo.adult_flag;
    }
    //</editor-fold>

    //<editor-fold desc="*** 앱 정보 ***">
    public void setAppInfo(AppInfoData appInfo) {
        this.mAppInfo = appInfo;
    }

    public AppInfoData getAppInfo() {
        return this.mAppInfo;
    }
    //</editor-fold>

    //<editor-fold desc="*** 라이브 인터랙션 bitmap ***">
    public HashMap<Integer, Bitmap> getLiveInteractionBitmaps() {
        return mLiveInteractionBitmaps;
    }

    public void setLiveInteractionBitmaps(HashMap<Integer, Bitmap> liveInteractionBitmaps) {
        mLiveInteractionBitmaps = liveInteractionBitmaps;
    }
    //</editor-fold>

    //<editor-fold desc="*** 홈 API 응답을 들고 있기 ***">
    public boolean isEmptyHomeListData() {
        // Only the live, VOD and clip responses are checked here. Promotion data does not affect
        // the result.
        return getLiveHomeListData() == null && getVodHomeListData() == null && getClipHomeListData() == null;
    }

    public LiveMainList.Response getLiveHomeListData() {
        return mLiveHomeData;
    }

    public void setLiveHomeListData(LiveMainList.Response result) {
        mLiveHomeData = result;
    }

    public VodMain.Response getVodHomeListData() {
        return mVodHomeData;
    }

    public void setVodHomeListData(VodMain.Response result) {
        mVodHomeData = result;
    }

    public ClipMainList.Response getClipHomeListData() {
        return mClipHomeData;
    }

    public void setClipHomeListData(ClipMainList.Response result) {
        mClipHomeData = result;
    }

    public PromotionBannerList.Response getPromotionData() {
        return mPromotionData;
    }

    public void setPromotionData(PromotionBannerList.Response result) {
        mPromotionData = result;
    }
    //</editor-fold>

    //<editor-fold desc="*** 테스트 서버 ***">
    public boolean isTestMode() {
        // Unlike getServerList, this does not load from preferences, so it reports false until the
        // list has been set or loaded.
        if (serverList == null) return false;
        return serverList.isTestMode();
    }

    public void setServerList(ServerList serverList) {
        this.serverList = serverList;
    }

    public ServerList getServerList() {
        if (serverList == null) {
            // Loads the list lazily from the JSON saved in preferences. If nothing is stored, Gson
            // returns null, the field stays null and the next call tries again.
            serverList = new Gson().fromJson(new SharedPreferencesManager(this).getServer(), ServerList.class);
        }
        return serverList;
    }
    //</editor-fold>

    public int getFirstAnimationPosition() {
        return firstAnimationPosition;
    }

    public void setFirstAnimationPosition(int position) {
        this.firstAnimationPosition = position;
    }

    //<editor-fold desc="*** PUSH SETTINGS *******">

    public interface PushDeviceAddCallback {
        void callback(String token);
    }

    public void setPushDeviceAddListener(PushDeviceAddCallback callback) {
        // Only one listener is held, so a new one replaces the previous one.
        pushDeviceAddCallback = callback;
    }

    public void callBackPushToken(String pushToken) {
        // If no listener is registered, the token is dropped.
        if (pushDeviceAddCallback != null)
            pushDeviceAddCallback.callback(pushToken);
    }

    //</editor-fold>

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory empties Glide's in-memory cache, while onTrimMemory passes the level through
        // so Glide can trim by that amount.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

    public boolean isOnPausePlayerPlay() {
        return onPausePlayerPlay;
    }

    public void setOnPausePlayerPlay(boolean onPausePlayerPlay) {
        this.onPausePlayerPlay = onPausePlayerPlay;
    }

    public void setDisplayCutout(DisplayCutout displayCutout) {
        // Forwards the cutout to Util's static state.
        Util.setDisplayCutout(displayCutout);
    }
}
