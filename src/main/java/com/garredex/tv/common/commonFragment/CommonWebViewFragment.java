package com.garredex.tv.common.commonFragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.common.web.JtbcWebChromeClient;
import com.garredex.tv.databinding.WebviewBinding;
import com.garredex.tv.main.MainActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewFragment extends Fragment {
    protected CallbackManager callbackManager;
    protected WebviewBinding mBinding;
    private FrameLayout webViewLayout;
    private WebView childWebView;
    /**
     * Uses the same tag as BaseFragment, so both fragment families log under one filter.
     */
    private final String TAG = "ScreenLifecycle";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onViewCreated");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onAttach");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onPause");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onDestroyView");
    }

    /**
     * This single client instance is also reused for child windows on devices below Android 8.0.
     */
    public final WebViewClient webViewClient = new SSOWebViewClient();
    public final WebChromeClient webChromeClient = new JtbcWebChromeClient(getActivity()) {
        // Called when a page opens a new window, which the multiple-window settings applied in
        // setDefaultWebView allow.
        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The frame layout is stored so that onCloseWindow and the login callbacks can later
            // remove the child from it.
            webViewLayout = mBinding.flWebView;

            /* Create dynamically a new view */
            childWebView = new WebView(webView.getContext());
            // The child gets the same JavaScript, storage, fixed text zoom and multiple-window
            // settings as any view passed to setDefaultWebView.
            setDefaultWebView(childWebView);
            childWebView.setLayoutParams(webView.getLayoutParams());

            // WebView.getWebViewClient and getWebChromeClient exist only from API 26, so older
            // devices fall back to this fragment's own client fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0 이상에서는 부모 웹뷰의 webViewClient, WebChromeClient 를 그대로 사용
                childWebView.setWebViewClient(webView.getWebViewClient());
                childWebView.setWebChromeClient(webView.getWebChromeClient());
            } else {
                childWebView.setWebViewClient(webViewClient);
                childWebView.setWebChromeClient(webChromeClient);
            }

            // The child is added to the frame layout and then handed to WebView through the
            // WebViewTransport in resultMsg; sending the message completes the new window, and
            // returning true reports that one was created.
            webViewLayout.addView(childWebView);

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(childWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // Only detaches the view from the frame layout; childWebView keeps its reference.
            if (window != null) {
                webViewLayout.removeView(window);
            }
        }
    };


    public CommonWebViewFragment() {

    }

    /**
     * Applied to each child window created in onCreateWindow and to any other WebView a caller
     * passes in.
     */
    public void setDefaultWebView(WebView webView) {
        /* WebSettings */
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // A zoom of 100 keeps page text at its designed size regardless of the system font scale.
        webSettings.setTextZoom(100);

        /* Other webView settings */
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with the previous setting, this lets window.open from a script reach
        // onCreateWindow instead of loading in the same view.
        webView.getSettings().setSupportMultipleWindows(true);
    }

    private class SSOWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // A substring match over the whole URL; handleUri returns false unless a channel_url
            // parameter also mentions facebook, and in that case the WebView loads the page
            // normally.
            if (url.contains("facebook")) {
                return handleUri(Uri.parse(url));
            } else if ("intent".equals(uri.getScheme())) {
                return loginKakao(view, url);
            }//outlink
            else if (uri.getScheme().equals("jtbctv") && uri.getHost().equals("outlink")) {
                if (uri.getQueryParameter("url") != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
                // Returns true even when the url parameter is missing, so such an outlink is
                // consumed and nothing loads.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
            // Any exception from these checks, such as a URI without a scheme, is caught so that
            // the default handling below still runs.
            try {
                if(url.getUrl().toString().contains("facebook")){
                    return handleUri(url.getUrl());
                } else if (url.getUrl().getScheme().equals("intent")) {
                    return loginKakao(view, url.getUrl().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        private boolean handleUri(Uri uri) {
            if (uri != null) {
                LoggingUtil.INSTANCE.debug();
                if (uri.getQueryParameter("channel_url") != null) {
                    if (uri.getQueryParameter("channel_url").contains("facebook")) {
                        loginFacebook();
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Logging out first clears any current Facebook access token, so the login that follows
         * starts without a previous session.
         */
        private void loginFacebook() {
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut();
            }

            // Asks only for the public_profile and email read permissions; the outcome is
            // delivered through callbackManager to the callback registered next.
            LoginManager.getInstance().logInWithReadPermissions(CommonWebViewFragment.this, List.of("public_profile", "email"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    // The Graph "me" request asks only for the id, name and email fields set below
                    // and runs asynchronously; a null jsonObject is treated as a failure and shows
                    // the default toast.
                    GraphRequest request = GraphRequest.newMeRequest(
                            result.getAccessToken(),
                            (jsonObject, response) -> {
                                if (jsonObject == null) {
                                    failSNSLogin(null);
                                    return;
                                }
                                LoggingUtil.INSTANCE.debug(">> request jsonObject = " + jsonObject.toString());
                                try {
                                    // Example: {"id":"1","name":"A"} becomes
                                    // {"id":"1","name":"A","type":"loginFb","accessToken":"…"},
                                    // and quote() then wraps this whole text as one escaped
                                    // JavaScript string literal, so the page receives a string
                                    // rather than an object.
                                    jsonObject.put("type", "loginFb");
                                    jsonObject.put("accessToken", result.getAccessToken().getToken());
                                    LoggingUtil.INSTANCE.info(">> jsonObject = " + String.valueOf(jsonObject));

                                    String strSendScript = "window.JtbcInterface.appResponseAction(" + JSONObject.quote(String.valueOf(jsonObject)) + ")";

                                    LoggingUtil.INSTANCE.info(">> strSendScript = " + strSendScript);
                                    // The script runs in the main WebView, not in the child
                                    // window, and its result is ignored.
                                    mBinding.webView.evaluateJavascript(strSendScript, null);

                                    // The child window opened for the login is removed once the
                                    // response is sent; the cancel and error paths do the same
                                    // cleanup.
                                    if (childWebView != null) {
                                        webViewLayout.removeView(childWebView);
                                        childWebView = null;
                                    }
                                } catch (JSONException e) {
                                    LoggingUtil.INSTANCE.debug();
                                    e.printStackTrace();
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id, name, email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    if (childWebView != null) {
                        webViewLayout.removeView(childWebView);
                        childWebView = null;
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    // If the message is null or empty, failSNSLogin substitutes its default text.
                    String strError = error.getLocalizedMessage();
                    failSNSLogin(strError);
                    if (childWebView != null) {
                        webViewLayout.removeView(childWebView);
                        childWebView = null;
                    }
                }
            });
        }

        /**
         * Returns true whenever the intent URI is handled here, and false only when parsing or
         * launching throws, in which case the WebView loads the URL itself.
         */
        private boolean loginKakao(WebView view, String url) {
            // Intent.parseUri turns the "intent:" URI's fields, including its package, scheme and
            // extras such as browser_fallback_url, into an Intent.
            try {
                // Intent Schme 처리
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared, the target activity is resolved from
                // action, data and category alone, not from an explicit target named in the URI.
                intent.setComponent(null);
                intent.setSelector(null);
                ResolveInfo existPackage;
                /************************ PASS 인증 앱: 설치되어 있으면 실행, 없으면 마켓으로 이동 ************************/
                if (url.contains("package=com.sktelecom.tauth") ||
                        url.contains("package=com.kt.ktauth") ||
                        url.contains("package=com.lguplus.smartotp")) {
                    // For the three listed packages, the store page for the intent's package opens
                    // if resolveActivity finds no handler; otherwise a new ACTION_VIEW intent
                    // opens the intent's data string. Both branches return true, even when there
                    // is no activity.
                    FragmentActivity temProActivity = getActivity();
                    if (temProActivity != null) {
                        existPackage = temProActivity.getPackageManager().resolveActivity(intent, 0);
                        if (existPackage == null) {
                            String packageNm = intent.getPackage();
                            temProActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNm)));
                        } else {
                            temProActivity.startActivity(new
                                    Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString())));
                        }
                    }
                    return true;
                } else if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // 설치된 어플 실행
                    LoggingUtil.INSTANCE.debug();
                    // Any other intent that has an installed handler is launched directly.
                    startActivity(intent);
                    return true;
                    // fallbackUrl
                } else {
                    // With no handler, a browser_fallback_url supplied by the page loads in this
                    // same WebView; without one, linkToBrowser opens the URL externally.
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null) {
                        view.loadUrl(fallbackUrl);
                        return true;
                    }
                    linkToBrowser(url);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        private void failSNSLogin(String strError) {
            // A null or empty message falls back to the fixed default text shown in the toast.
            if (strError == null || strError.isEmpty()) {
                strError = "잠시 후 다시 시도하시기 바랍니다.";
            }

            Toast.makeText(getContext(), strError, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(getActivity() != null){
                if(getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).startLoadingPopup();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The close-popup button is shown only while the finished URL contains one particular
            // host and is hidden for every other page.
            if (url.contains("www.kmcert.com")) {
                mBinding.btnClosePopup.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnClosePopup.setVisibility(View.GONE);
            }

            if(getActivity() != null){
                if(getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).stopLoadingPopup();
                }
            }
        }

        private void linkToBrowser(String sUrl) {
            String linkUrl = sUrl.split("#Intent")[0];
            LoggingUtil.INSTANCE.info(">> linkUrl=" + linkUrl);
            // The ^ anchor means only a leading "intent" is replaced, so the same word later in
            // the URL is left unchanged.
            String httpUrl = linkUrl.replaceFirst("^intent", "https");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
