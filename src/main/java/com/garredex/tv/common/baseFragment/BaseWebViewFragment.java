/*
 * Inflates a single WebView layout, configures it once the view exists, and tears it down when the
 * view is destroyed. onCreateView creates the binding, and onViewCreated fetches the input method
 * service and then calls setUiResource, which subclasses can override to extend the setup. The
 * inner client shows and hides the MainActivity loading popup around each page load, then passes
 * the finished URL to doFinished, an empty hook for subclasses. Back presses first walk the
 * WebView's own history, and only when it is exhausted ask ViewControlManager to pop either the
 * popup stack or the back stack, depending on isHidePlayer.
 */
package com.garredex.tv.common.baseFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.web.JtbcWebChromeClient;
import com.garredex.tv.databinding.WebviewBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.JtbcJsInterface;

import java.util.HashMap;
import java.util.Map;

public class BaseWebViewFragment extends BaseFragment {
    protected WebviewBinding mBinding;
    protected InputMethodManager mImm;
    /**
     * Selects which ViewControlManager stack onBackPressed pops; it is false by default, so the
     * regular back stack is used unless setIsHidePlayer(true) was called.
     */
    private boolean isHidePlayer = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.webview, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setUiResource();
    }

    public void setIsHidePlayer(boolean enable){
        isHidePlayer = enable;
    }

    public boolean isHidePlayer(){
        return isHidePlayer;
    }

    protected void setUiResource() {

        // Pages can only reach the JtbcJsInterface object registered below under the name
        // "Android" while JavaScript is enabled.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.setWebChromeClient(new JtbcWebChromeClient(getActivity()));

        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images, that
        // the strict default mode would block.
        mBinding.webView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.webView.setWebViewClient(new SSOWebViewClient());

        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(getActivity()), "Android");
    }

    /**
     * Builds a new map on every call, so callers may change it freely; the headers take effect
     * only when a caller passes the map to a loadUrl overload that accepts headers.
     */
    public Map<String, String> getExtraHeaders(){
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("request-with-os", "android");
        extraHeaders.put("request-with-app", "now");

        return extraHeaders;
    }

    private class SSOWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Util.e("onLoadResource", "onLoadResource");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Page callbacks can arrive while the fragment has no activity, so the activity is
            // null-checked and type-checked before the popup is shown.
            if(getActivity() != null){
                if(getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).startLoadingPopup();
                }
            }
            Util.e("onPageStarted", "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LoggingUtil.INSTANCE.info(">> url : "+url);
            if(getActivity() != null){
                if(getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).stopLoadingPopup();
                }
            }
            // Runs after the loading popup is dismissed; subclasses override doFinished to react
            // to the loaded URL.
            doFinished(view, url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The root is detached from its parent before destroy(), so the WebView is no longer in a
        // view hierarchy when it is destroyed; mBinding stays null from here until onCreateView
        // runs again.
        if(mBinding != null && mBinding.getRoot() != null){
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
            mBinding.webView.removeJavascriptInterface("Android");
            mBinding.webView.destroy();
        }
        mBinding = null;
    }

    public void doFinished(WebView view, String url){

    }

    /**
     * Example: with two pages in the history, the first press goes back one page and returns; only
     * a press with no history left reaches the stack pop below.
     */
    public void onBackPressed(){
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return;
        }

        if(isHidePlayer){
            ViewControlManager.I.popPopupStack(isHidePlayer);
        }else{
            ViewControlManager.I.popBackStack();
        }

    }
}
