/*
 * Hosts the app's single-activity shell. onCreate assigns the fragment-stack, view-control and
 * player managers as shared static singletons, installs the main fragment, then routes the
 * launching intent to a screen. The back key is resolved in a fixed priority order: refresh
 * spinner, landscape, fullscreen player frame, the view-control stack, the fragment stack, then
 * picture-in-picture, drawer or the exit dialog. A sensor listener requests landscape only when
 * the player state allows it, and onConfigurationChanged and changeConfiguration then hide or
 * restore the root frame and system bars. Lifecycle callbacks pause, resume or release the player
 * and switch into picture-in-picture, with a control receiver registered only while in that mode.
 */
package com.garredex.tv.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.multidex.MultiDex;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.account.MypageFragment;
import com.garredex.tv.adult.AdultFragment;
import com.garredex.tv.billing.BillingClientUtil;
import com.garredex.tv.clip.NewsClipFragment;
import com.garredex.tv.clip.ThemeClipFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.baseFragment.BaseWebViewFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticePopupFragment;
import com.garredex.tv.common.popupView.NoticeTwoButtonPopup;
import com.garredex.tv.common.popupView.TwoButtonPopupFragment;
import com.garredex.tv.common.popupView.WebviewPopupFragment;
import com.garredex.tv.common.util.AddWhiteListListener;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ActivityMainBinding;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.fragment.MainFragment;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.OrientationManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.player.InAppBrowserPlayerActivity;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.player.PlayerPipBroadcastReceiver;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.program.ProgramFragment;
import com.garredex.tv.schedule.WeeklyTableFragment;
import com.garredex.tv.schedule.WeeklyTableView;
import com.garredex.tv.setting.SettingFragment;
import com.garredex.tv.splash.SplashActivity;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.garredex.tv.vod.FreeReplayFragment;
import com.garredex.tv.vod.NewVodFragment;
import com.garredex.tv.vod.NewsVodFragment;
import com.garredex.tv.vod.ThemeVodFragment;
import com.garredex.tv.voucher.PayAllFragment;
import com.garredex.tv.voucher.PayOneFragment;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements OrientationManager.OrientationListener {
	/**
	 * Overlay permission flow: 101 arrives in onRequestPermissionsResult, and 102 is the request
	 * code for the overlay settings screen, whose return is handled in onActivityResult.
	 */
	static final int MY_PERMISSIONS_REQUEST_ALERT_WINDOW = 101;
	static final int MY_PERMISSIONS_REQUEST_OVERLAY = 102;

	private boolean mIsScreenLandscape = false;//화면이 가로인지 세로인지를 판단하기 위한 변수 세로 = false, 가로 = true
	/**
	 * Set when a configuration change arrives in split-screen. On API 26+, onResume compares it
	 * with isInMultiWindowMode to re-fit the player or schedule frame once after the window leaves
	 * split-screen, then clears it.
	 */
	private boolean isMultiWindowMode = false;
	/**
	 * Created once in onCreate. The same instance is registered when picture-in-picture starts and
	 * unregistered when it ends, so registration and unregistration must stay paired.
	 */
	private PlayerPipBroadcastReceiver pipBroadcastReceiver;
	private OrientationManager orientationManager;
	private ActivityMainBinding mBinding;

	/**
	 * The order of the steps matters: the binding must exist before setProgress reads it, and the
	 * managers must exist before the posted intent routing uses them.
	 */
	@SuppressLint("MissingInflatedId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no home list data the splash screen is launched so it can load that data, and
		// doFinish is requested before the layout is inflated.
		if (JTBCNowApplication.getInstance().isEmptyHomeListData()) {
			Intent intent = new Intent(this, SplashActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);

			doFinish();
		}
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

		// The activity starts locked to portrait, and onOrientationChange later requests landscape
		// only when the player allows it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		MultiDex.install(this);

		setProgress();
		SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
		// Stored login info is cleared each time this activity is created.
		sharedPreferencesManager.removeLogInInfo();

		// Device 별 소프트 네비게이션바 유무값 설정
		JTBCNowApplication.getInstance().setUseSoftNavigation();

		try {
			// The last saved tab index becomes the main screen's first animation position.
			JTBCNowApplication.getInstance().setFirstAnimationPosition(sharedPreferencesManager.getLastTabPosition());
			//결제 1회 시도 후 실패시 재시도 건에 대한 처리
			HashMap<String, String> data = sharedPreferencesManager.getBillingRetryData();
			// Saved data means an earlier payment attempt failed, so the voucher request is
			// retried here. If anything throws, the saved retry data is removed, so the retry is
			// not attempted again on the next start.
			if(data != null) {
				BillingClientUtil.requestVoucherAfterPay(data, true, true);
			}
		} catch (Exception e) {
			LoggingUtil.INSTANCE.error();
			sharedPreferencesManager.removeBillingRetryData();
		}

		FragmentStackManager.I = new FragmentStackManager(this);
		setMainFragment();
		ViewControlManager.I = new ViewControlManager(this, mBinding.rootFrame);
		PlayerManager.I = new PlayerManager(this);
		pipBroadcastReceiver = new PlayerPipBroadcastReceiver();

		// Sensor readings at game rate come back to onOrientationChange, with this activity as the
		// listener.
		orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_GAME, this);
		orientationManager.enable();

		if(getIntent() != null) {
			// Posting defers deep link and widget routing until after onCreate returns, when every
			// manager above is in place.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					checkBundleData(getIntent());
				}
			});

		}
	}

	/**
	 * Centres the spinner above the bottom menu. Example: a device height of 2000 and a menu
	 * dimension of 150 give an offset of 2000 / 2 - 150 = 850, used for both the start and the end
	 * position. Pull-to-refresh is disabled, so the spinner only appears through
	 * startLoadingPopup.
	 */
	private void setProgress() {
		//프로그레스 위치
		float screenHeight = Util.getDeviceHeight(this) / 2 - getResources().getDimension(R.dimen.main_bottom_menu_height4);
		mBinding.layoutRefresh.setProgressViewOffset(false, (int)screenHeight, (int)screenHeight);
		mBinding.layoutRefresh.setEnabled(false);
	}

	/**
	 * Shows the refresh spinner as a loading indicator and makes the core layout clickable. It is
	 * skipped in landscape. The UI work is wrapped in runOnUiThread so callers on other threads
	 * can use it. While the spinner shows, onBackPressed ignores the back key.
	 */
	public void startLoadingPopup() {
		if(mBinding.layoutRefresh != null) {

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				return;

			runOnUiThread(() -> {
				mBinding.layoutRefresh.setRefreshing(true);
				mBinding.layoutRefreshCore.setClickable(true);
			});
		}

	}

	/**
	 * Hides the spinner after a fixed 1000 ms delay, so it stays on screen for one more second
	 * after this call.
	 */
	public void stopLoadingPopup() {
		if(mBinding.layoutRefresh == null)
			return;

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mBinding.layoutRefresh.setRefreshing(false);
				mBinding.layoutRefreshCore.setClickable(false);
			}
		}, 1000);
	}

	/**
	 * Routing order: first a "url" extra that carries the app's URI scheme, then the intent's data
	 * URI with that scheme, then the widget key. It returns false only for a null intent.
	 * onNewIntent calls setIntent first, so there getIntent() and _intent are the same object.
	 */
	private boolean checkBundleData(Intent _intent) {
		if(_intent == null)
			return false;

        if(getIntent().hasExtra("url")) {
			String urlString = getIntent().getStringExtra("url");
			if(urlString != null && urlString.contains("jtbctv://")) {
				Util.landing(this, Uri.parse(urlString), true);
				return true;
			}
		}

		if (_intent.getDataString() != null) {
			if (_intent.getDataString().contains("jtbctv://")) {
				Util.landing(this, _intent.getData(), true);
				return true;
			}
		}

		//위젯에서 왔을 때 특정 페이지로 가기
		if(getIntent().hasExtra("intent_extra_widget_pending_key")) {
			LoggingUtil.INSTANCE.debug();
			String intentKey = _intent.getStringExtra("intent_extra_widget_pending_key");
			// Widget keys map to main tabs: VOD home is tab 1, live home is tab 0 and clip home is
			// tab 2. For these, the fragment stack is popped before the tab is selected, and the
			// animation position is set to match.
			switch (intentKey){
				case "intent_extra_widget_pending_vod_home":
					JTBCNowApplication.getInstance().setFirstAnimationPosition(1);
					FragmentStackManager.I.popBackStack();
					ViewControlManager.I.startMainTabPosition(1);
					break;
				case "intent_extra_widget_pending_live_home":
					JTBCNowApplication.getInstance().setFirstAnimationPosition(0);
					FragmentStackManager.I.popBackStack();
					ViewControlManager.I.startMainTabPosition(0);
					break;
				// A live detail request needs a non-empty channel index. The value "SOCIAL", in
				// any letter case, opens the in-app browser player with the social URL instead of
				// a live detail view.
				case "intent_extra_widget_pending_live_detail":

					String channelIndex = _intent.getStringExtra("intent_extra_channel_index");
					String socialUrl = _intent.getStringExtra("intent_extra_social_url");

					if(channelIndex != null && !channelIndex.equals("")) {
						if("SOCIAL".equalsIgnoreCase(channelIndex)){
							Intent inapp = new Intent(MainActivity.this, InAppBrowserPlayerActivity.class);
							inapp.putExtra("intent_extra_social_url", socialUrl);
							startActivity(inapp);
						}else{
							ViewControlManager.I.addLiveDetailView(channelIndex);
						}
					}
					break;
				case "intent_extra_widget_pending_clip_home":
					JTBCNowApplication.getInstance().setFirstAnimationPosition(2);
					FragmentStackManager.I.popBackStack();
					ViewControlManager.I.startMainTabPosition(2);
					break;
				case "intent_extra_widget_pending_schedule":
					// The flag passed to the weekly table is true only when the main player frame
					// is visible at that moment.
					ViewControlManager.I.addWeeklyTableView(this.getMainPlayerFrame().getVisibility() == View.VISIBLE ? true : false);
					break;
			}
		}

		return true;
	}

	/**
	 * Makes MainFragment the root of the fragment stack. onBackPressed later compares the current
	 * fragment against this class.
	 */
	private void setMainFragment() {
		FragmentStackManager.I.replaceFragment(MainFragment.class, null, true);
	}

	/**
	 * Each branch consumes the key and returns, so earlier checks win. Any exception falls back to
	 * the exit-confirmation popup activity. Its right-button result is handled in onActivityResult
	 * under the two-button request code.
	 */
	@Override
	public void onBackPressed() {
		try{
			//화면 새로고침 중 백키 방지
			if(mBinding.layoutRefresh.isRefreshing())
				return;

			// In landscape, back only requests portrait. The resulting configuration change
			// restores the portrait layout through changeConfiguration.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				return;
			}

			//player - 전체화면
			if(PlayerManager.I.hasPlayerFrameView()) {

				PlayerManager.I.removePlayerFrameView();
				return;
			}

			// A non-empty view-control stack takes precedence over the fragment stack, and its top
			// fragment decides how back is handled.
			if(ViewControlManager.I.getViewStack() != null && ViewControlManager.I.getViewStack().size() > 0) {
				Fragment curFragment = ViewControlManager.I.getCurFragment();

				if(curFragment != null) {
					// Web view, login, my page, adult, payment and webview popup fragments handle
					// back themselves. The two plain popup types are popped from the popup stack
					// instead.
					if (curFragment instanceof BaseWebViewFragment) {
						((BaseWebViewFragment) curFragment).onBackPressed();
						return;
					}

					if (curFragment instanceof TwoButtonPopupFragment || curFragment instanceof NoticePopupFragment) {
						ViewControlManager.I.popPopupStack();
						return;
					}

					if (curFragment instanceof LoginFragment) {
						((LoginFragment) curFragment).onBackPressed();

						return;
					}

					if (curFragment instanceof MypageFragment) {
						((MypageFragment) curFragment).onBackPressed();

						return;
					}

					if (curFragment instanceof AdultFragment) {
						((AdultFragment) curFragment).onBackPressed();

						return;
					}

					if(curFragment instanceof WeeklyTableFragment) {
						// The weekly table tells the popup stack whether the player should stay
						// hidden when it is popped.
						ViewControlManager.I.popPopupStack(((WeeklyTableFragment) curFragment).isHidePlayer());
						return;
					}

					if(curFragment instanceof PayAllFragment) {
						((PayAllFragment)curFragment).onBackPressed();
						return;
					}

					if(curFragment instanceof PayOneFragment) {
						((PayOneFragment)curFragment).onBackPressed();
						return;
					}

					if(curFragment instanceof WebviewPopupFragment) {
						((WebviewPopupFragment)curFragment).onBackPressed();
						return;
					}

					// On a detail page, back does nothing while a channel move is in progress. A
					// released player, an ad or an error view pops the page outright; otherwise
					// the player shrinks to the mini player and the page stays.
					if(curFragment instanceof LiveDetailFragment || curFragment instanceof VodDetailFragment || curFragment instanceof ClipDetailFragment) {

						//백키를 눌렀을 때 채널이동가능상태이면 동작안함
						if(PlayerManager.I.isMoving()) {
							return;
						}

						Util.stopLoadingPopup(this);

						if (PlayerManager.I.isPlayerReleased() || PlayerManager.I.isPlayingAd() || PlayerManager.I.isShowErrorView()) {
							ViewControlManager.I.popBackStack();
						} else {
							PlayerManager.I.changeMiniPlayerMode();
						}
						return;
					}

					// For other views, the player view's screen is cleared first when the full
					// player frame is visible and not in popup mode.
					if (mBinding.playerFrame.getVisibility() == View.VISIBLE && !PlayerManager.I.isPopup()) {
						PlayerView playerView = ViewControlManager.I.getPlayerView();
						if (playerView != null) {
							playerView.clearScreen();
						}
					}
					ViewControlManager.I.popBackStack();
				}

			} else {

				// With only the fragment stack left, any fragment other than the main one absorbs
				// the key. Only the seven listed list screens are actually popped.
				if(FragmentStackManager.I.getCurFragment() != null && FragmentStackManager.I.getCurFragment().getClass() != MainFragment.class) {
					if(FragmentStackManager.I.getCurFragment().getClass() == NewVodFragment.class || FragmentStackManager.I.getCurFragment().getClass() == FreeReplayFragment.class || FragmentStackManager.I.getCurFragment().getClass() == ThemeClipFragment.class || FragmentStackManager.I.getCurFragment().getClass() == ThemeVodFragment.class
							|| FragmentStackManager.I.getCurFragment().getClass() == NewsClipFragment.class || FragmentStackManager.I.getCurFragment().getClass() == NewsVodFragment.class || FragmentStackManager.I.getCurFragment().getClass() == ProgramFragment.class
							) {
						FragmentStackManager.I.popBackStack(true);

					}
					return;
				}
				//TVclips backRoutine
				if(FragmentStackManager.I.getMainFragment().checkTvClipsBack()) {
					return;
				}

				//미니 player가 있다면
				if(PlayerManager.I.isPlaying()) {
					//pip mode로 전환 가능확인
					if(getPictureInPicturePermission()) {
						PlayerManager.I.changePictureInPictureMode();
					}
					else {
						showExitDialog();
					}
					return;
				}

				try {
					if(FragmentStackManager.I.getMainFragment().isDrawerOpen()) {
						FragmentStackManager.I.getMainFragment().closeDrawer();
					}
					else {
						showExitDialog();
					}
				}catch (Exception e) {
					LoggingUtil.INSTANCE.error();
					NoticeTwoButtonPopup.startActivityForResult(this, getString(R.string.common_popup_app_finish), "notice_popup_icon_type_exit");
				}
			}
		} catch (Exception e) {
			LoggingUtil.INSTANCE.error();
			NoticeTwoButtonPopup.startActivityForResult(this, getString(R.string.common_popup_app_finish), "notice_popup_icon_type_exit");
		}
	}

	/**
	 * The confirm click detaches the orientation listener before disabling the sensor, which stops
	 * further rotation callbacks. It then drops keep-screen-on and finishes.
	 */
	private void showExitDialog() {
		ViewControlManager.I.addButtonDialogView("", getString(R.string.common_popup_app_finish), "notice_popup_icon_type_exit",
				new OnSingleClickListener() {
					@Override
					public void onSingleClick(View v) {
						if (orientationManager != null) {
							orientationManager.setListener(null);
							orientationManager.disable();
						}

						//Screen Always Awake 해제
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

						doFinish();
					}
				});
	}

	/**
	 * In single-window mode the player is paused whenever the activity leaves the foreground. In
	 * multi-window mode a paused activity can still be visible, so that pause happens in onStop
	 * instead. For any player type other than on-air, the application's play-on-pause flag is
	 * cleared.
	 */
	@Override
	public void onPause() {
		super.onPause();

		if (!isInMultiWindowMode() && PlayerManager.I != null) {
			PlayerManager.I.playerPause();

			if(PlayerManager.I.getPlayerType() != Constants.PLAY_TYPE_ONAIR) {
				JTBCNowApplication.getInstance().setOnPausePlayerPlay(false);
			}
		}
	}

	/**
	 * Going home or switching apps while playing enters picture-in-picture when the app op allows
	 * it. Without that permission nothing happens here, and onPause pauses the player.
	 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

		//playing player화면에서 화면이탈시에는 PIP 전환
		if(PlayerManager.I.isPlaying()) {
			//pip mode로 전환 가능확인
			if(getPictureInPicturePermission()) {
				PlayerManager.I.changePictureInPictureMode();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (isInMultiWindowMode() && PlayerManager.I != null) {
			PlayerManager.I.playerPause();
		}
	}

	/**
	 * Teardown order: release the player, stop the sensor, close the billing client, clear
	 * keep-screen-on and call doFinish, all before super.onDestroy.
	 */
	@Override
	public void onDestroy() {

		if (PlayerManager.I != null) {
			PlayerManager.I.playerRelease(true);
		}

		if (orientationManager != null) {
			orientationManager.setListener(null);
			orientationManager.disable();
		}

		BillingClientUtil.finishBillingClient();
		//Screen Always Awake 해제
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		doFinish();

		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		LoggingUtil.INSTANCE.debug();
		switch (requestCode) {
			// Social login results are forwarded only when the current view-control fragment is a
			// BaseFragment.
			case Constants.TWITTER_RESULT_CODE:
			case Constants.FACEBOOK_RESULT_CODE: {
				Fragment _frag = ViewControlManager.I.getCurFragment();
				if (_frag == null || (_frag instanceof BaseFragment) == false) {
					return;
				}

				_frag.onActivityResult(requestCode, resultCode, data);
			}
			break;
			case Constants.PUSH_SETTING_RESULT_CODE: {

				try {
					// The push settings result is passed on only while the settings fragment is on
					// top.
					if (ViewControlManager.I.getCurFragment() instanceof SettingFragment) {
						ViewControlManager.I.getCurFragment().onActivityResult(requestCode, resultCode, data);
					}
				} catch (Exception e) {
					e.printStackTrace();
					LoggingUtil.INSTANCE.error();
				}

			}
			break;
			case Constants.ACTIVITY_REQUESTCODE_LOGINPOPUPACTIVITY: {

				// An OK from the login popup opens the login view. On success, the current view is
				// reset if it is a player view.
				if(RESULT_OK == resultCode) {
					ViewControlManager.I.addLoginView(false, new LoginFragment.LoginFinishCallback() {
						@Override
						public void onSuccess() {
							if (ViewControlManager.I.getCurViewInfo() != null && ViewControlManager.I.getCurViewInfo().isPlayer) {
								ViewControlManager.I.resetCurView(false);
							}
						}
					});
				}
			}
			break;
			case Constants.ACTIVITY_REQUESTCODE_LOGOUTPOPUPACTIVITY: {
				if (FragmentStackManager.I.getMainFragment() != null) {
					FragmentStackManager.I.getMainFragment().onActivityResult(requestCode, resultCode, data);
				}
				break;
			}
			case Constants.ACTIVITY_REQUESTCODE_NOTICE_TWO_BUTTON_POPUP: {

				// The right button of the exit popup confirms the exit. It runs the same player,
				// sensor and keep-screen-on teardown as the exit dialog.
				if (resultCode == Constants.ACTIVITY_RESULTCODE_NOTICE_TWO_BUTTON_POPUP_RIGHT) {
					if (PlayerManager.I != null) {
						PlayerManager.I.playerRelease(true);
					}

					if (orientationManager != null) {
						orientationManager.setListener(null);
						orientationManager.disable();
					}

					//Screen Always Awake 해제
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

					doFinish();
				}
				break;
			}
			case Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPWIDEACTIVITY: {
				try {
					// When the wide notice popup closes on the TV clips tab, that tab goes back a
					// page, and the spinner is hidden in every case.
					if (FragmentStackManager.I.getMainFragment().getCurTabPosition() == Constants.MAIN_TAB_POSITION_TVCLIPS) {
						FragmentStackManager.I.getMainFragment().goSMRPageBack();
					}
					stopLoadingPopup();
				} catch (Exception e) {
					e.printStackTrace();
					LoggingUtil.INSTANCE.error();
				}
				break;
			}
			case Constants.ACTIVITY_REQUESTCODE_VOUCHERBUYPOPUPACTIVITY: {
				// The voucher popup result selects either the full-pass payment or a single
				// payment for the current VOD id. Any button dialog covering the player is removed
				// first.
				if (resultCode == Constants.ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_ALLVIEW) {
					//BroadCasting View를 Player 위에 가리는 팝업이 있는 경우 Popup 종료
					ViewControlManager.I.removeButtonDialogView();
					//전체 결제 실행 의도
					ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
						@Override
						public void onPop(Bundle bundle) {
						}
					});

				} else if (resultCode == Constants.ACTIVITY_RESULTCODE_VOUCHERBUYACTIVITY_SINGLEBUY) {

					//BroadCasting View를 Player 위에 가리는 팝업이 있는 경우 Popup 종료
					ViewControlManager.I.removeButtonDialogView();
					//현재 OnAir VOD 결제 실행 의도
					ViewControlManager.I.addPayOneView(false, PlayerManager.I.getCurVodId(), new ViewControlManager.ViewStateChangeListener() {
						@Override
						public void onPop(Bundle bundle) {
						}
					});
				}
				break;
			}
			case MY_PERMISSIONS_REQUEST_OVERLAY: {
				// On return from the overlay settings screen, the grant is checked directly
				// instead of reading resultCode.
				if (Settings.canDrawOverlays(this)) {
					setPopupPlay();
				} else {
					Toast.makeText(this, getString(R.string.denied_permission_system_alert_window), Toast.LENGTH_SHORT).show();
				}
			}
			break;
			case Constants.ACTIVITY_REQUESTCODE_ADD_WHITE_LIST:{
				if(addWhiteListListener != null) {

					// RESULT_OK from the battery optimisation screen means success, and any other
					// code reports failure.
					if(resultCode == RESULT_OK)
						addWhiteListListener.onSuccess();
					else
						addWhiteListListener.onFail();
				}
			}
			break;
			default: {

				break;
			}
		}
	}

	/**
	 * These getters expose bound views to other components. They are valid only after onCreate has
	 * inflated the binding.
	 */
	public LinearLayout getSettingRightLayout(){

		return mBinding.llSettingContainer;
	}

	public ImageView getDimView(){
		return mBinding.dimView;
	}

	public FrameLayout getMainPlayerFrame(){
        return mBinding.playerFrame;
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LoggingUtil.INSTANCE.debug();
		// setIntent must come first because checkBundleData reads some extras through getIntent().
		setIntent(intent);
		checkBundleData(intent);
	}

	/**
	 * Nothing is rearranged while in picture-in-picture. Landscape first closes the on-air toast
	 * and any button dialog. Portrait outside popup mode resizes the player frame to 16:9 at the
	 * top-left.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (isInPictureInPictureMode()) { // PIP 모드이면 아래 화면 제거하는 작업은 하지 않음
				return;
			}
		}

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if(ViewControlManager.I != null) {
				ViewControlManager.I.OnAirToastClose();
				ViewControlManager.I.removeButtonDialogView();
			}
		}

		//panel 설정
		PlayerManager.I.setPanelSize();

		if(mBinding.playerFrame != null && !PlayerManager.I.isPopup() && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			//fullscreen에 떠있는 Player를 세로형으로 변경
			int width = Util.getDeviceWidth(this);
			// Multiplying before dividing keeps the fraction. Example: a width of 1080 gives 1080
			// * 9 / 16 = 9720 / 16 = 607 after integer truncation.
			int height = width * 9/16;

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mBinding.playerFrame.getLayoutParams();
			params.width = width;
			params.height = height;
			mBinding.playerFrame.setLayoutParams(params);
			mBinding.playerFrame.setX(0);
			mBinding.playerFrame.setY(0);

			// The player view's contents frame starts directly below the resized player.
			if(ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
				((PlayerView)ViewControlManager.I.getCurView()).getContentsFragmentFrame().setY(height);
			}
		}

		//화면분할/취소 시 Configuration change 로직
		if (isInMultiWindowMode()) {
			ViewControlManager.I.closeKeyboard();

			if (mBinding != null) {
				switch (newConfig.orientation) {
					case Configuration.ORIENTATION_LANDSCAPE:
						changeConfiguration(true);
						break;
					case Configuration.ORIENTATION_PORTRAIT:
						changeConfiguration(false);
						break;
				}
			}
			setConfigurationChange();
			isMultiWindowMode = true;

			return;
		}

		if (mBinding != null) {
			switch (newConfig.orientation) {
				case Configuration.ORIENTATION_LANDSCAPE:
					changeConfiguration(true);
					break;
				case Configuration.ORIENTATION_PORTRAIT:
					changeConfiguration(false);
					break;
			}
		}
	}

	//가로/세로 전환에 따른 화면 구성 변경
	private void changeConfiguration(boolean isLandscape) {

		if (isLandscape) { // 가로 코드 (fullscreen)
			ViewControlManager.I.closeKeyboard();

			mBinding.rootFrame.setVisibility(View.GONE);

			try {
				// API 30+ uses the insets controller, where bars reappear briefly on a swipe.
				// Older versions use immersive-sticky system UI flags.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					getWindow().setDecorFitsSystemWindows(false);
			        WindowInsetsController controller = getWindow().getInsetsController();
			        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
			        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
			    }
				else {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
							View.SYSTEM_UI_FLAG_FULLSCREEN);
				}

				PlayerManager.I.setFullscreen(true);
			}catch (OutOfMemoryError e){
				e.printStackTrace();
			}

			setConfigurationChange();
			mIsScreenLandscape = true;
		}
		else { // 세로 코드 (normal)

			mBinding.rootFrame.setVisibility(View.VISIBLE);

			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					getWindow().setDecorFitsSystemWindows(true);
			        WindowInsetsController controller = getWindow().getInsetsController();
			        controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
			    }
				else {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				}
				PlayerManager.I.setFullscreen(false);
			}catch (OutOfMemoryError e){
				LoggingUtil.INSTANCE.error();
			}

			PlayerManager.I.setScheduleListViewVisibility(false);
			PlayerManager.I.setChannelListViewVisibility(false);

			//세로 전환시 가이드 탭 프레임 재설정
			if(ViewControlManager.I.getCurView() != null) {
				if (ViewControlManager.I.getCurView() instanceof WeeklyTableView) {

					((WeeklyTableView) ViewControlManager.I.getCurView()).resetFrame();

				} else if(ViewControlManager.I.getCurView() instanceof PlayerView){
					((PlayerView)ViewControlManager.I.getCurView()).setPortFrame();
				}
			}

			setConfigurationChange();
			mIsScreenLandscape = false;
		}
	}

	/**
	 * Rotation is ignored when the system rotation lock is on, or when the player state forbids
	 * it. Forbidding states are a popup, a released player, a channel move, the schedule, login,
	 * notice or two-button popup on top, a hidden frame, an error view, or isChangedOrientation
	 * being false. TV clips fullscreen overrides all of these player conditions, but not the lock.
	 */
	@Override
	public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {

		if(mBinding == null) {
			return;
		}

		boolean isDeviceOrientationChangeLocked = Util.isDeviceOrientationChangeLocked(this);
		boolean isLandscapeViewTypePort = false;

		//아래 조건에서는 화면 회전하지 않고 세로 유지
		if(PlayerManager.I != null) {
			if (PlayerManager.I.isPopup()
					|| PlayerManager.I.isPlayerReleased()
					|| PlayerManager.I.isMoving()
					|| (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof WeeklyTableView)
					|| (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof LoginFragment)
					|| (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof NoticePopupFragment)
					|| getMainPlayerFrame().getVisibility() != View.VISIBLE
					|| !PlayerManager.I.isChangedOrientation
					) {
				isLandscapeViewTypePort = true;
			}
			else if(ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof TwoButtonPopupFragment) {
				LoggingUtil.INSTANCE.error();
				isLandscapeViewTypePort = true;
			}

			else if (PlayerManager.I.isShowErrorView()) {
				LoggingUtil.INSTANCE.error();
				isLandscapeViewTypePort = true;
			}
			else {
				isLandscapeViewTypePort = false;
			}

			if(PlayerManager.I.isTVClipsFullScreen()) {
				LoggingUtil.INSTANCE.error();
				isLandscapeViewTypePort = false;
			}
		}
		if(isDeviceOrientationChangeLocked ||  isLandscapeViewTypePort)		{
			return;
		}

		FirebaseAnalyticsUtil.INSTANCE.logEventOrientation(screenOrientation == OrientationManager.ScreenOrientation.LANDSCAPE || screenOrientation == OrientationManager.ScreenOrientation.REVERSED_LANDSCAPE
				, PlayerManager.I.getPlayerType());

		// Only the two landscape readings request landscape; every other reading requests
		// portrait.
		switch (screenOrientation) {
			case LANDSCAPE:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case REVERSED_LANDSCAPE:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				break;
			default:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
		}
	}

	/**
	 * Only an unreleased player is touched here. An error view keeps it paused; otherwise playback
	 * resumes.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if(!PlayerManager.I.isPlayerReleased())
		{
            if(PlayerManager.I.isShowErrorView()) {
				PlayerManager.I.playerPause();
			}
			else {
				PlayerManager.I.playerResume();
			}

			//멀티 윈도우(화면분할/설정) 사용 중 Configuration change 로직 초기화 로직
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// This runs once after leaving split-screen, when the flag is still set but the
				// window is no longer in multi-window mode.
				if (!isInMultiWindowMode() && isMultiWindowMode) {
					//멀티 윈도우 설정 후 플레이어 프레임 사이즈 변경하기 위해 처리
					if(ViewControlManager.I.getCurView() != null) {
						if (ViewControlManager.I.getCurView() instanceof WeeklyTableView) {
							((WeeklyTableView)ViewControlManager.I.getCurView()).resetFrame();

						} else if(ViewControlManager.I.getCurView() instanceof PlayerView){
							((PlayerView)ViewControlManager.I.getCurView()).setPortFrame();
						}
					}

					setConfigurationChange();
					isMultiWindowMode = false;

				}
			}
		}
	}

	/**
	 * On regaining focus, any requested orientation other than fixed portrait reapplies the
	 * landscape layout. The panel size is recomputed either way.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			// 세로 고정이 아닌 경우 가로 화면 구성
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				changeConfiguration(true);
			}
			PlayerManager.I.setPanelSize();
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	// Ignore Battery Optimizations / allow running in background

	private AddWhiteListListener addWhiteListListener = null;

	/**
	 * Stores the listener for onActivityResult. The system exemption screen opens only when
	 * power-save mode is on and the app is not already ignoring battery optimisations. In every
	 * other case success is reported at once, and a null listener is tolerated.
	 */
	@SuppressLint("BatteryLife")
	public void addWhiteList(AddWhiteListListener _addWhiteListListener) {
		LoggingUtil.INSTANCE.debug();
		addWhiteListListener = _addWhiteListListener;

		String packageName = getPackageName();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

		if (pm.isPowerSaveMode()) {
			if (!pm.isIgnoringBatteryOptimizations(packageName)) {//시스템별 확인
				Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
				intent.setData(Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_ADD_WHITE_LIST);
			}
			else {
				if (addWhiteListListener != null) addWhiteListListener.onSuccess();
			}
		}
		else {
			if(addWhiteListListener != null) addWhiteListListener.onSuccess();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////
	// Pop-up play / allow display over other apps
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
		LoggingUtil.INSTANCE.debug();

		// Only code 101 is handled, and grantResults is not read. Overlay permission is checked
		// through Settings, and if it is missing, the overlay settings screen opens with code 102.
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_ALERT_WINDOW : {
				try {
					if (!Settings.canDrawOverlays(this)) {
						Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
						startActivityForResult(intent, MY_PERMISSIONS_REQUEST_OVERLAY);
					} else {
						setPopupPlay();
					}
				} catch (Exception e) {
					e.printStackTrace();
					LoggingUtil.INSTANCE.error();
				}

			}
		}
	}

	/**
	 * Runs after the overlay permission is granted. It goes through the battery exemption flow
	 * with listeners that take no action on either outcome.
	 */
	private void setPopupPlay(){
		LoggingUtil.INSTANCE.debug();

		addWhiteList(new AddWhiteListListener() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFail() {
			}
		});
	}

	/**
	 * Each orientation or window-mode change passes through here, so the video settings view is
	 * closed on every layout switch.
	 */
	private void setConfigurationChange(){
		VideoSettingUtil.INSTANCE.closeVideoSettingView();
	}

	//화면분할/PIP 모드 전환에 필요
	@TargetApi(26)
	private boolean getPictureInPicturePermission() {
		// Returns true only on API 26+ when the picture-in-picture app op is MODE_ALLOWED. Any
		// other mode, an older API level or an IllegalArgumentException gives false.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // PIP 지원 여부
				AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
				int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
						android.os.Process.myUid(), getPackageName());
				return mode == AppOpsManager.MODE_ALLOWED;
			}
			else {
				return false;
			}
		} catch (IllegalArgumentException exception) {
			return false;
		}
	}

	/**
	 * A lifecycle state of CREATED means the activity is already stopped, as when the PIP window
	 * is dismissed rather than expanded, so it finishes instead of resuming.
	 */
	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

		try{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

				if(getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
					doFinish();
					return;
				}

				super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

				// Entering the mode registers the control receiver; leaving it unregisters the
				// receiver and logs whether the player returned fullscreen or normal. On API 29
				// and lower, the layout is reapplied for the current orientation.
				if(isInPictureInPictureMode) {			
					registerReceiver(pipBroadcastReceiver, new IntentFilter("ACTION_PIP_PLAYER_CONTROL"), RECEIVER_EXPORTED);

					FirebaseAnalyticsUtil.INSTANCE.logEvent("onair_player_app_screen", "gesture", "pip_player");
				}
				else {
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
						//pip 모드에서 회전했을때 상세페이지 픽셀보정
						changeConfiguration(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
					}
					unregisterReceiver(pipBroadcastReceiver);

					if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
						FirebaseAnalyticsUtil.INSTANCE.logEvent("onair_player_app_screen", "gesture", "full_player");
					else
						FirebaseAnalyticsUtil.INSTANCE.logEvent("onair_player_app_screen", "gesture", "original_player");
				}

				// In both directions the player resumes and is told the new mode.
				PlayerManager.I.playerResume();
				PlayerManager.I.setPipMode(isInPictureInPictureMode);
			}
		}catch (Exception e){}
	}
}
