/*
 * Hosts a WebView that shows a page whose URL comes from the fragment arguments, and ties that
 * page to the main screen's loading popup, network error popup and title bar. setUiResource
 * configures the WebView and starts the first load. SMRWebViewClient shows the loading popup when
 * a page starts and hides it when the page finishes, with a 5-second timer as a fallback. It also
 * sends custom-scheme links to in-app landing and blocks navigation while offline. reload and
 * clear set isClearHistory when they navigate back to pageUrl, and onPageFinished consumes that
 * flag by wiping the back history once. onPause asks the page's script to pause playback unless a
 * one-shot share flag or the application-level flag tells it to skip.
 */
package com.garredex.tv.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.util.FullscreenableChromeClient;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentTvClipsBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.JtbcJsInterface;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.promotion.PromotionBigPopup;
import com.garredex.tv.promotion.PromotionSmallPopup;


public class TVClipsFragment extends BaseFragment {
    private Context mContext;
    private FragmentTvClipsBinding mBinding = null;
    private InputMethodManager mImm;

    /**
     * Start page read from the "intent_extra_webview_url" argument; it stays empty when there are
     * no arguments. reload and clear compare the WebView's original URL against it to decide
     * between reloading and navigating.
     */
    private String pageUrl = "";
    private MainFragment mainFragment = null;
    /**
     * Set by reload and clear when they load pageUrl afresh; onPageFinished then clears history
     * once so back navigation cannot return to pages visited before the reset.
     */
    private boolean isClearHistory = false;
    /**
     * One-shot flag set through setIsSharePause; the next onPause resets it and returns early
     * without pausing the web player.
     */
    private boolean isSharePause = false;

