/*
 * A web view fragment that loads BASE_JOIN plus "login" and exposes a JS interface named
 * "Android". The interface routes page events: login goes to afterLogin, logout to requestLogout,
 * and close to closeLoginView. Each handler posts its work onto the web view before touching UI or
 * the account. On login, the token is decoded into the application, the main fragment's login
 * button is refreshed, the popup is popped, any PayAllFragment is reloaded, and the optional
 * finish callback runs. Back presses and closing first rebuild account state from the page's
 * cookies, and the fragment closes or steps back depending on whether a user ended up logged in.
 */
package com.garredex.tv.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.common.commonFragment.CommonWebViewFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.IJsRequestAction;
import com.garredex.tv.network.JtbcJsInterface;
import com.garredex.tv.voucher.PayAllFragment;

import java.util.List;

public class LoginFragment extends CommonWebViewFragment {

    /**
     * Set in onViewCreated and used to hide the keyboard when the view closes.
     */
    protected InputMethodManager mImm;

    /**
     * Passed to popPopupStack after a login, so the caller decides whether the player stays
     * hidden.
     */
    private boolean isHidePlayer = false;
    private LoginFinishCallback loginFinishCallback = null;
    private final IJsRequestAction iJsRequestAction = new IJsRequestAction() {
        @Override
        public void onLogin(String value, String type) {
            afterLogin(value);
        }

        @Override
        public void onLogout() {
            requestLogout();
        }

        @Override
        public void onClose() {
            closeLoginView();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.webview, container, false);
        final View rootView = mBinding.getRoot();

        // The base class's Facebook callback manager is created here, and onActivityResult feeds
        // results into it.
        callbackManager = CallbackManager.Factory.create();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        // Set before setUiResource so that later close handlers have the input manager ready.
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        setUiResource();
    }

    //<editor-fold desc="*** Getter ***">
    public void setLoginFinishCallback(LoginFinishCallback callback) {
        loginFinishCallback = callback;
    }

    public void setIsHidePlayer(boolean isHidePlayer) {
        this.isHidePlayer = isHidePlayer;
    }

    public boolean isHidePlayer() {
        return isHidePlayer;
    }
    //</editor-fold>

    private void setUiResource() {
        // The title bar and close button are hidden, so the page itself drives closing through the
        // JS interface or the back key.
        mBinding.llTitleBar.setVisibility(View.GONE);

        setDefaultWebView(mBinding.webView);
        mBinding.webView.setWebChromeClient(webChromeClient);
        mBinding.webView.setWebViewClient(webViewClient);
        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(getActivity(), iJsRequestAction), "Android");
        String requestUrl = ApiConstants.BASE_JOIN + "login";

        // Default cookies are set for the login URL before loadUrl, so the first request carries
        // them.
        CookieUtil.INSTANCE.setDefaultCookie(requestUrl);

        mBinding.webView.loadUrl(requestUrl);
        LoggingUtil.INSTANCE.info(">> 로그인 전 = " + CookieUtil.INSTANCE.getCookie(requestUrl));

        mBinding.btnClosePopup.setVisibility(View.GONE);
        mBinding.btnClosePopup.setOnClickListener(v -> {
            closeLoginView();
        });
    }

    void afterLogin(String value) {
        // Posting to the web view runs this on the UI thread, since it reads the web view and
        // changes fragments.
        mBinding.webView.post(() -> {
            LoggingUtil.INSTANCE.info(">> 로그인 후 쿠키 존재 = "
                    + (CookieUtil.INSTANCE.getCookie(mBinding.webView.getUrl()) != null));
            LoggingUtil.INSTANCE.info(">> value 수신 = " + (value != null));
            AccountUtil.decodeAccountInfo(value);

            // Runs after the token has been decoded, so the button reflects the new login state.
            FragmentStackManager.I.getMainFragment().setLoginBtn();
            ViewControlManager.I.popPopupStack(isHidePlayer);
            reloadPayFragment(); // 로그인 후 Pay화면 새로고침
            if (loginFinishCallback != null) loginFinishCallback.onSuccess();
        });
    }

    public interface LoginFinishCallback {
        void onSuccess();
    }

    void closeLoginView() {
        mBinding.webView.post(() -> {
            // Rebuilds account state from the current page's cookies; with no j_token cookie, a
            // logged-in user is logged out here.
            AccountUtil.saveAccountInfo(mBinding.webView.getUrl());

            // 키보드가 보여져있으면 없애줍니다.
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getActivity().getCurrentFocus().clearFocus();
            }

            ViewControlManager.I.popBackStack();
            // The callback fires only if cookie parsing left a user logged in.
            if (JTBCNowApplication.getInstance().isLogin()) {

                if (loginFinishCallback != null) loginFinishCallback.onSuccess();
            }
        });
    }

    void requestLogout() {
        mBinding.webView.post(() -> {
            LoggingUtil.INSTANCE.debug();

            // Clears the account and cookies before closeLoginView re-reads the page's cookies.
            JTBCNowApplication.getInstance().setLogout();
            FragmentStackManager.I.getMainFragment().setLoginBtn();

            closeLoginView();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggingUtil.INSTANCE.info(">> requestCode=" + requestCode + ", resultCode=" + resultCode);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        LoggingUtil.INSTANCE.debug();

        // Syncs account state from cookies before choosing a path, so a login that finished in the
        // page without a JS call is still detected.
        AccountUtil.saveAccountInfo(mBinding.webView.getUrl());

        LoggingUtil.INSTANCE.info(">> isLogin = " + JTBCNowApplication.getInstance().isLogin());
        if (JTBCNowApplication.getInstance().isLogin()) {
            closeLoginView();
        } else {
            if (mBinding.webView.canGoBack()) mBinding.webView.goBack();
            else {
                final Fragment fragment = ViewControlManager.I.getCurFragment();
                // With no page history left, a popup is popped directly; any other fragment closes
                // through closeLoginView.
                if (fragment instanceof BasePopupFragment) {
                    ViewControlManager.I.popPopupStack();
                } else {
                    closeLoginView();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root view from its parent, if it has one, once the view is destroyed.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }

    private void reloadPayFragment() {
        // Scans only the activity's own fragment list; if several PayAllFragments exist, the last
        // one found is reloaded.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        PayAllFragment payAllFragment = null;
        for (int i = 0; i < fragments.size(); i++) {
            final Fragment fragment = fragments.get(i);
            if (fragment instanceof PayAllFragment) {
                payAllFragment = (PayAllFragment) fragment;
            }
        }

        if (payAllFragment != null) {
            payAllFragment.reloadWebViewWithClearCache();
        }
    }


}
