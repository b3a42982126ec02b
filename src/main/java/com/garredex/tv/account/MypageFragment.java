/*
 * Shows the account "mypage" web page in a WebView popup and connects its JavaScript login, logout
 * and close events to app navigation. onViewCreated sets up the WebView, cookies and the "Android"
 * script interface, then loads the page. The interface callbacks go to afterLogin, requestLogout
 * and closeMypageView, and each of these posts its work to the WebView before touching views.
 * Closing saves account info from the current URL, hides the keyboard and pops the popup stack
 * with isHidePlayer. onBackPressed compares the current URL with mypageUrl to choose between
 * closing the popup and stepping back through web history.
 */
package com.garredex.tv.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.common.commonFragment.CommonWebViewFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.databinding.WebviewBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.IJsRequestAction;
import com.garredex.tv.network.JtbcJsInterface;

public class MypageFragment extends CommonWebViewFragment {

    protected InputMethodManager mImm;

    /**
     * Compared exactly against the WebView's current URL in onBackPressed, so any query string or
     * extra path counts as a different page.
     */
    private String mypageUrl = ApiConstants.BASE_JOIN + "mypage";

    private boolean isHidePlayer = false;
    /**
     * When true and the user is logged in, a back press leaves through afterLogin with the page's
     * targetUrl instead of stepping back through history; afterLogin resets it to false.
     */
    private boolean isCertified = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.webview, container, false);
        final View root = mBinding.getRoot();

        // onActivityResult forwards every activity result to this callback manager.
        callbackManager = CallbackManager.Factory.create();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        // Kept for closeMypageView, which hides the soft keyboard before popping the popup.
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setUiResource();
    }

    /**
     * Passed to popPopupStack whenever this fragment closes itself.
     */
    public void setIsHidePlayer(boolean isHidePlayer) {
        this.isHidePlayer = isHidePlayer;
    }

    public boolean isHidePlayer() {
        return isHidePlayer;
    }

    private void setUiResource() {
        mBinding.llTitleBar.setVisibility(View.GONE);
        setDefaultWebView(mBinding.webView);

        mBinding.webView.setWebChromeClient(webChromeClient);
        mBinding.webView.setWebViewClient(webViewClient);
        // Page scripts reach iJsRequestAction through the object named "Android"; it is added
        // before loadUrl so the first page can already see it.
        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(getActivity(), iJsRequestAction), "Android");

        mypageUrl = ApiConstants.BASE_JOIN + "mypage";
        // Default cookies are set for the exact URL before loading, so the first request carries
        // them.
        CookieUtil.INSTANCE.setDefaultCookie(mypageUrl);
        mBinding.webView.loadUrl(mypageUrl);

        mBinding.btnClosePopup.setVisibility(View.GONE);
        mBinding.btnClosePopup.setOnClickListener(v -> closeMypageView());
    }

    /**
     * 회원 정보 수정 화면을 실제로 종료한다.
     */
    void closeMypageView() {
        // Bridge calls arrive off the UI thread, so the close is posted to the WebView; from
        // requestLogout this runs one message later than the logout itself.
        mBinding.webView.post(() -> {

            AccountUtil.saveAccountInfo(mBinding.webView.getUrl());

            // 포커스가 있으면 키보드를 숨기고 포커스를 해제한다.
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getActivity().getCurrentFocus().clearFocus();
            }
            ViewControlManager.I.popPopupStack(isHidePlayer);
        });
    }

    /**
     * reportInfo, when not empty, is decoded into stored account info. An empty referer closes the
     * popup; otherwise history is cleared and referer loaded. onBackPressed passes "" so decoding
     * is skipped there.
     */
    void afterLogin(final String reportInfo, final String referer) {

        mBinding.webView.post(() -> {

            if (!TextUtils.isEmpty(reportInfo)) {
                AccountUtil.decodeAccountInfo(reportInfo);
            }

            FragmentStackManager.I.getMainFragment().setLoginBtn();

            isCertified = false;

            if (TextUtils.isEmpty(referer)) {

                ViewControlManager.I.popPopupStack(isHidePlayer);

            } else {

                // With history cleared, canGoBack is false on the referer page, so a later back
                // press from it does not return to the login pages.
                mBinding.webView.clearHistory();
                mBinding.webView.loadUrl(referer);
            }
        });
    }

    void requestLogout() {

        mBinding.webView.post(() -> {

            LoggingUtil.INSTANCE.debug();

            // Logout state is set before the login button refresh so the button shows the
            // logged-out state.
            JTBCNowApplication.getInstance().setLogout();
            FragmentStackManager.I.getMainFragment().setLoginBtn();

            closeMypageView();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggingUtil.INSTANCE.info(">> requestCode=" + requestCode + ", resultCode=" + resultCode);

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {

        // Example: at exactly BASE_JOIN + "mypage" back closes the popup; at BASE_JOIN +
        // "mypage?tab=1" the strings differ, so history is used.
        if (mypageUrl.equals(mBinding.webView.getUrl())) {

            closeMypageView();

        } else if (mBinding.webView.canGoBack()) {

            AccountUtil.saveAccountInfo(mBinding.webView.getUrl());

            if (isCertified && JTBCNowApplication.getInstance().isLogin()) {
                // If the page has no targetUrl query, referer is null, which TextUtils.isEmpty
                // treats as empty, so afterLogin closes the popup.
                String referer = Uri.parse(mBinding.webView.getUrl()).getQueryParameter("targetUrl");
                afterLogin("", referer);
            } else {
                mBinding.webView.goBack();
            }

        } else {

            // Here the stack is popped without isHidePlayer, and account info is neither saved nor
            // the keyboard hidden.
            if (ViewControlManager.I.getCurFragment() instanceof BasePopupFragment) {
                ViewControlManager.I.popPopupStack();
            } else {
                closeMypageView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the bound root from its parent so the same view is not still attached when the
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

    private final IJsRequestAction iJsRequestAction = new IJsRequestAction() {
        @Override
        public void onLogin(String reportInfo, String referer) {
            afterLogin(reportInfo, referer);
        }

        @Override
        public void onLogout() {
            requestLogout();
        }

        @Override
        public void onClose() {
            closeMypageView();
        }
    };

}
