/*
 * Hosts the single-item purchase page in a web view that this class configures itself rather than
 * inheriting. onViewCreated applies the settings, adds a script bridge and custom headers, and
 * loads the billing page for the content id in the arguments. webViewClient then routes every
 * navigation. App-scheme result URLs close the screen, with success passing RESULT_OK back, and
 * plain web URLs stay in the view. Other schemes become intents for external payment apps, and
 * when such an app is missing, showDialog offers an install route using the static DIALOG_CARDNM
 * set just before. isHidePlayer, set by the caller, decides between the popup stack and the back
 * stack on most exit paths.
 */
package com.garredex.tv.voucher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.web.JtbcWebChromeClient;
import com.garredex.tv.databinding.WebviewBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.JtbcJsInterface;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class PayOneFragment extends BaseFragment {


    /**
     * Inflated in onCreateView; onViewCreated, the click handlers and onDestroyView all read it,
     * so they depend on onCreateView having run first.
     */
    protected WebviewBinding mBinding;

    /**
     * Log tag for the external payment app intent handling in webViewClient.
     */
    private static final String INIPAYMOBILE_TAG = "INIPAYMOBILE";

    // 다이얼로그 아이디
    private static final int DIALOG_ISP = 0;

    /**
     * IDs passed to showDialog: DIALOG_ISP shows a fixed message, while DIALOG_CARDAPP builds its
     * text and install URI from DIALOG_CARDNM.
     */
    private static final int DIALOG_CARDAPP = 1;

    /**
     * Static, so every instance shares it and it keeps the last card app chosen.
     * shouldOverrideUrlLoading assigns it just before showDialog(DIALOG_CARDAPP), and the dialog
     * reads it twice: once for the message and again when the install button is clicked.
     */
    private static Constants.DIALOG_CARDNM DIALOG_CARDNM = Constants.DIALOG_CARDNM.NONE;

    /**
     * Starts false, so exits use popBackStack unless setIsHidePlayer(true) has been called; it is
     * read at each exit, not cached.
     */
    private boolean isHidePlayer = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggingUtil.INSTANCE.error();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.webview, container, false);
        return mBinding.getRoot();
    }

    /**
     * Suppresses the lint warning raised by the addJavascriptInterface call below.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoggingUtil.INSTANCE.debug();

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Compatibility mode lets the page load some insecure subresources over an https page
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The client is installed before loadUrl so the first page and its redirects already pass
        // through shouldOverrideUrlLoading and the loading-popup callbacks.
        mBinding.webView.setWebViewClient(webViewClient);

        // Clearing history before the first load means canGoBack in onBackPressed only counts
        // pages reached from the billing page.
        mBinding.webView.clearHistory();
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setSavePassword(false);
        mBinding.webView.getSettings().setAllowFileAccess(true);
        mBinding.webView.getSettings().setAllowContentAccess(true);
        // General file and content access stays on, but pages loaded from file URLs cannot read
        // other files or cross-origin content.
        mBinding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page script reaches the bridge object through the global name "Android".
        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(), "Android");
        mBinding.webView.setWebChromeClient(new JtbcWebChromeClient(getActivity()));

        // These headers go only with the initial load below; later loads made by view.loadUrl(url)
        // in the client carry no extra headers.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("request-with-app", "now");
        extraHeaders.put("request-with-os", "android");

        // A missing argument gives an empty vod value; any exception here is caught, leaving the
        // page unloaded while the title and close button are still set up.
        try {
            String intentExtraPayOneParam = getArguments().getString("intent_extra_voucher_buy_vodid_param", "");
            mBinding.webView.loadUrl(ApiConstants.BASE_BILLING + "payment/request?vod=" + intentExtraPayOneParam, extraHeaders);
        } catch (Exception e) {
        }

        mBinding.txtTitle.setText(getString(R.string.common_pay_single_title));

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isHidePlayer) {
                    ViewControlManager.I.popPopupStack(isHidePlayer);
                } else {
                    ViewControlManager.I.popBackStack();
                }
            }
        });
    }

    /**
     * Affects only exits that happen after the call, since every handler reads the field at the
     * moment it runs.
     */
    public void setIsHidePlayer(boolean isHidePlayer) {
        this.isHidePlayer = isHidePlayer;
    }

    public boolean isHidePlayer(){
        return isHidePlayer;
    }

    /**
     * Returning true consumes a navigation, so WebView does not load it; returning false lets
     * WebView continue. The checks run in order, and the first branch that returns wins.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LoggingUtil.INSTANCE.info(">> url=" + url);
            Util.e("webViewClient shouldOverrideUrlLoading", url);

            // Compares the last four characters case-insensitively, so "…/terms.pdf" matches. Such
            // a file opens in an external viewer and this screen is popped. If no viewer exists,
            // the exception is swallowed and the URL falls through to the checks below.
            if (url.substring(url.length() - 4).equalsIgnoreCase(".PDF") && !url.toLowerCase().contains("docs.google.com")) {
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);

                    stopProgressDialog();
                    ViewControlManager.I.popBackStack();
                    return true;
                } catch (android.content.ActivityNotFoundException e) {
                    // no pdf viewer
                }
            }

            // These three fixed policy pages open in the external browser without closing the
            // payment screen; if nothing can open them, the URL falls through.
            if (url.equalsIgnoreCase("http://wagle.isplus.joins.com/app/myjoins_policy/2675860") || url.equalsIgnoreCase("http://wagle.joins.com/app/myjoins_policy/2675868") || url.equalsIgnoreCase("http://wagle.isplus.joins.com/app/myjoins_policy/2675868")) {
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                    stopProgressDialog();
                    return true;
                } catch (android.content.ActivityNotFoundException e) {
                }
            }

            try {
                // For "scheme:PAY_SUCCESS" the split gives two parts, and the second matches, so
                // the screen closes with a success result. Any other second part closes without
                // one. A bare "scheme:" splits into one part, because trailing empties are
                // dropped, so nothing is popped but the load is still consumed.
                if (url.startsWith("jtbcjavascript:") || url.startsWith("jtbctv:")) {
                    final String[] params = url.split(":");
                    if (params.length >= 2) {
                        if (params[1].equalsIgnoreCase("PAY_SUCCESS")) {
                            Bundle result = new Bundle();
                            result.putInt("fragment_resultcode", Activity.RESULT_OK);
                            // The result bundle lets the previous screen see the purchase
                            // succeeded. This branch always uses the back stack, whatever
                            // isHidePlayer is.
                            ViewControlManager.I.popBackStack(result);
                        } else {

                            if (isHidePlayer) {
                                ViewControlManager.I.popPopupStack(isHidePlayer);
                            } else {
                                ViewControlManager.I.popBackStack();
                            }
                        }
                    }

                    stopProgressDialog();

                    return true;
                }
            } catch (android.content.ActivityNotFoundException e) {

            }

            // 링크 URL에 특정 문자열이 포함 되어 있는 경우(결제 성공이나 취소등)
            if (url.equals("jtbctvpay://done")) {
                // The done URL always pops the back stack, ignoring isHidePlayer, and is consumed
                // so WebView never tries to load it.
                ViewControlManager.I.popBackStack();
                stopProgressDialog();
                return true;
            }

            // 정상적 URL 처리
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
                // The URL is loaded explicitly and false is also returned, so WebView proceeds
                // with the same navigation itself.
                view.loadUrl(url);
                return false;
            }

            // 새창 및 다른 function (SKPay, Ktf...) 링크일 경우 intent 로 진행 하게 된다.
            Intent intent = null;

            try {
                Util.e(INIPAYMOBILE_TAG, "intent url : " + url);
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                Util.e(INIPAYMOBILE_TAG, "intent getDataString : " + intent.getDataString());
                Util.e(INIPAYMOBILE_TAG, "intent getPackage : " + intent.getPackage());

            } catch (URISyntaxException ex) {
                Util.e(INIPAYMOBILE_TAG, "URI syntax error : " + url + ":" + ex.getMessage());
                stopProgressDialog();
                // Returning false on a parse failure lets WebView attempt the URL itself.
                return false;
            }

            Uri uri = Uri.parse(intent.getDataString());

            intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                // NEW_TASK launches the payment app in its own task instead of this activity's.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            catch (ActivityNotFoundException ex) {
                Util.e(INIPAYMOBILE_TAG, "ActivityNotFoundException INPUT >> " + url);
                Util.e(INIPAYMOBILE_TAG, "uri.getScheme()" + intent.getDataString());

                // ISP 미설치 시 설치 안내
                if (url.startsWith("ispmobile://")) {
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_ISP);
                    stopProgressDialog();
                    return false;
                }

                // 현대 앱카드
                if (intent.getDataString().startsWith("hdcardappcardansimclick://")) {
                    // Must be set before showDialog, because the dialog message reads the card
                    // name when the popup is built.
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.HYUNDAE;
                    Util.e(INIPAYMOBILE_TAG, "현대앱카드설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    stopProgressDialog();
                    showDialog(DIALOG_CARDAPP);
                    return false;
                }

                // 신한카드 안심클릭
                if (intent.getDataString().startsWith("shinhan-sr-ansimclick://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.SHINHAN;
                    Util.e(INIPAYMOBILE_TAG, "신한카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                }

                // 삼성 안심클릭
                if (intent.getDataString().startsWith("mpocket.online.ansimclick://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.SAMSUNG;
                    Util.e(INIPAYMOBILE_TAG, "삼성카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                }

                // 롯데 모바일 카드
                if (intent.getDataString().startsWith("lottesmartpay://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.LOTTE;
                    Util.e(INIPAYMOBILE_TAG, "롯데모바일결제 설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                }

                // 롯데 앱카드
                if (intent.getDataString().startsWith("lotteappcard://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.LOTTEAPPCARD;
                    Util.e(INIPAYMOBILE_TAG, "롯데앱카드 설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                }

                // KB카드 안심클릭
                if (intent.getDataString().startsWith("kb-acp://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.KB;
                    Util.e(INIPAYMOBILE_TAG, "KB카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                }

                // 하나 SK카드 안심클릭
                if (intent.getDataString().startsWith("hanaansim://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.HANASK;
                    Util.e(INIPAYMOBILE_TAG, "하나카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                }

                // 이니시스 특수문자 대응
                if (intent.getDataString().startsWith("droidxantivirusweb")) {

                    // For this prefix the store search is opened directly instead of a per-package
                    // details page.
                    Util.e(INIPAYMOBILE_TAG, "ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: ");

                    Intent KFTCIntent = new Intent(Intent.ACTION_VIEW);
                    KFTCIntent.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
                    KFTCIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(KFTCIntent);
                } else if (url.startsWith("intent://")) {

                    Util.e(INIPAYMOBILE_TAG, "Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");

                    try {
                        Intent excepIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        Util.e(INIPAYMOBILE_TAG, "excepIntent getPackage : " + excepIntent.getPackage());

                        Intent excepMarketIntent = new Intent(Intent.ACTION_VIEW);
                        excepMarketIntent.setData(Uri.parse("market://details?id=" + excepIntent.getPackage()));
                        excepMarketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(excepMarketIntent);
                    }
                    catch (URISyntaxException e1) {
                        Util.e(INIPAYMOBILE_TAG, "INTENT:// 인입될시 예외 처리  오류 : " + e1);
                    }
                }
            }
            // Reached after a successful external launch, or after a not-found case none of the
            // branches matched; true stops WebView from loading the custom scheme.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on each page start; onPageFinished, onReceivedError and most consumed branches
            // in shouldOverrideUrlLoading stop it again.
            showProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Stopping the loading popup here keeps it from staying on screen after a failed load.
            stopProgressDialog();
            Util.e("oz", errorCode + " : " + description + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Util.e("webViewClient onPageFinished", url);
            stopProgressDialog();

            super.onPageFinished(view, url);
        }
    };

    /**
     * Acts only when hosted by MainActivity; under any other host, or once detached, getActivity
     * fails the check and nothing happens.
     */
    private void showProgressDialog() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).startLoadingPopup();
        }
    }

    private void stopProgressDialog() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).stopLoadingPopup();
        }
    }

    /**
     * Copies the page currently shown to the clipboard under the label "url".
     */
    public void clickCopy() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", mBinding.webView.getUrl()));
    }

    /**
     * Opens the page currently shown in an external app, outside the web view.
     */
    public void clickOpen() {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(mBinding.webView.getUrl()));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * Back first steps through the web history. At the first page it closes the screen: a popup
     * fragment on top of the manager pops the popup stack, otherwise isHidePlayer decides.
     */
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            if (ViewControlManager.I.getCurFragment() instanceof BasePopupFragment) {
                ViewControlManager.I.popPopupStack(isHidePlayer);
            } else {
                if (isHidePlayer) {
                    ViewControlManager.I.popPopupStack(isHidePlayer);
                } else {
                    ViewControlManager.I.popBackStack();
                }
            }
        }
    }

    /**
     * Builds a two-button popup whose passed listener starts the install route and then pops the
     * popup stack; unknown ids show nothing.
     */
    protected void showDialog(int id) {

        switch (id) {
            case DIALOG_ISP:
                ViewControlManager.I.addTwoButtonPopupView("알림", "모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ISP installer page loads inside this same web view rather than in an
                        // external app.
                        mBinding.webView.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
                        ViewControlManager.I.popPopupStack(isHidePlayer);
                    }
                });

                break;
            case DIALOG_CARDAPP:

                ViewControlManager.I.addTwoButtonPopupView("알림", DIALOG_CARDNM.getName() + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The install URI comes from the card chosen in shouldOverrideUrlLoading.
                        // If no app can open it, a toast is shown, and the popup is still closed.
                        Uri uri = Uri.parse(DIALOG_CARDNM.getUri());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Util.d(INIPAYMOBILE_TAG, "Call : " + uri.toString());

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), DIALOG_CARDNM.getName() + "설치 url이 올바르지 않습니다", Toast.LENGTH_SHORT).show();
                        }

                        ViewControlManager.I.popPopupStack(isHidePlayer);
                    }
                });
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the root from its parent after the view is destroyed keeps the binding's layout
        // from staying attached to the old container.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
        }
    }
}
