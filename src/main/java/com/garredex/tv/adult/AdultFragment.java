/*
 * Runs an adult or self verification web flow in a WebView popup and reports the outcome to an
 * AdultVerifyFinishCallback. setUiResource configures the WebView, installs an SSOWebViewClient
 * that drives the main activity's loading popup and the close button, and adds a script bridge
 * whose onClose ends the flow. It then loads checkAdult, or checkSelf when the application's adult
 * flag is "2". When the flow ends, the popup stack is popped and the result is taken from the
 * application's isAdult state at that moment. The close button, the bridge's close and most
 * back-press paths call the callback, so setAdultVerifyFinishCallback is expected to run before
 * the page can close.
 */
package com.garredex.tv.adult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.AccountUtil;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.web.JtbcWebChromeClient;
import com.garredex.tv.databinding.WebviewBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.IJsRequestAction;
import com.garredex.tv.network.JtbcJsInterface;

public class AdultFragment extends BaseFragment {

    protected WebviewBinding mBinding;

    protected InputMethodManager mImm;

    /**
     * Decides whether popPopupStack receives true; set by the caller before showing.
     */
    private boolean isHidePlayer = false;

    /**
     * Set by the caller through setAdultVerifyFinishCallback; the close paths call it without
     * checking for null.
     */
    private AdultVerifyFinishCallback adultVerifyFinishCallback = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.webview, container, false);
        final View root = mBinding.getRoot();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setUiResource();
    }

    public void setAdultVerifyFinishCallback(AdultVerifyFinishCallback callback) {
        adultVerifyFinishCallback = callback;
    }

    public void setIsHidePlayer(boolean isHidePlayer) {
        this.isHidePlayer = isHidePlayer;
    }

    private void setUiResource() {
        mBinding.llTitleBar.setVisibility(View.GONE);

        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows supported, script-opened windows are routed to
        // JtbcWebChromeClient's window creation.
        mBinding.webView.getSettings().setSupportMultipleWindows(true);

        mBinding.webView.setWebChromeClient(new JtbcWebChromeClient(getActivity()));
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking them all.
        mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.webView.setWebViewClient(new SSOWebViewClient());

        // Only onClose acts; login and logout events from the page are ignored in this flow.
        final IJsRequestAction IJsRequestAction = new IJsRequestAction() {
            @Override
            public void onLogin(String reportInfo, String referer) {

            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onClose() {
                // Posted because bridge calls arrive on a script thread, while WebView, focus and
                // fragment stack must be used on the UI thread.
                mBinding.webView.post(() -> {
                    // Only the join server's own page closes the check and hands on its account.
                    if (mBinding.webView.getUrl() == null || !mBinding.webView.getUrl().startsWith(ApiConstants.BASE_JOIN)) return;

                    // Account info is saved from the join page's URL before the popup is removed.
                    AccountUtil.saveAccountInfo(mBinding.webView.getUrl());

                    // 포커스가 있으면 키보드를 숨기고 포커스를 해제한다.
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        getActivity().getCurrentFocus().clearFocus();
                    }
                    // The popup is popped before the result is reported, so the callback runs with
                    // this screen already gone.
                    ViewControlManager.I.popPopupStack(isHidePlayer);

                    // The outcome comes only from the application's adult state at close time, not
                    // from anything the page passed.
                    if (JTBCNowApplication.getInstance().isAdult()) {
                        adultVerifyFinishCallback.onSuccess();
                    } else {
                        adultVerifyFinishCallback.onFail();
                    }
                });
            }
        };
        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(getActivity(), IJsRequestAction), "Android");

        mBinding.btnClosePopup.setVisibility(View.GONE);
        mBinding.btnClosePopup.setOnClickListener(v -> {

            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getActivity().getCurrentFocus().clearFocus();
            }
            ViewControlManager.I.popPopupStack(isHidePlayer);

            // Closing by button always reports onFail, whatever state the page reached.
            adultVerifyFinishCallback.onFail();
        });

        // Example: adult flag "2" loads guidance/checkSelf; any other flag value keeps
        // guidance/checkAdult.
        String url = ApiConstants.BASE_JOIN + "guidance/checkAdult";

        if (JTBCNowApplication.getInstance().getAdultFlag().equals("2")) {
            url = ApiConstants.BASE_JOIN + "guidance/checkSelf";
        }

        mBinding.webView.loadUrl(url);
        LoggingUtil.INSTANCE.info(">> Cookie = " + CookieUtil.INSTANCE.getCookie(url));

        // Runs right after loadUrl starts the asynchronous load, so it saves from the start URL,
        // not from a finished page.
        AccountUtil.saveAccountInfo(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggingUtil.INSTANCE.info(">> requestCode=" + requestCode + ", resultCode=" + resultCode);
    }

    public void onBackPressed() {

        // Account info is saved only when the current URL contains the fixed host string; other
        // hosts, such as the certification page, are skipped.
        if (mBinding.webView.getUrl() != null && mBinding.webView.getUrl().contains("jtbc.co.kr")) {
            AccountUtil.saveAccountInfo(mBinding.webView.getUrl());
        }

        // Once the user counts as adult, back leaves at once with onSuccess, ignoring web history.
        if (JTBCNowApplication.getInstance().isAdult()) {

            if (isHidePlayer) {
                ViewControlManager.I.popPopupStack(true);
            } else {
                ViewControlManager.I.popPopupStack();
            }
            adultVerifyFinishCallback.onSuccess();

        } else if (mBinding.webView.canGoBack()) {

            // Not yet adult: back steps through web history before it can end the flow.
            mBinding.webView.goBack();

        } else {

            // When the top fragment is a BasePopupFragment, only the stack is popped and no result
            // is reported.
            if (ViewControlManager.I.getCurFragment() instanceof BasePopupFragment) {
                ViewControlManager.I.popPopupStack(isHidePlayer);
            } else {

                // The keyboard hiding, pop and onFail run in one try block; an exception in any
                // step skips the rest without being reported.
                try {

                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        getActivity().getCurrentFocus().clearFocus();
                    }
                    if (isHidePlayer) {
                        ViewControlManager.I.popPopupStack(true);
                    } else {
                        ViewControlManager.I.popPopupStack();
                    }
                    adultVerifyFinishCallback.onFail();

                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the bound root from its parent so the view is not still attached when the
        // fragment's view is rebuilt.
        if (mBinding != null && mBinding.getRoot() != null) {

            final View root = mBinding.getRoot();

            // binded view destroy
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }
    }

    /**
     * Both URL-override methods defer to the default, so the WebView loads every link itself; page
     * start and finish show and hide the main activity's loading popup.
     */
    private class SSOWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).startLoadingPopup();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The close button appears only on pages whose URL contains the certification host
            // string; on all other pages it is hidden and the user leaves through back or the
            // page's own close.
            if (url.contains("www.kmcert.com")) {
                mBinding.btnClosePopup.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnClosePopup.setVisibility(View.GONE);
            }
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).stopLoadingPopup();
            }
        }
    }

    /**
     * Receives the verification result: onSuccess when the application reports adult at close
     * time, onFail otherwise or on manual close.
     */
    public interface AdultVerifyFinishCallback {
        void onSuccess();

        void onFail();
    }
}
