/*
 * Shows a page passed in the launching Intent inside a portrait-locked WebView, with close, back,
 * forward, reload and logo buttons around it. onCreate binds the layout, positions the loading
 * spinner, then hands the Intent to setUiResource, which configures the WebView, attaches
 * SSOWebViewClient and the "Android" JavaScript object, starts the load and wires the buttons.
 * SSOWebViewClient opens and closes the spinner through startLoadingPopup and stopLoadingPopup,
 * and refreshes the prev and next icons after each page finishes. The back key walks the WebView
 * history and leaves the activity only when there is nothing left to go back to.
 */
package com.garredex.tv.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.web.JtbcWebChromeClient;
import com.garredex.tv.databinding.ActivityInappNewsBrowserBinding;
import com.garredex.tv.network.JtbcJsInterface;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 기사 소셜 페이지 인앱브라우저 액티비티
 */

public class InAppBrowserPlayerActivity extends AppCompatActivity {

    private ActivityInappNewsBrowserBinding mBinding;
    protected InputMethodManager mImm;
    /**
     * Shared tag for the lifecycle log lines written in onCreate, onResume, onPause and onDestroy.
     */
    private final String TAG = "ScreenLifecycle";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onCreate");

        // The binding must exist before anything below, since setUiResource and setProgress reach
        // every view through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inapp_news_browser);

        // Goes through the override at the bottom of this class, so on API level 26 this portrait
        // request is dropped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mImm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        setUiResource(getIntent());

        setProgress();

        Util.sendFAScreen(this, "live_detail_social");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onDestroy");
    }

    /**
     * Places the spinner halfway down the screen, raised by the bottom menu height, with the same
     * start and end offset so it appears in place; a device height of 1920 and a dimension of 150
     * px give 960 - 150 = 810.
     */
    private void setProgress() {
        float offset = (Util.getDeviceHeight(this)/2) - getResources().getDimension(R.dimen.main_bottom_menu_height4);
        mBinding.layoutLoading.setProgressViewOffset(false, (int) offset, (int) offset);
        // With the view disabled, the spinner is shown and hidden through the setRefreshing calls
        // in startLoadingPopup and stopLoadingPopup.
        mBinding.layoutLoading.setEnabled(false);
    }

    public void startLoadingPopup() {
        if (mBinding.layoutLoading == null)
            return;

        // Posting to the main thread lets this be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.layoutLoading.setRefreshing(true);
            }
        });
    }

    public void stopLoadingPopup() {
        if (mBinding.layoutLoading == null)
            return;

        // Unlike startLoadingPopup, this changes the view directly, so it must run on the main
        // thread; its caller, onPageFinished, runs there.
        mBinding.layoutLoading.setRefreshing(false);
    }

    /**
     * 웹뷰 설정 및 버튼 초기화
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void setUiResource(Intent intent) {

        // If the Intent lacks the extra, url keeps this initial value and is passed to loadUrl
        // unchanged.
        String url = "";
        if (intent.hasExtra("intent_extra_social_url")) {
            url = intent.getStringExtra("intent_extra_social_url");
        }

        mBinding.browserWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.browserWebview.getSettings().setDomStorageEnabled(true);

        // Both clients and the JavaScript object are attached before loadUrl, so onPageStarted
        // already fires for the first page and the "Android" object is present when that page
        // runs.
        mBinding.browserWebview.setWebChromeClient(new JtbcWebChromeClient());

        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // instead of blocking all of them.
        mBinding.browserWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mBinding.browserWebview.setWebViewClient(new SSOWebViewClient());

        //자바스크립트인터페이스 추가
        mBinding.browserWebview.addJavascriptInterface(new JtbcJsInterface(), "Android");

        //URL 요청
        mBinding.browserWebview.loadUrl(url, getExtraHeaders());

        mBinding.browserClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.browserNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no forward entry only refreshes the icons; after a real step
                // onPageFinished refreshes them again once the page loads.
                if (mBinding.browserWebview.canGoForward()) {
                    mBinding.browserWebview.goForward();
                }

                setNextPrevButton();
            }
        });

        mBinding.browserPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.browserWebview.canGoBack()) {
                    mBinding.browserWebview.goBack();
                }

                setNextPrevButton();
            }
        });

        mBinding.browserLogo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Uri uri = Uri.parse("https://m.news.example");
                // Opens the fixed address in whichever app handles ACTION_VIEW, in a new task,
                // then closes this browser.
                Intent targetIntent = new Intent(Intent.ACTION_VIEW, uri);
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(targetIntent);
                finish();
            }
        });

        mBinding.browserReload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.browserWebview.reload();
            }
        });

    }

    /**
     * 전/후 버튼 활성화,비활성화 처리
     */
    private void setNextPrevButton(){

        // Each button shows its on icon only while the WebView has history in that direction; on
        // the first page both are off, after following one link prev turns on, and after going
        // back from it next turns on and prev off.
        if(mBinding.browserWebview.canGoBack())
            mBinding.browserPrev.setImageResource(R.drawable.browser_prev_on_icon);
        else
            mBinding.browserPrev.setImageResource(R.drawable.browser_prev_off_icon);


        if(mBinding.browserWebview.canGoForward())
            mBinding.browserNext.setImageResource(R.drawable.browser_next_on_icon);
        else
            mBinding.browserNext.setImageResource(R.drawable.browser_next_off_icon);

    }

    public Map<String, String> getExtraHeaders() {
        // A new empty map each call, so loadUrl sends no extra headers unless a subclass overrides
        // this public method.
        return new HashMap<>();
    }

    @Override
    public void onBackPressed() {

        // Steps back through the WebView history first and falls through to the default behaviour,
        // which closes the activity, only when none is left.
        if (mBinding.browserWebview.canGoBack()) {
            mBinding.browserWebview.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * WebviewClient
     */
    private class SSOWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, final String url) {
            // Closes the spinner, updates the prev and next icons now that history includes this
            // page, and logs only whether a cookie is stored for the URL, not its value.
            stopLoadingPopup();
            setNextPrevButton();

            LoggingUtil.INSTANCE.info(">> cookie exists : " + (CookieUtil.INSTANCE.getCookie(url) != null));
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Fires for every resource a page loads, so this fixed message is logged many times
            // per page.
            Util.e("onLoadResource", "onLoadResource");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Paired with stopLoadingPopup in onPageFinished, bracketing each load, including ones
            // from reload, goBack and goForward.
            startLoadingPopup();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Requests are dropped only when SDK_INT equals 26, Android 8.0; on every other level the
        // call, including the portrait lock from onCreate, reaches the platform.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

}