    /**
     * Only one timer exists at a time: startLoadingPopup cancels the previous one before creating
     * a new one, and stopLoadingPopup cancels it.
     */
    CountDownTimer countDownTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A binding left over from an earlier view is detached from its old parent before a new
        // layout is inflated, so a root view is never left attached to two parents.
        if (mBinding != null && mBinding.getRoot() != null) {
            ViewGroup parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView((mBinding.getRoot()));
            }
        }
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_tv_clips, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LoggingUtil.INSTANCE.debug();
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is assigned in onAttach, which runs before this callback, so it is non-null
        // here.
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mContext instanceof MainActivity) {
            mainFragment = FragmentStackManager.I.getMainFragment();
        }
        try {
            // When getArguments() returns null the exception is swallowed and pageUrl keeps its
            // empty default.
            pageUrl = getArguments().getString("intent_extra_webview_url", "");
        } catch (Exception ex) {
        }
        setUiResource();

        // The promotion opens only when the application's first animation position is 3 and
        // Util.isShowPromotion allows it. promoType "1" opens the big popup, and any other value
        // opens the small one.
        if(JTBCNowApplication.getInstance().getFirstAnimationPosition() == 3 && Util.isShowPromotion(mContext)) {
            PromotionBannerList.Response promotionData = JTBCNowApplication.getInstance().getPromotionData();
            if(promotionData != null) {
                if(promotionData.promoType.equals("1")) {
                    PromotionBigPopup.startActivityForResult(this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG);
                } else {
                    PromotionSmallPopup.startActivityForResult(this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL);
                }
            }
        }
    }

    private void setUiResource() {
        LoggingUtil.INSTANCE.debug();
        try {
            // Clears the first-start flag the first time this screen is set up; failures reading
            // the preferences are ignored.
            SharedPreferencesManager sharedPref = new SharedPreferencesManager(mContext);
            if (sharedPref.isFirstStartApp()) {
                sharedPref.setIsFirstStartApp(false);
            }
        } catch (Exception ex) {
        }

        // All settings, clients and the script bridge are in place before loadUrl, so the first
        // page already runs with JavaScript, DOM storage and the bridge.
        mBinding.webView.clearHistory();
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.setWebChromeClient(new FullscreenableChromeClient((Activity) mContext));
        mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mBinding.webView.setWebViewClient(new SMRWebViewClient());
        // Page scripts reach the bridge object under the global name "Android".
        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(getActivity()), "Android");
        mBinding.webView.loadUrl(pageUrl);

        // Pull down on the refresh area by at least 150px to reload the page
        mBinding.refresh.setOnTouchListener(new View.OnTouchListener() {
            // startPosition holds the Y of the last ACTION_DOWN. startScroll arms a single reload
            // per press.
            float startPosition = 0;
            float curPosition = 0;
            boolean startScroll = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Example: a press at y=40 followed by a move to y=195 gives 155 ≥ 150, so reload
                // runs and startScroll turns off, and further moves do nothing until the next
                // press. A move to y=100 gives only 60, so nothing happens. Returning true
                // consumes every event on this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startPosition = event.getY();
                    startScroll = true;
                } else {
                    if (startScroll) {
                        if ((curPosition = event.getY()) - startPosition >= 150) {
                            startScroll = false;
                            reload();
                        }
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard and drops focus from whatever view currently holds it before
        // pausing.
        if (((Activity) mContext).getCurrentFocus() != null && ((Activity) mContext).getCurrentFocus().getWindowToken() != null) {
            mImm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), 0);
            ((Activity) mContext).getCurrentFocus().clearFocus();
        }
        if (isSharePause) {
            isSharePause = false;
            return;
        }

        // If the application flag asks to keep playing, it is consumed and playback continues;
        // otherwise the web player is paused.
        if (JTBCNowApplication.getInstance().isOnPausePlayerPlay()) {
            JTBCNowApplication.getInstance().setOnPausePlayerPlay(false);
        } else {
            tvClipsPlayerPause();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    public void tvClipsPlayerPause() {
        try {
            // Runs the page's commonjs.pause() function through a javascript: URL; any exception,
            // for example from a missing binding, is ignored.
            mBinding.webView.loadUrl("javascript:commonjs.pause()");
        } catch (Exception ex) {
        }
    }

    /**
     * Returns true when an active network is connected or connecting and false when there is none.
     * If the query itself throws it returns true, so a lookup failure never shows the offline
     * popup.
     */
    private boolean checkNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    public void reload() {
        LoggingUtil.INSTANCE.debug();
        if (mBinding != null) {
            try {
                // Focus is cleared from the player's WebView before this page reloads.
                PlayerManager.I.clearPlayerWebViewFocus();
                // If the WebView is still on pageUrl it scrolls to the top and reloads in place.
                // If not, it navigates back to pageUrl and marks the history for clearing once
                // that load finishes.
                if (pageUrl.equals(mBinding.webView.getOriginalUrl())) {
                    mBinding.webView.scrollTo(0, 0);
                    mBinding.webView.reload();
                } else {
                    isClearHistory = true;
                    mBinding.webView.loadUrl(pageUrl);
                }
                if (mainFragment != null) {
                    // Resets the main fragment's title color as part of returning to the start
                    // page.
                    mainFragment.setLayoutTitleColor(ContextCompat.getColor(mContext, R.color.color_262930));
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Performs the same reload-or-navigate choice as reload, but without clearing player focus,
     * without the title color reset and without a null check; errors are logged.
     */
    public void clear() {
        try {
            if (pageUrl.equals(mBinding.webView.getOriginalUrl())) {
                mBinding.webView.scrollTo(0, 0);
                mBinding.webView.reload();
            } else {
                isClearHistory = true;
                mBinding.webView.loadUrl(pageUrl);
            }
        } catch (Exception ex) {
            Util.e("TVClipsFragment", ex.toString());
        }
    }

    @Override
    public void onDetach() {
        // Releases the WebView when the fragment detaches; exceptions are ignored.
        super.onDetach();
        try {
            WebView webView = mBinding.webView;
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
        }
    }


    public void setTitleBarShow(boolean b) {
        // With b true the WebView's top margin is the title bar height and the refresh strip is
        // shown. With b false it uses the popup toolbar padding and hides the strip. Both values
        // switch to their cutout variants when the display has a top cutout.
        float normalMarginValue = mContext.getResources().getDimension(R.dimen.main_title_bar_height);
        float newMarginValue = mContext.getResources().getDimension(R.dimen.tool_bar_top_padding_popup);
        if (Util.getDisplayCutoutTop() > 0) {
            normalMarginValue = mContext.getResources().getDimension(R.dimen.main_title_bar_cutout_height);
            newMarginValue = mContext.getResources().getDimension(R.dimen.tool_bar_top_padding_cutout_popup);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.webView.getLayoutParams();
        lp.topMargin = (int) (b ? normalMarginValue : newMarginValue);
        mBinding.webView.setLayoutParams(lp);

        mBinding.refresh.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    public void goUrl(String url) {
        Util.d("--TVClipsFragment(goUrl)", url);
        // Cancels any load in progress so the new URL replaces it.
        mBinding.webView.stopLoading();
        mBinding.webView.loadUrl(url);
    }

    public boolean onBackPressed() {
        Util.e("BaseWebViewFragment", "onBackPressed");
        // Logs every back/forward entry, then goes back one page if possible. It returns false
        // when there is no history, leaving the back press to the caller.
        WebBackForwardList webBackForwardList = mBinding.webView.copyBackForwardList();
        for (int i = 0; i < webBackForwardList.getSize(); i++) {
            Util.e("WebBackForwardList", "i = " + i + " : " + webBackForwardList.getItemAtIndex(i).getUrl());
        }
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void setIsSharePause() {
        isSharePause = true;
    }


    private class SMRWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            LoggingUtil.INSTANCE.info(">> url = " + url);
            // History is cleared only after the page load started by reload or clear, and the flag
            // resets so later loads keep their history.
            if (isClearHistory) {
                mBinding.webView.clearHistory();
                isClearHistory = false;
            }

            stopLoadingPopup();

            // Runs after every finished load, so an offline state shows the error popup even when
            // the page came from cache or was about:blank.
            if (!checkNetwork()) {
                NoticePopup.startActivityForResult((Activity) mContext, mContext.getString(R.string.common_network_error), "notice_popup_icon_type_notice");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LoggingUtil.INSTANCE.info(">> url = " + url);
            try {
                // The loading popup appears only while the clips tab is the current main tab; a
                // missing main fragment throws, which is ignored, and then no popup is shown.
                if (FragmentStackManager.I.getMainFragment().getCurTabPosition() == Constants.MAIN_TAB_POSITION_TVCLIPS) {
                    startLoadingPopup();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing the custom scheme are handed to Util.landing and not loaded in the
            // WebView. If landing throws, the URL falls through to the network check and the
            // default handling.
            if (url != null && url.contains("jtbcsmr://")) {
                try {
                    Util.landing(mContext, Uri.parse(url), false);
                    return true;
                } catch (Exception e) {
                }
            }
            // While offline, navigation is cancelled and the error popup is shown instead.
            if (!checkNetwork()) {
                NoticePopup.startActivityForResult((Activity) mContext, mContext.getString(R.string.common_network_error), "notice_popup_icon_type_notice");
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            switch (errorCode) {
                case WebViewClient.ERROR_AUTHENTICATION:
                case WebViewClient.ERROR_BAD_URL:
                case WebViewClient.ERROR_CONNECT:
                case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                case WebViewClient.ERROR_FILE:
                case WebViewClient.ERROR_FILE_NOT_FOUND:
                case WebViewClient.ERROR_HOST_LOOKUP:
                case WebViewClient.ERROR_IO:
                case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                case WebViewClient.ERROR_REDIRECT_LOOP:
                case WebViewClient.ERROR_TIMEOUT:
                case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                case WebViewClient.ERROR_UNKNOWN:
                case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                    // For each listed error code the failed page is replaced with about:blank. The
                    // popup is shown here only when the network is up and the clips tab is
                    // current.
                    mBinding.webView.loadUrl("about:blank");
                    if (checkNetwork() && mainFragment != null && mainFragment.getCurTabPosition() == Constants.MAIN_TAB_POSITION_TVCLIPS) {
                        NoticePopup.startActivityForResult((Activity) mContext, mContext.getString(R.string.common_network_error), "notice_popup_icon_type_notice");
                    }
                    break;
                default:
                    break;
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Unlike onBackPressed, it reports nothing when there is no history and swallows exceptions.
     */
    public void goBack() {
        try {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            }
        } catch (Exception e) {
        }
    }

    public void startLoadingPopup() {
        if (mContext != null) {
            if(mContext instanceof MainActivity) {
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The tick interval equals the 5000 ms duration, so onTick does no work and
                // onFinish hides the popup if no page finished within 5 seconds.
                countDownTimer = new CountDownTimer(5 * 1000, 5 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        Util.d("TVClipsFragment", "TimeOut");
                        stopLoadingPopup();
                    }
                }.start();
                ((MainActivity) mContext).startLoadingPopup();
            }
        }
    }

    /**
     * Cancels the timeout and hides the popup. It runs both when a page finishes and when the
     * timer expires, and does nothing unless the host is MainActivity.
     */
    public void stopLoadingPopup() {
        if (mContext != null) {
            if(mContext instanceof MainActivity) {
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ((MainActivity) mContext).stopLoadingPopup();
            }
        }
    }

    public void clearCache() {
        try {
            // Passing true also removes the WebView's disk cache files, not only the memory cache.
            mBinding.webView.clearCache(true);
        } catch (Exception e) {
        }
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the binding's root from its parent when the view is destroyed; the binding
		// itself stays referenced until onCreateView replaces it.
		if (mBinding != null && mBinding.getRoot() != null) {
			ViewGroup parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
			if (parentViewGroup != null) {
				parentViewGroup.removeView((mBinding.getRoot()));
			}
		}
	}
}
