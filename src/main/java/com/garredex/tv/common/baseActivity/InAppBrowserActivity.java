/*
 * Shows a web page inside the app, taking the URL from the intent extra intent_extra_inapp_url and
 * loading it in a WebView with JavaScript, DOM storage and cookies enabled. SSOWebViewClient shows
 * a loading spinner around each page, refreshes the back and forward images after load, and routes
 * special URLs: intent links go to other apps or the store, a pay link to the pay screen, and app
 * deep links to live, VOD or clip detail screens, closing this browser on hand-off. ChromeClient
 * and onActivityResult together return picked files to page file inputs.
 */
package com.garredex.tv.common.baseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ActivityInappBrowserBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.JtbcJsInterface;
import com.garredex.tv.network.apidata.VodData;
import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * 앱 내부 브라우저
 */
public class InAppBrowserActivity extends AppCompatActivity {
    private final String TAG = "ScreenLifecycle";

    private final static int RESULT_CODE_FILE_CHOOSER = 1;
    private ActivityInappBrowserBinding mBinding;

    /**
     * Single-file callback kept by the openFileChooser overloads.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; it gets one onReceiveValue call and is
     * then cleared to null.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_CODE_SELECT_FILE = 100;
    /**
     * Prefix matched case-insensitively in shouldOverrideUrlLoading to spot Android intent URIs.
     */
    public static final String INTENT_URI_START = "intent:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onCreate");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inapp_browser);
        // On API level 26 the override at the end of the class drops this call, so portrait is not
        // forced there.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // setUiResource must run after setContentView, since it uses the binding's views.
        setUiResource(getIntent());
        setProgress();

        Util.sendFAScreen(this, "intent_extra_inapp_url");
    }

    protected void onResume() {
        super.onResume();
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onResume");
    }

    protected void onPause() {
        super.onPause();
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onPause");
    }

    protected void onDestroy() {
        super.onDestroy();
        Logger.t(TAG).d(this.getClass().getSimpleName() +" onDestroy");
    }

    /**
     * 프로그래스바 위치 조절
     */
    private void setProgress() {
        // Puts the spinner half a screen down, less the bottom menu height; for example a 1920 px
        // tall device and a 160 px dimension give 960 - 160 = 800 px.
        float height = Util.getDeviceHeight(this) / 2 - getResources().getDimension(R.dimen.main_bottom_menu_height4);
        mBinding.layoutLoading.setProgressViewOffset(false, (int) height, (int) height);
        // Disabling the layout turns off the pull gesture, so the spinner is driven only by the
        // page callbacks.
        mBinding.layoutLoading.setEnabled(false);
    }

    /**
     * 프로그래스바 펑션
     */
    public void startLoadingPopup() {
        if (mBinding.layoutLoading == null) return;
        // Posted to the UI thread so it may be called from any thread; the stop method below runs
        // directly, as onPageFinished already calls it on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.layoutLoading.setRefreshing(true);
            }
        });
    }

    public void stopLoadingPopup() {
        if (mBinding.layoutLoading == null) return;
        mBinding.layoutLoading.setRefreshing(false);
    }

    protected void setUiResource(Intent intent) {
        // Cookie setup comes before the first load, so the page's cookies are accepted from the
        // start.
        CookieSyncManager.createInstance( mBinding.browserWebview.getContext());
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.flush();

        String url = "";
        if (intent.hasExtra("intent_extra_inapp_url")) {
            url = intent.getStringExtra("intent_extra_inapp_url");
        }

        mBinding.browserWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.browserWebview.getSettings().setDomStorageEnabled(true);
        mBinding.browserWebview.getSettings().setAllowFileAccess(true);
        mBinding.browserWebview.setWebChromeClient(new ChromeClient());
        mBinding.browserWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.browserWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mBinding.browserWebview.setWebViewClient(new SSOWebViewClient());
        // Exposes a JtbcJsInterface object to page scripts under the global name Android.
        mBinding.browserWebview.addJavascriptInterface(new JtbcJsInterface(), "Android");

        // The same extra headers are sent again for each URL that shouldOverrideUrlLoading loads
        // itself.
        mBinding.browserWebview.loadUrl(url, getExtraHeaders());

        mBinding.browserClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Forward and back only act when history allows; their on/off images are updated
        // separately by setNextPrevButton after each page load.
        mBinding.browserNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBinding.browserWebview.canGoForward()) {
                    mBinding.browserWebview.goForward();
                }
            }
        });

        mBinding.browserPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBinding.browserWebview.canGoBack()) {
                    mBinding.browserWebview.goBack();
                }
            }
        });

        mBinding.browserLogo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The logo opens a fixed site through ACTION_VIEW in a new task, then closes this
                // browser.
                Uri uri = Uri.parse("https://broadcaster.example");
                Intent move = new Intent(Intent.ACTION_VIEW, uri);
                move.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(move);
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

    CookieManager cookieManager;

    /**
     * Hooks page loading: spinner on at start, spinner off and button refresh at finish, and
     * custom handling of each navigation in shouldOverrideUrlLoading.
     */
    private class SSOWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            stopLoadingPopup();

            // The button images are refreshed 300 ms later through a Handler on the current
            // thread's looper, here the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setNextPrevButton();
                }
            }, 300);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            startLoadingPopup();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Intent URIs are parsed into an Android Intent; clearing component and selector and
            // adding BROWSABLE means only activities that accept browsable links can be matched,
            // by the intent's own action and data.
            if( url.toLowerCase().startsWith(INTENT_URI_START) ) {
                Intent intent = null;

                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch ( ActivityNotFoundException | URISyntaxException e ) {
                    // If parsing failed there is no intent, and returning false lets the WebView
                    // handle the URL itself.
                    if (intent == null)
                        return false;

                    // When no app handles the intent but it names a package, a store details URI
                    // for that package is opened; with no package the method falls through to
                    // return true and nothing loads.
                    String packageName = intent.getPackage();
                    if ( packageName != null ) {
                        Intent market = new Intent( Intent.ACTION_VIEW,
                                Uri.parse( "market://details?id=" + packageName ));
                        startActivity(market);
                        return true;
                    }
                }

            }
            else if( url.equalsIgnoreCase("custom://pay") ) {
                // The browser closes first, then the pay screen is shown through
                // ViewControlManager; after login succeeds the pay screen is added again with a
                // listener that ignores pops.
                finish();

                ViewControlManager.I.addPayAllView(new LoginFragment.LoginFinishCallback() {
                    @Override
                    public void onSuccess() {
                        ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                            @Override
                            public void onPop(Bundle bundle) {

                            }
                        });
                    }
                });
            } else if (url != null && url.contains("jtbctv://")) {
                // URLs carrying the app's own scheme are deep links that open native screens
                // instead of loading in the WebView.
                Uri uri = Uri.parse(url);

                if (uri == null)
                    return false;

                try {
                    String host;
                    // When the host contains the configured link host string, the whole query
                    // string is parsed as the inner deep link and its host is used.
                    if (uri.getHost().contains(getString(R.string.kakaolink_host))) {
                        uri = Uri.parse(uri.getQuery());
                        host = uri.getHost();
                    }
                    else {
                        host = uri.getHost();
                    }
                    // Example: host voddetail with query vodid=123 builds a VodData with vodFileId
                    // 123, opens the VOD detail screen and closes the browser; otherwise the
                    // browser stays open. Unknown hosts do nothing.
                    switch (host) {
                        case "livedetail":
                            String callId = uri.getQueryParameter("chidx");
                            if (!Util.isNullofEmpty(callId)) {
                                ViewControlManager.I.addLiveDetailView(callId);
                                finish();
                            }
                            break;
                        case "voddetail": {
                            String vodFileId = uri.getQueryParameter("vodid");
                            VodData vodData = new VodData();
                            vodData.vodFileId = vodFileId;
                            if (!Util.isNullofEmpty(vodFileId)) {
                                ViewControlManager.I.addVodDetailView(vodData);
                                finish();
                            }
                            break;
                        }
                        case "clipdetail": {
                            String vodFileId = uri.getQueryParameter("vodid");
                            VodData vodData = new VodData();
                            vodData.vodFileId = vodFileId;
                            if (!Util.isNullofEmpty(vodFileId)) {
                                ViewControlManager.I.addClipDetailView(vodData);
                                finish();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                // Every other URL is loaded by this WebView itself with the extra headers;
                // returning true stops the default load so the page is not loaded twice.
                view.loadUrl( url, getExtraHeaders() );
            }

            return true;
        }
    }

    /**
     * Mirrors history state in the arrow images: on when that direction is possible, off
     * otherwise.
     */
    private void setNextPrevButton() {
        if (mBinding.browserWebview.canGoBack()) {
            mBinding.browserPrev.setImageResource(R.drawable.inapp_prev_on);
        } else {
            mBinding.browserPrev.setImageResource(R.drawable.inapp_prev_off);
        }

        if (mBinding.browserWebview.canGoForward()) {
            mBinding.browserNext.setImageResource(R.drawable.inapp_next_on);
        } else {
            mBinding.browserNext.setImageResource(R.drawable.inapp_next_off);
        }
    }

    /**
     * Serves page file inputs: onShowFileChooser uses the page's own picker options, while the
     * openFileChooser overloads keep a single-file callback and open an image-only picker.
     */
    public class ChromeClient extends WebChromeClient {

        // Legacy file chooser callbacks
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    RESULT_CODE_FILE_CHOOSER);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier request is cancelled with null before the
            // new one is stored.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            // The picker intent is built from the page's accept types and chooser options.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // With no app to pick files the callback is cleared, and false tells the WebView
                // this callback will not be invoked.
                uploadMessage = null;
                return false;
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), RESULT_CODE_FILE_CHOOSER);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), RESULT_CODE_FILE_CHOOSER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the REQUEST_CODE_SELECT_FILE result is passed back; parseResult turns the result
        // code and data into the URI array, which is null when the pick was cancelled.
        if(requestCode == REQUEST_CODE_SELECT_FILE) {
            if (uploadMessage != null) {
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds a new map on each call, so a caller can change its copy without touching later
     * requests.
     */
    public Map<String,String> getExtraHeaders() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("request-with-os", "android");
        extraHeaders.put("request-with-app", "now");
        return extraHeaders;
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and only leaves the activity when there is none.
        if(mBinding.browserWebview.canGoBack()) {
            mBinding.browserWebview.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 orientation requests are ignored entirely; on other levels they go to
        // the platform as usual.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
