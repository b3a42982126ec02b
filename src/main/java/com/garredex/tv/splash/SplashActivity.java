/*
 * Runs the launch screen, chaining startup steps before handing off to the main or guide screen.
 * After the server addresses are set, an event-info request runs, then a permission explanation
 * dialog gated by a preference, then the notification permission, then a version check retried on
 * a 30-second timer for up to four attempts. A successful check selects the server set, optionally
 * registers for push, and starts a promotion request plus three counted home-data requests whose
 * results are kept on the application object. The reqCnt counter links them: each counted
 * completion calls goMain, which launches the next screen once the count reaches three. Popups
 * report back through onActivityResult, which retries, opens the store or finishes.
 */
package com.garredex.tv.splash;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.AccessAuthorityDialog;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.popupView.OneButtonPopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ActivitySplashBinding;
import com.garredex.tv.fcm.RegistrationIntentService;
import com.garredex.tv.hidden.ServerList;
import com.garredex.tv.main.GuideActivity;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ImageDownloadManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.AppInfo;
import com.garredex.tv.network.api.ClipMainList;
import com.garredex.tv.network.api.LiveMainList;
import com.garredex.tv.network.api.OlympicsServiceInfoApi;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.network.api.PushDeviceAdd;
import com.garredex.tv.network.api.VodMain;
import com.garredex.tv.network.apidata.AppInfoData;
import com.garredex.tv.network.apidata.OlympicsServiceInfoResponseData;
import com.garredex.tv.servicenotice.ServiceNoticeActivity;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Assigned in onCreate before setServer, which writes the version label through it, so it must
     * be set before any code touching tvVersion.
     */
    ActivitySplashBinding mBinding;

    /**
     * Used twice: as the number of counted home-data completions (live images, VOD, clips) that
     * goMain waits for, and as the retry cap for the live list request.
     */
    private static final int MAX_DOING_COUNT = 3;
    /**
     * Completion counter for the three home-data tasks; downLoadMainImages, requestVodInfo and
     * requestClipInfo each raise it once on success or failure, so a failed part does not block
     * startup.
     */
    private int reqCnt = 0;

    /**
     * Store address from the latest version response; empty until then, and read only when an
     * update popup reports back.
     */
    private String mMarketUrl = "";

    /**
     * Counts startVersionTimer calls that got past the destroyed check; it is never reset, so the
     * timer path sends at most four version requests.
     */
    private int versionCheckCnt = 0;

    // API Request
    AppInfo apiVersionRequest;
    /**
     * Retry timer of the current version attempt; every version callback and onDestroy cancel and
     * null it, so an old timer does not start another attempt.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Kept so onDestroy can call exit() on the pending push registration request.
     */
    private PushDeviceAdd pushDeviceAdd = null;

    /**
     * Retry counter for requestList, shared by empty responses and network errors; reset to zero
     * only on the unauthorized retry.
     */
    private int mRequestMainListCount = 0;

    /**
     * Registered as a field initializer so it exists before the activity starts, as the AndroidX
     * result API requires. A denial only shows a toast; both outcomes continue to the version
     * check.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (!isGranted) {
            Toast.makeText(SplashActivity.this, getString(R.string.denied_permission_post_notification), Toast.LENGTH_SHORT).show();
        }
        startVersionTimer();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mRequestMainListCount = 0;
        // Clears the notification posted with id 0 and no tag, if one is showing, when the app
        // opens.
        NotificationManager notificationManager = (NotificationManager) JTBCNowApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);

        // Runs before the first request is created, so the base addresses in ApiConstants are
        // already filled.
        setServer();

        // Every outcome, whether success with or without an active event, an exception while
        // reading the response, or a network error, ends in startSplashVideo then checkService, so
        // the event check never stops startup.
        new OlympicsServiceInfoApi(SplashActivity.this).execute(new OlympicsServiceInfoApi.Callback() {
            @Override
            public void onSuccess(OlympicsServiceInfoResponseData response) {
                try {
                    // Data is kept only for status code "00" with service flag "Y" in any letter
                    // case; anything else clears it. A null status or data throws and lands in the
                    // catch below.
                    if ("00".equals(response.getStatus().getCode()) && "Y".equalsIgnoreCase(response.getData().getServiceYn())) {
                        JTBCNowApplication.getInstance().setOlympicsData(response.getData());
                    } else {
                        JTBCNowApplication.getInstance().setOlympicsData(null);
                    }

                    startSplashVideo();
                    checkService();
                } catch (Exception e) {
                    e.printStackTrace();
                    JTBCNowApplication.getInstance().setOlympicsData(null);
                    startSplashVideo();
                    checkService();
                }
            }

            @Override
            public void onNetworkError() {
                JTBCNowApplication.getInstance().setOlympicsData(null);
                startSplashVideo();
                checkService();
            }
        });
    }

    /**
     * Reads the server list held by the application, creating a default one when none exists,
     * stores it back, then copies each base address into the static fields of ApiConstants.
     */
    private void setServer() {
        ServerList mServerList = JTBCNowApplication.getInstance().getServerList();
        if (mServerList == null) {
            mServerList = new ServerList();
        }

        JTBCNowApplication.getInstance().setServerList(mServerList);

        ApiConstants.BASE_NOW_API = mServerList.now;
        ApiConstants.BASE_API = mServerList.api;
        ApiConstants.BASE_WEB = mServerList.web;
        ApiConstants.BASE_BILLING = mServerList.billing;
        ApiConstants.BASE_TVCLIPS = mServerList.tvclips;
        ApiConstants.BASE_JOIN = mServerList.join;
        ApiConstants.BASE_JOIN_API = mServerList.join_api;
        ApiConstants.BASE_BBS_API = mServerList.bbs_api;
        ApiConstants.BASE_SPORT_BIG_EVENT_API = mServerList.sports_api;

        if (mServerList == null) return;

        //배포용이 아니면 페이지에 버전정보 추가
        if (mServerList.now.equals("https://api-beta.example/")) {
            mBinding.tvVersion.setVisibility(View.VISIBLE);
            mBinding.tvVersion.setText("b3.4.8");
        } else if (mServerList.now.equals("https://api-dev.example/")) {
            mBinding.tvVersion.setVisibility(View.VISIBLE);
            mBinding.tvVersion.setText("d3.4.8");
        } else if (mServerList.now.equals("https://api-stg.example/")) {
            mBinding.tvVersion.setVisibility(View.VISIBLE);
            mBinding.tvVersion.setText("s3.4.8");
        } else {
            mBinding.tvVersion.setVisibility(View.GONE);
        }
    }

    /**
     * 요청이 모두 끝났으면 메인으로 이동
     */
    private void startSplashVideo() {
        LoggingUtil.INSTANCE.info("reqCnt=" + reqCnt + ", MAX_DOING_COUNT=" + MAX_DOING_COUNT);

        // Hands off only when the three counted home-data tasks are already done. From onCreate it
        // runs before checkService starts the chain that raises reqCnt, so there it normally does
        // nothing; goMain repeats this check itself.
        if (reqCnt >= MAX_DOING_COUNT) {
            goMain();
        }

    }

    /**
     * 퍼미션 체크 후 버전 체크
     */
    private void checkService() {

        // The explanation dialog appears only while the preference says it has not been shown;
        // dismissing it leads to checkDevicePermission, the same step taken directly otherwise.
        SharedPreferencesManager spm = new SharedPreferencesManager(this);
        if (!spm.isShowPermission()) {
            AccessAuthorityDialog dialog = new AccessAuthorityDialog(SplashActivity.this, R.style.BackgroundRadiusDialog);
            dialog.setOnDismissListener(dialogInterface -> checkDevicePermission());
            dialog.showDialog();
        } else {
            checkDevicePermission();
        }
    }

    /**
     * Caps the timer-driven version attempts; the first call past the cap shows the network error
     * popup.
     */
    private static final int MAX_VERSION_CHECK_COUNT = 4;

    // 30초 간격으로 최대 4회 반복 (30,60,90,120 >> 총 4회)
    public void startVersionTimer() {
        LoggingUtil.INSTANCE.debug();

        // The request cancelled in onDestroy fails into onNetworkError: a destroyed splash starts
        // no further attempt.
        if (isDestroyed()) {
            return;
        }

        // Cancels the pending request of the previous attempt before a new one is sent; this is
        // how a request left unanswered for 30 seconds is abandoned.
        if (apiVersionRequest != null) {
            apiVersionRequest.cancel();
            apiVersionRequest = null;
            LoggingUtil.INSTANCE.info("-- apiVersionRequest.cancel()");
        }

        // Pre-increment: calls one to four send a request; call five shows the error popup once
        // and stops the timer; calls six and later return silently.
        if (++versionCheckCnt > MAX_VERSION_CHECK_COUNT) {
            LoggingUtil.INSTANCE.info(">> versionCheckCnt = " + versionCheckCnt);

            if (versionCheckCnt == (MAX_VERSION_CHECK_COUNT + 1)) {
                NoticeWidePopup.startActivityForResult(this, getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            return;
        }

        LoggingUtil.INSTANCE.info(">> versionCheckCnt = " + versionCheckCnt);

        // The request goes out first, and the timer below only measures how long it may stay
        // unanswered.
        checkVersion();

        long totalTime = 30 * 1000;

        // The tick interval equals the total, so onTick has nothing to do; after 30 seconds
        // without a reply onFinish starts the next attempt, which cancels the old request. Any
        // version callback cancels this timer first.
        countDownTimer = new CountDownTimer(totalTime, totalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancel();

                startVersionTimer();
            }
        };

        countDownTimer.start();
    }

    /**
     * Picks the server set after a successful version check: in test mode the current list is left
     * as is; otherwise the serverType option chooses staging when it is non-empty and not "live",
     * else the real set, and the result is stored on the application and saved as JSON in
     * preferences.
     */
    private void checkServiceType(boolean isTestMode) {

        if ("real".equals("stay")) {
            ServerList mServerList = JTBCNowApplication.getInstance().getServerList();
            mServerList.setStgServer();
            mServerList.setBaseDomain();

            JTBCNowApplication.getInstance().setServerList(mServerList);
            SharedPreferencesManager spm = new SharedPreferencesManager(this);
            Gson gson = new Gson();
            spm.setServer(gson.toJson(mServerList));

            return;
        }

        ServerList mServerList = JTBCNowApplication.getInstance().getServerList();
        if (isTestMode) {
            return;
        } else {
            // getAppInfo() is filled just before this call, in checkVersion's onSuccess.
            String serviceType = JTBCNowApplication.getInstance().getAppInfo().OPTION.serverType;
            if (!TextUtils.isEmpty(serviceType) && !serviceType.equals("live")) {
                mServerList.setStgServer();
            } else {
                mServerList.setRealServer();
            }
            mServerList.setBaseDomain();
            JTBCNowApplication.getInstance().setServerList(mServerList);
            SharedPreferencesManager spm = new SharedPreferencesManager(this);
            Gson gson = new Gson();
            spm.setServer(gson.toJson(mServerList));
        }
    }

    /**
     * 버전 정보 확인 API
     */
    public void checkVersion() {
        LoggingUtil.INSTANCE.debug();

        // The test-mode flag from preferences goes with the request and is passed on to
        // checkServiceType, so in test mode the server list set up by setServer stays untouched.
        boolean isTestMode = new SharedPreferencesManager(JTBCNowApplication.getContext()).getPreferenceBoolean("PREF_SETTING_SERVER", false);
        apiVersionRequest = new AppInfo(this, Util.getVersionName(this), isTestMode);
        apiVersionRequest.execute(new AppInfo.Callback() {
            @Override
            public void onSuccess(final AppInfo.Response result) {
                LoggingUtil.INSTANCE.info(">> Response.ERRORMESSAGE=" + result.ERRORMESSAGE);
                LoggingUtil.INSTANCE.info(">> Response.retCd=" + result.retCd);
                LoggingUtil.INSTANCE.info(">> Response.retMsg=" + result.retMsg);

                // A reply arrived, so the retry timer must not fire another attempt.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // A non-empty service notice list takes priority: the notice screen opens, and its
                // result under ACTIVITY_REQUESTCODE_APP_EXIT finishes the splash in
                // onActivityResult with no version or data step.
                if (result.serverNoticeList != null && result.serverNoticeList.size() > 0) {
                    Intent intent = new Intent(SplashActivity.this, ServiceNoticeActivity.class);
                    intent.putParcelableArrayListExtra("intent_extra_service_notice_info", result.serverNoticeList);
                    startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_APP_EXIT);

                    return;
                }

                // Only the first DATA entry is read; its Android version block supplies the update
                // number, update type, notice text and store address.
                final AppInfoData.AndroidData AndroidApp = result.DATA.get(0).VERSION.ANDROID;

                // Stored before the branch because checkServiceType reads the server type from it.
                JTBCNowApplication.getInstance().setAppInfo(result.DATA.get(0));
                mMarketUrl = AndroidApp.MARKETURL;

                try {
                    // Util.checkNeedAppUpdate compares the installed app against the NO field.
                    // Type "F" blocks startup behind a one-button popup with request code 3, whose
                    // OK opens mMarketUrl; any other type, or no update needed, continues to
                    // server selection and push setup.
                    if (Util.checkNeedAppUpdate(SplashActivity.this, AndroidApp.NO)) {
                        if (!Util.isNullofEmpty(AndroidApp.UPDATE_TYPE) && AndroidApp.UPDATE_TYPE.equals("F")) {
                            //강제업데이트
                            CookieUtil.INSTANCE.flushCookie();
                            OneButtonPopup.startActivityForResult(SplashActivity.this, getString(R.string.common_popup_title), AndroidApp.VER_NOTICE, 3);
                        } else { // 권장업데이트
                            checkServiceType(isTestMode);
                            checkPush();
                        }
                    } else {
                        checkServiceType(isTestMode);
                        checkPush();
                    }
                } catch (Exception e) {
                    // An exception while handling the update branch shows the network error popup
                    // instead of continuing.
                    LoggingUtil.INSTANCE.error();
                    NoticeWidePopup.startActivityForResult(SplashActivity.this, getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
                }
            }

            @Override
            public void onNetworkError() {
                // Unlike the other failures, a network error retries at once through
                // startVersionTimer instead of waiting out the 30 seconds, and it still counts
                // against the four-attempt cap.
                LoggingUtil.INSTANCE.error();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                startVersionTimer();
            }

            @Override
            public void onServerError() {
                // Server, request and server-down errors stop the retries and show a popup with a
                // matching message; none of them starts a new attempt here.
                LoggingUtil.INSTANCE.error();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                NoticeWidePopup.startActivityForResult(SplashActivity.this, getString(R.string.common_api_server_error), "notice_popup_icon_type_notice");
            }

            @Override
            public void onUnauthorizedError() {
                LoggingUtil.INSTANCE.error();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // Only this case uses the refresh variant of the popup; onActivityResult answers
                // ACTIVITY_REQUESTCODE_REFRESH by flushing cookies and calling checkVersion
                // directly.
                NoticeWidePopup.startActivityForRefresh(SplashActivity.this, getString(R.string.common_api_network_error_unauthorized), "notice_popup_icon_type_notice");
            }

            @Override
            public void onRequestError() {
                LoggingUtil.INSTANCE.error();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                NoticeWidePopup.startActivityForResult(SplashActivity.this, getString(R.string.common_api_request_error), "notice_popup_icon_type_notice");
            }

            @Override
            public void onServerDown() {
                LoggingUtil.INSTANCE.error();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                NoticeWidePopup.startActivityForResult(SplashActivity.this, getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
            }
        });
    }


    //알림권한 정보 체크
    private void checkDevicePermission() {
        // Android 13 and later need the runtime POST_NOTIFICATIONS grant; older versions, and an
        // existing grant, go straight to the version check. The launcher callback continues to
        // startVersionTimer either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //13버전이상 권한 체크
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                startVersionTimer();
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            startVersionTimer();
        }
    }

    /**
     * Registers the device for push only when notifications are enabled in the system and the user
     * agreed in the app; a preference read that throws counts as not agreed. Otherwise it moves
     * directly to checkPromotion.
     */
    public void checkPush() {
        boolean isNotificationAgree = false;

        try {
            SharedPreferencesManager spm = new SharedPreferencesManager(this);
            isNotificationAgree = spm.isNotificationAgree();
        } catch (Exception ignored) {
        }

        if ((NotificationManagerCompat.from(this).areNotificationsEnabled()) && isNotificationAgree) {
            // Set before startFCMService because, once the service is queued, this listener is the
            // path onward: "error" posts checkPromotion to the main thread, and any other value
            // sends the token saved in preferences, not the callback argument, to the server.
            JTBCNowApplication.getInstance().setPushDeviceAddListener(token -> {
                if (token != null && token.equals("error")) {
                    new Handler(Looper.getMainLooper()).post(this::checkPromotion);
                    return;
                }

                SharedPreferencesManager spm = new SharedPreferencesManager(SplashActivity.this);

                PushDeviceAdd(spm.getPushToken());
            });

            startFCMService();
        } else {
            checkPromotion();
        }
    }

    /**
     * 프로모션 정보 및 메인 정보 조회
     */
    public void checkPromotion() {
        // The promotion request is not counted in reqCnt, so a slow or failed banner call does not
        // hold back goMain.
        requestPromotionList();
        requestMainData();
    }

    public void requestMainData() {
        // The three counted requests start together; their completions may arrive in any order,
        // and goMain moves on only after all three have raised reqCnt.
        requestList();
        requestVodInfo();
        requestClipInfo();

        checkNotConnected();
    }

    /**
     * 일주일간 접속 정보 확인 및 캐시 삭제 및 Preference 에 현재 날짜 등록
     */
    public void checkNotConnected() {

        LoggingUtil.INSTANCE.debug();

        SharedPreferencesManager spm = new SharedPreferencesManager(this);
        // If the stored last-visit day is before Util.getBeforeWeek(), a cache clear starts with
        // an empty completion callback; the visit day is recorded in every case.
        if( spm.getLastConnectDay() < Util.getBeforeWeek() ){

            Util.clearCache(this, result -> {

            });
        }
        spm.setLastConnectDay();
    }

    public void requestList() {
        LoggingUtil.INSTANCE.debug();

        new LiveMainList(this).execute(new LiveMainList.Callback() {
            @Override
            public void onSuccess(LiveMainList.Response reponse) {

                // The empty-list and network-error paths share mRequestMainListCount: with the cap
                // of 3 there are at most four attempts, and the fourth failure shows the
                // retry-error popup, whose confirm result finishes the splash in onActivityResult
                // without raising reqCnt.
                if (mRequestMainListCount >= MAX_DOING_COUNT) {
                    NoticePopup.startActivityForResult(SplashActivity.this, getString(R.string.common_api_network_error_try), "notice_popup_icon_type_notice", Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY_CUSTOM);
                    return;
                }


                // A missing or empty list is treated as a failure and retried.
                if (reponse.liveHomeList == null || reponse.liveHomeList.size() <= 0) {
                    requestList();
                    mRequestMainListCount++;
                    return;
                }

                // Only a non-empty list is stored; reqCnt rises later, when the image download
                // finishes.
                JTBCNowApplication.getInstance().setLiveHomeListData(reponse);
                downLoadMainImages(reponse);
            }

            @Override
            public void onNetworkError() {
                LoggingUtil.INSTANCE.error();

                if (mRequestMainListCount >= MAX_DOING_COUNT) {
                    NoticePopup.startActivityForResult(SplashActivity.this, getString(R.string.common_api_network_error_try), "notice_popup_icon_type_notice", Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY_CUSTOM);
                    return;
                }
                mRequestMainListCount++;
                requestList();
            }

            @Override
            public void onUnauthorizedError() {
                LoggingUtil.INSTANCE.error();

                // Unauthorized errors have no retry limit: the dialog's button flushes cookies,
                // resets the counter and asks again.
                ViewControlManager.I.addButtonDialogView(getString(R.string.common_api_network_error_unauthorized), "notice_popup_icon_type_notice", new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        CookieUtil.INSTANCE.flushCookie();
                        mRequestMainListCount = 0;
                        requestList();
                    }
                });
            }
        });
    }

    /**
     * 메인 노출 이미지 다운로드
     */
    private void downLoadMainImages(LiveMainList.Response liveHomeListResponse) {
        LoggingUtil.INSTANCE.debug();

        // Keys are positions in the live list.
        HashMap<Integer, String> downloadImagesMap = new HashMap<>();

        for (int i = 0; i < liveHomeListResponse.liveHomeList.size(); i++) {
            // Items with chIdx SOCIAL, LIVE2 or LIVE4 get their image address blanked in the
            // response object already stored on the application; if such an item sits at a chosen
            // position, its empty address still goes into the map.
            if ("SOCIAL".equals(liveHomeListResponse.liveHomeList.get(i).chIdx)) {
                liveHomeListResponse.liveHomeList.get(i).mainImageUrl = "";
            }else if ("LIVE2".equals(liveHomeListResponse.liveHomeList.get(i).chIdx)) {
                liveHomeListResponse.liveHomeList.get(i).mainImageUrl = "";
            }else if ("LIVE4".equals(liveHomeListResponse.liveHomeList.get(i).chIdx)) {
                liveHomeListResponse.liveHomeList.get(i).mainImageUrl = "";
            }

            // isInteractionImage picks positions 0 and 1 plus the last Constants.INTERACTION_COUNT
            // ones; for example, with a count of 3 and 10 items, positions 0, 1, 7, 8 and 9.
            if (isInteractionImage(liveHomeListResponse.liveHomeList.size(), i)) {
                downloadImagesMap.put(i, liveHomeListResponse.liveHomeList.get(i).mainImageUrl);
            }
        }

        ImageDownloadManager imageDownloadmanager = new ImageDownloadManager(this, downloadImagesMap, new ImageDownloadManager.OnDownloadFinishListener() {
            @Override
            public void onSuccess(HashMap<Integer, Bitmap> result) {
                // Success and failure both store whatever bitmaps came back and count as the live
                // task's completion, so image problems never block the hand-off.
                JTBCNowApplication.getInstance().setLiveInteractionBitmaps(result);

                reqCnt++;
                goMain();
            }

            @Override
            public void onFail(HashMap<Integer, Bitmap> result) {
                LoggingUtil.INSTANCE.error();
                JTBCNowApplication.getInstance().setLiveInteractionBitmaps(result);

                reqCnt++;
                goMain();
            }
        });

        imageDownloadmanager.startMakeBitmapTask();
    }

    private void requestVodInfo() {
        LoggingUtil.INSTANCE.debug();

        // The VOD request counts as done whether it succeeds or fails; on failure no VOD data is
        // stored.
        new VodMain(this).execute(new VodMain.Callback() {
            @Override
            public void onSuccess(VodMain.Response response) {
                JTBCNowApplication.getInstance().setVodHomeListData(response);
                reqCnt++;
                goMain();
            }

            @Override
            public void onNetworkError() {
                LoggingUtil.INSTANCE.error();

                reqCnt++;
                goMain();
            }
        });
    }

    private void requestClipInfo() {
        LoggingUtil.INSTANCE.debug();

        // Same counting as the VOD request: success stores the clip data, failure only counts.
        new ClipMainList(this).execute(new ClipMainList.Callback() {
            @Override
            public void onSuccess(ClipMainList.Response response) {
                JTBCNowApplication.getInstance().setClipHomeListData(response);
                reqCnt++;
                goMain();
            }

            @Override
            public void onNetworkError() {
                LoggingUtil.INSTANCE.error();

                reqCnt++;
                goMain();
            }
        });
    }

    private void goMain() {
        LoggingUtil.INSTANCE.debug();

        // Each counted completion calls this, and every call that finds reqCnt at 3 or more
        // launches the next screen. MainActivity opens once the main guide flag is set, the guide
        // screen otherwise; the launch data and extras are forwarded so whatever started the
        // splash is passed along.
        if (reqCnt >= MAX_DOING_COUNT) {
            Intent intent;
            SharedPreferencesManager spm = new SharedPreferencesManager(this);
            boolean isShowMainGuide = spm.isShowMainGuide();
            if (isShowMainGuide == true) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, GuideActivity.class);
            }
            intent.setData(getIntent().getData());
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            // Zero animations make the switch look like a single screen; finish removes the splash
            // from the back stack.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    private boolean isInteractionImage(int size, int i) {
        // Positions overlap on short lists: with 3 items and a count of 3 every position
        // qualifies, and a single item yields only position 0.
        return i == 0 || i == 1
                || (i >= (size - Constants.INTERACTION_COUNT));
    }

    private void requestPromotionList() {
        new PromotionBannerList(this).execute(new PromotionBannerList.Callback() {
            @Override
            public void onSuccess(PromotionBannerList.Response response) {
                // Banners are stored only when the list is non-empty; otherwise, and on network
                // errors, the application's earlier promotion data is left unchanged.
                if (response != null && response.mainPromotionBannerList.size() > 0) {
                    JTBCNowApplication.getInstance().setPromotionData(response);
                }
            }

            @Override
            public void onNetworkError() {
                LoggingUtil.INSTANCE.error();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Mirrors checkPush for a push-consent popup: OK registers the token listener and starts
        // FCM, any other result goes straight to promotion and home data.
        if (requestCode == Constants.ACTIVITY_REQUESTCODE_PUSHPOPUP) {

            if (resultCode == RESULT_OK) {
                JTBCNowApplication.getInstance().setPushDeviceAddListener(new JTBCNowApplication.PushDeviceAddCallback() {
                    @Override
                    public void callback(String token) {

                        if (token.equals("error")) {
                            // 예외시 오류메시지 없이 넘어가야하므로 checkPromotion()
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    checkPromotion();
                                }
                            });
                            return;
                        }

                        SharedPreferencesManager spm = new SharedPreferencesManager(SplashActivity.this);
                        PushDeviceAdd(spm.getPushToken());
                    }
                });

                startFCMService();
            } else {
                checkPromotion();
            }

        } else if (requestCode == Constants.ACTIVITY_REQUESTCODE_REFRESH) {
            // Cookies are flushed before the version check is repeated; this call bypasses
            // startVersionTimer, so no 30-second retry timer runs for it.
            CookieUtil.INSTANCE.flushCookie();
            checkVersion();
        } else if (requestCode == Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPWIDEACTIVITY) {
            doFinish();
        } else if (requestCode == Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY_CUSTOM) {
            if (resultCode == Constants.ACTIVITY_RESULTCODE_NOTICEPOPUP_CONFIRM) {
                doFinish();
            }
        } else if (requestCode == 3) {
            // Request code 3 is the forced-update popup from checkVersion; only OK opens the store
            // address in a new task and closes the splash, and any other result leaves the screen
            // as is.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mMarketUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } else if (requestCode == Constants.ACTIVITY_REQUESTCODE_TWOBUTTONPOPUPACTIVITY) {
            // A cancel continues with push setup; OK opens the store and finishes through
            // doFinish.
            if (resultCode == RESULT_CANCELED) {
                checkPush();
            }
            if (resultCode == RESULT_OK) {
                // go to market url
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mMarketUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                doFinish();
            }
        } else if (requestCode == Constants.ACTIVITY_REQUESTCODE_APP_EXIT) {
            doFinish();
            return;
        }
    }

    // firebase 토큰값을 저장 API 호출
    public void PushDeviceAdd(String token) {
        // Only whether a token is present is logged; the value itself is masked.
        LoggingUtil.INSTANCE.debug(">> token = " + (token != null ? "***" : null));

        try {
            // The second argument is the token and the third a fixed "Y" flag; success, network
            // error and an exception while creating or sending the request all end in
            // checkPromotion, so push registration never blocks startup.
            pushDeviceAdd = new PushDeviceAdd(this, token, "Y");
            pushDeviceAdd.execute(new PushDeviceAdd.Callback() {
                @Override
                public void onSuccess(PushDeviceAdd.Response response) {
                    LoggingUtil.INSTANCE.debug(">> response.deviceKey = " + response.deviceKey);

                    // NOTE: Preference에 device_key 값 저장
                    if (response != null && response.deviceKey != null && !response.deviceKey.isEmpty()) {
                        // A device key is saved only when present and non-empty; otherwise the
                        // stored key is left unchanged.
                        new SharedPreferencesManager(SplashActivity.this).saveDeviceKey(response.deviceKey);
                    }

                    checkPromotion();
                }

                @Override
                public void onNetworkError() {
                    LoggingUtil.INSTANCE.error();
                    checkPromotion();
                }
            });
        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();

            e.printStackTrace();

            checkPromotion();
        }
    }

    @Override
    protected void onDestroy() {

        // Stops the pending push request, the retry timer and the pending version request before
        // the activity goes away; super.onDestroy runs last.
        if (pushDeviceAdd != null) {
            pushDeviceAdd.exit();
            pushDeviceAdd = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (apiVersionRequest != null) {
            apiVersionRequest.cancel();
            apiVersionRequest = null;
        }

        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoggingUtil.INSTANCE.debug();
        // Display cutouts exist from Android 9; the cutout of the attached window is stored on the
        // application, and nothing is stored when the display has none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (cutout != null)
                ((JTBCNowApplication) getApplication()).setDisplayCutout(cutout);
        }
    }

    /**
     * Firebase Service 생성
     */
    private void startFCMService() {
        // FCM 동작 여부 구성
        if (checkPlayServices()) {
            // When Play services are available, token work is queued and the flow continues only
            // through the listener registered beforehand; otherwise checkPromotion is called here
            // so startup proceeds without push.
            RegistrationIntentService.enqueueWork(this);
        } else {
            LoggingUtil.INSTANCE.error("-- checkPlayService fail");
            checkPromotion();
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; a user-resolvable problem is reported as
     * unavailable without a resolution dialog, and a non-resolvable one also logs an error.
     */
    private boolean checkPlayServices() {
        LoggingUtil.INSTANCE.debug();

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!apiAvailability.isUserResolvableError(resultCode)) {
                LoggingUtil.INSTANCE.error();
            }

            return false;
        }
        return true;
    }
}
