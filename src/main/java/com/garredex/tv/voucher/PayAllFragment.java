/*
 * Hosts a WebView purchase page for a full-access voucher and connects it to native billing and
 * screen navigation. On view creation it waits for the first price list from
 * BillingItemListViewModel, turns it into JSON in a URL-encoded request header and loads the pay
 * page with app, OS and version headers. The page reaches the app in two ways: JavaScript calls
 * through the "Android" interface end in iJsBillingAction (login or store billing start), and
 * navigations are filtered by webViewClient, which closes the screen with a result, hands payment
 * URLs to other apps or offers an install dialog. billingResultListener receives billing progress
 * and failures, while isAfterLoginView and the static DIALOG_CARDNM carry state between callbacks.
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
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.billing.BillingClientUtil;
import com.garredex.tv.billing.BillingItemListViewModel;
import com.garredex.tv.billing.IBillingResultListener;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.popupView.PayRetryDialog;
import com.garredex.tv.common.popupView.WaitingDialog;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.web.JtbcWebChromeClient;
import com.garredex.tv.databinding.WebviewBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.IJsRequestAction;
import com.garredex.tv.network.JtbcJsInterface;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * 전체이용권 구매
 * 웹뷰 + JTBC js
 *
 * 결제 결과는 jtbcjavascript:PAY_SUCCESS 등의 스킴으로 전달됨
 */
public class PayAllFragment extends BaseFragment {

    /**
     * Ids passed to showDialog: DIALOG_ISP gives the fixed ISP install prompt, and DIALOG_CARDAPP
     * gives a prompt worded from DIALOG_CARDNM.
     */
    private final static int DIALOG_ISP = 0;
    private final static int DIALOG_CARDAPP = 1;
    /**
     * Static, so every instance shares it and the last value outlives this fragment.
     * shouldOverrideUrlLoading sets it just before showDialog(DIALOG_CARDAPP). The dialog reads it
     * twice: for the message when the dialog is built, and again for the store URI when the
     * install button is pressed.
     */
    private static Constants.DIALOG_CARDNM DIALOG_CARDNM = Constants.DIALOG_CARDNM.NONE;

    protected WebviewBinding mBinding;
    private BillingItemListViewModel viewModel;


    /**
     * Set to true only by the login callback in onNeedLogin. onPageFinished reads it once, reloads
     * a pay/app page with login headers and resets it to false.
     */
    boolean isAfterLoginView = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        LoggingUtil.INSTANCE.debug();
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // root. The binding is kept because the WebView, title and close button are reached
        // through it in later callbacks.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.webview, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The lint suppressions above cover the JavaScript setting and the addJavascriptInterface
        // call made in this method.
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the price LiveData observed below lives as long as the
        // fragment does.
        viewModel = new ViewModelProvider(this).get(BillingItemListViewModel.class);

        LoggingUtil.INSTANCE.debug();

        // Called with true, which empties both memory and disk cache. The cache-first mode set
        // below therefore starts from an empty cache each time the view is created.
        mBinding.webView.clearCache(true);

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Compatibility mode lets a secure page load some insecure sub-resources instead of
        // blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The client is installed before any loadUrl call, so the first pay page and every later
        // navigation go through shouldOverrideUrlLoading and the page callbacks.
        mBinding.webView.setWebViewClient(webViewClient);
        mBinding.webView.clearHistory();

        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setSavePassword(false);        // 비밀번호 기억 check box
        mBinding.webView.getSettings().setAllowFileAccess(true);      // 외부 file setAllowFileAccess
        mBinding.webView.getSettings().setAllowContentAccess(true);   // Content url로 부터 파일 읽기 허용

        mBinding.webView.getSettings().setAllowFileAccessFromFileURLs(false);          // file url -> 다른 file에 js contorl 불가
        mBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);     // file url -> 다른 약속 도메인 contorl 불가

        // Registered under the name "Android". Web calls arrive in iJsRequestAction and
        // iJsBillingAction, which are fields initialised when the fragment is constructed, so both
        // exist by this point.
        mBinding.webView.addJavascriptInterface(new JtbcJsInterface(getActivity(), iJsRequestAction, iJsBillingAction), "Android"); // 웹에서 앱으로 호출
        mBinding.webView.setWebChromeClient(new JtbcWebChromeClient(getActivity()));

        // The map is captured by the observer below, so the page load waits until prices arrive.
        // It holds the same three entries that getLoginHeader builds, and the goods header is
        // added later only when prices exist.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("request-with-app", "now");
        extraHeaders.put("request-with-os", "android");
        extraHeaders.put("request-with-version", Util.getVersionName(JTBCNowApplication.getInstance()));

        mBinding.txtTitle.setText(getString(R.string.common_pay_all_title));
        // Closing removes this fragment through ViewControlManager's back stack without passing a
        // result bundle.
        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ViewControlManager.I.popBackStack();
            }
        });

        // ViewModel에서 가져온 가격 정보 처리
        viewModel.getPriceLiveData().observe(getViewLifecycleOwner(), new Observer<List<Pair<String, String>>>() {
            // The observer removes itself on its first call, so the page loads once even if prices
            // change later. Until the LiveData emits, nothing is loaded into the WebView.
            @Override
            public void onChanged(List<Pair<String, String>> priceList) {
                // 한 번만 동작하도록 observe를 제거
                viewModel.getPriceLiveData().removeObserver(this);

                // The "pay/app" path is the substring that onPageFinished looks for when it
                // reloads after login.
                String url = ApiConstants.BASE_WEB + "pay/app";
                // With an empty list the goods header is left out, and the page still loads with
                // the three base headers.
                if (!priceList.isEmpty()) {
                    // 가격 정보를 JSON으로 변환
                    String json = convertPairsToJson(priceList);

                    // UTF-8로 인코딩
                    try {
                        // URLEncoder.encode(String, Charset) exists only from API 33. Older
                        // devices use the charset-name overload, which declares
                        // UnsupportedEncodingException. Both give form encoding:
                        // [{"price":"1000"}] becomes %5B%7B%22price%22%3A%221000%22%7D%5D, and
                        // spaces become '+'.
                        String encodedJson;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            encodedJson = URLEncoder.encode(json, StandardCharsets.UTF_8);
                        } else {
                            encodedJson = URLEncoder.encode(json, "UTF-8");
                        }
                        extraHeaders.put("request-with-app-goods", encodedJson);
                    } catch (Exception e) {
                        // If encoding fails, the header is simply not added and loadUrl below
                        // still runs.
                        e.printStackTrace();
                    }
                }
                mBinding.webView.loadUrl(url, extraHeaders);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only a MainActivity host has a loading popup. A detached fragment (null activity) or any
     * other host makes this a no-op, and stopProgressDialog below follows the same rule.
     */
    private void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).startLoadingPopup();
        }
    }

    private void stopProgressDialog() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).stopLoadingPopup();
        }
    }

    public void clickCopy() {
        LoggingUtil.INSTANCE.debug();
        // Copies the WebView's current URL as plain text with the clip label "url".
        ClipboardManager clipboard = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("url", mBinding.webView.getUrl());
        clipboard.setPrimaryClip(clip);
    }

    public void clickOpen() {
        LoggingUtil.INSTANCE.debug();
        // Hands the current WebView URL to any app that handles ACTION_VIEW. NEW_TASK starts it in
        // its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mBinding.webView.getUrl()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * get Request 용 헤더 가져오기
     */
    public Map<String, String> getLoginHeader() {
        //header put 해서 리턴
        Map<String, String> extraHeaders = new HashMap<>();
        // Builds a new map on each call with the same three headers as the initial load, but
        // without the goods header. It is used by the post-login load in onNeedLogin and by the
        // reload in onPageFinished.
        extraHeaders.put("request-with-app", "now");
        extraHeaders.put("request-with-os", "android");
        extraHeaders.put("request-with-version", Util.getVersionName(JTBCNowApplication.getInstance()));
        return extraHeaders;
    }

    /**
     * Checks run in a fixed order, and the first match wins: PDF links, the fixed policy pages,
     * the two app result schemes, the done URL, web and javascript URLs, and finally intent or
     * custom-scheme URLs. Returning true cancels the WebView's own navigation; false lets it
     * proceed.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            LoggingUtil.INSTANCE.info(">> [페이지 이동] url=" + url);
            LoggingUtil.INSTANCE.debug(">> [페이지 이동] 쿠키 존재 : " + (CookieUtil.INSTANCE.getCookie(url) != null));

            // 가장마지막 4개를 substring해서 가져움
            String Subjectstr = url.substring((url.length() -4));
            // .PDF 파일을 받은스트링과 equel을 비교함
            if(Subjectstr.equalsIgnoreCase(".PDF")){
                // PDF links whose URL contains that host stay inside the WebView. All other PDFs
                // go to an external viewer, after which this screen closes.
                if(!url.toLowerCase().contains("docs.google.com")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        ViewControlManager.I.popBackStack();
                        stopProgressDialog();
                        return true;

                    } catch (ActivityNotFoundException e) {
                        LoggingUtil.INSTANCE.error();
                    }
                }
            }

            /*
             * 티오피 메인 하단 이용약관, 개인정보 정책 이동
             */
            if(url.equalsIgnoreCase("http://terms-one.example/app/policy_page/2675860") || url.equalsIgnoreCase("http://terms-two.example/app/policy_page/2675868")
                    || url.equalsIgnoreCase("http://terms-one.example/app/policy_page/2675868")){

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    stopProgressDialog();
                    return true;
                } catch (ActivityNotFoundException e) {
                    LoggingUtil.INSTANCE.error();
                }
            }


            try {
                // The part after the first colon selects the result. "<scheme>:PAY_SUCCESS" splits
                // into two parts and pops with fragment_resultcode RESULT_OK, and any other text
                // pops with no data. For "<scheme>:", split drops the trailing empty part, so
                // length is 1 and nothing is popped, but the navigation is still cancelled.
                if (url.startsWith("jtbcjavascript:") || url.startsWith("jtbctv:")) {
                    String[] tmp = url.split(":");
                    if(tmp.length >= 2){
                        if (tmp[ 1 ].equalsIgnoreCase("PAY_SUCCESS")) {
                            Bundle data = new Bundle();
                            data.putInt("fragment_resultcode", Activity.RESULT_OK);
                            ViewControlManager.I.popBackStack(data);
                            stopProgressDialog();
                            
                        } else {
                            ViewControlManager.I.popBackStack();
                            stopProgressDialog();
                            
                        }
                    }

                    return true;
                }
            } catch (ActivityNotFoundException e) {
                LoggingUtil.INSTANCE.error();
            }

            // Exact match only: the done URL closes the screen without a result bundle.
            if (url.equals("jtbctvpay://done")) {
                // 끄기
                ViewControlManager.I.popBackStack();
                stopProgressDialog();
                return true;
            }

            // Plain web and javascript URLs are loaded into the same WebView instead of being
            // handed to another app.
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
                view.loadUrl(url);
                return false;
            }

            Intent intent = null;
            try {
                LoggingUtil.INSTANCE.info("intent url : " + url);
                // URI_INTENT_SCHEME parses both "intent:" URIs and plain custom-scheme URIs. If
                // parsing fails, the loading popup is stopped and false is returned.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                LoggingUtil.INSTANCE.info("intent getDataString : " + intent.getDataString());
                LoggingUtil.INSTANCE.info("intent getPackage : " + intent.getPackage());
            } catch (URISyntaxException ex) {
                LoggingUtil.INSTANCE.error("URI syntax error : " + url + ":" + ex.getMessage());
                ex.printStackTrace();
                stopProgressDialog();
                return false;
            }

            // The launched intent is rebuilt from the data string alone, so any package, component
            // or extras from the parsed URI are not carried over.
            Uri uri = Uri.parse(intent.getDataString());
            intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LoggingUtil.INSTANCE.error("ActivityNotFoundException INPUT >> " + url);
                LoggingUtil.INSTANCE.error("uri.getScheme()" + intent.getDataString());

                // When no app handles the URI, the ISP prefix is tested on the original URL, while
                // the card-app prefixes are tested on the parsed data string. Each match blanks
                // the page with an empty HTML document and shows the install dialog. For card
                // apps, DIALOG_CARDNM is set first so the dialog reads the matching name and store
                // URI.
                if (url.startsWith("ispmobile://")) {
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_ISP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("hdcardappcardansimclick://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.HYUNDAE;
                    LoggingUtil.INSTANCE.info("현대앱카드설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("shinhan-sr-ansimclick://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.SHINHAN;
                    LoggingUtil.INSTANCE.info("신한카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("mpocket.online.ansimclick://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.SAMSUNG;
                    LoggingUtil.INSTANCE.info("삼성카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("lottesmartpay://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.LOTTE;
                    LoggingUtil.INSTANCE.info("롯데모바일결제 설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("lotteappcard://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.LOTTEAPPCARD;
                    LoggingUtil.INSTANCE.info("롯데앱카드 설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("kb-acp://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.KB;
                    LoggingUtil.INSTANCE.info("KB카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("hanaansim://")) {
                    DIALOG_CARDNM = Constants.DIALOG_CARDNM.HANASK;
                    LoggingUtil.INSTANCE.info("하나카드앱설치");
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                    showDialog(DIALOG_CARDAPP);
                    stopProgressDialog();
                    return false;
                } else if (intent.getDataString().startsWith("droidxantivirusweb")) {
                    LoggingUtil.INSTANCE.info("ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: ");
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                }else if (url.startsWith("intent://")) {
                    LoggingUtil.INSTANCE.info("Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");
                    try {
                        Intent excepIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        final String packageNm =excepIntent.getPackage();
                        LoggingUtil.INSTANCE.info("excepIntent getPackage : " + packageNm);
                        final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + packageNm));
                        startActivity(marketIntent);
                    } catch (URISyntaxException e1) {
                        LoggingUtil.INSTANCE.error("INTENT:// 인입될시 예외 처리  오류 : " + e1);
                        e1.printStackTrace();
                    }
                }
            }

            // Every branch that does not return earlier ends here, so the WebView never tries to
            // load a custom-scheme URL itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start shows the loading popup. It is closed again by onPageFinished,
            // onReceivedError or any shouldOverrideUrlLoading branch that ends the flow.
            LoggingUtil.INSTANCE.info(">> [페이지 로드 전] url=" + url);
            LoggingUtil.INSTANCE.debug(">> [페이지 로드 전] 쿠키 존재 : " + (CookieUtil.INSTANCE.getCookie(url) != null));
            showProgressDialog();
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // Stops the popup so a failed load does not leave it on screen. The error is only
            // logged.
            stopProgressDialog();
            LoggingUtil.INSTANCE.error("oz", errorCode + " : " + description + " : " + failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LoggingUtil.INSTANCE.info(">> [페이지 로드 후] url=" + url);
            LoggingUtil.INSTANCE.debug(">> [페이지 로드 후] 쿠키 존재 : " + (CookieUtil.INSTANCE.getCookie(url) != null));

            // super is called after the popup is stopped, and then the one-time post-login reload
            // is checked.
            stopProgressDialog();
            super.onPageFinished(view, url);

            // 이용권 로그인 후 계속페이지 이용권구매를 불러와야 되는데, 커스텀 헤더를 붙여주는 방식으로 하면 됨...
            if(isAfterLoginView && url.contains("pay/app")){
                LoggingUtil.INSTANCE.info();
                // Back history is cleared before the pay page is reloaded with login headers. The
                // flag is reset at once, so when this reload finishes on the same pay/app URL it
                // does not trigger another reload.
                view.clearHistory();
                view.loadUrl(url, getLoginHeader());

                isAfterLoginView = false;
            }
        }
    };

    /**
     * 다이얼로그 정의
     */
    protected void showDialog(int id) {
        // Both dialogs are two-button popups from ViewControlManager with only a confirm listener
        // supplied. Per the message text, the other button cancels payment.
        LoggingUtil.INSTANCE.debug();
        switch (id) {
            case DIALOG_ISP: {
                ViewControlManager.I.addTwoButtonPopupView(
                        "알림", "모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시오.\n취소를 누르면 결제가 취소 됩니다.",
                        "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The ISP install page is loaded into this WebView, and the popup
                                // is then removed.
                                mBinding.webView.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
                                ViewControlManager.I.popPopupStack();
                            }
                        });
                break;
            }
            case DIALOG_CARDAPP: {
                LoggingUtil.INSTANCE.debug();
                ViewControlManager.I.addTwoButtonPopupView(
                        "알림", DIALOG_CARDNM.getName() + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시오.\n취소를 누르면 결제가 취소 됩니다.",
                        "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // DIALOG_CARDNM is read at click time, not when the dialog was
                                // built. If the store URI has no handler, a toast is shown, and
                                // the popup is removed in both cases.
                                Uri marketURI = Uri.parse(DIALOG_CARDNM.getUri());
                                Intent intent = new Intent(Intent.ACTION_VIEW, marketURI);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                LoggingUtil.INSTANCE.info("Call : " + marketURI.toString());
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(getActivity(), DIALOG_CARDNM.getName() + "설치 url이 올바르지 않습니다", Toast.LENGTH_SHORT).show();
                                }
                                ViewControlManager.I.popPopupStack();
                            }
                        });

                break;

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggingUtil.INSTANCE.debug();
        // Stops the host's loading popup so it does not outlive this view. The binding root is
        // then taken out of any parent it is still attached to.
        stopProgressDialog();

        if (mBinding != null && mBinding.getRoot() != null) {
            View root = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }
    }

    public void onBackPressed() {
        // Web history is used first. Only when the WebView cannot go back does the press close
        // something, popping the popup stack if the current fragment is a popup and the back stack
        // otherwise.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return;
        }

        if( ViewControlManager.I.getCurFragment() instanceof BasePopupFragment){
            ViewControlManager.I.popPopupStack();
        }
        else{
            ViewControlManager.I.popBackStack();
        }
    }

    /**
     * Login, logout and close requests from the page are accepted but do nothing in this fragment.
     */
    private final IJsRequestAction iJsRequestAction = new IJsRequestAction() {
        @Override
        public void onLogin(String id, String passwd) {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onClose() {
        }
    };

    public interface IJsBillingAction {

        /**
         * url is the page to load once login completes, with login headers.
         */
        void onNeedLogin(String url);

        /**
         * AOS 구글스토어 결제 시작
         *
         * @param productId 구글 결제 아이템 ID
         * @param isSubscribe 결제 아이템이 구독상품인지 여부
         * */
        void onBillingStart(String productId, boolean isSubscribe, String offerCouponId, String obfuscatedId);
    }


    /**
     * Each pair becomes one object. For example, [("p1","1000")] gives
     * [{"productId":"p1","price":"1000"}]. Because HashMap is used, key order inside each object
     * is not fixed, while list order is kept.
     */
    private String convertPairsToJson(List<Pair<String, String>> priceList) {
        List<Map<String, String>> jsonList = new ArrayList<>();

        for (Pair<String, String> item : priceList) {
            Map<String, String> map = new HashMap<>();
            map.put("productId", item.getFirst());
            map.put("price", item.getSecond());
            jsonList.add(map);
        }

        Gson gson = new Gson();
        return gson.toJson(jsonList);
    }

    /**
     * 웹에서 호출하는 로그인 요청 및 구글 결제 시작 콜백
     */
    private final IJsBillingAction iJsBillingAction = new IJsBillingAction() {

        // Called from the JavaScript interface thread. The waiting dialog is shown on the UI
        // thread, and BillingClientUtil is then started on the calling thread with the four values
        // passed through unchanged and billingResultListener as the callback.
        private void initBillingClient(String productId, boolean isSubscribe, String offerCouponId, String obfuscatedId) {
            getActivity().runOnUiThread(() -> {
                billingResultListener.startLoadingProgress();
            });

            BillingClientUtil.initBillingClient(getActivity(), billingResultListener, productId, isSubscribe, offerCouponId, obfuscatedId);
        }

        @Override
        public void onNeedLogin(String url) {
            // JavaScript interface methods run off the main thread, so the login view is added on
            // the UI thread. Its completion callback sets isAfterLoginView before loading the URL,
            // so onPageFinished can reload the pay page once.
            getActivity().runOnUiThread(() -> {
                ViewControlManager.I.addLoginView(true, () -> {
                    LoggingUtil.INSTANCE.debug();
                    isAfterLoginView = true;
                    mBinding.webView.loadUrl(url, getLoginHeader());
                });
            });
        }

        @Override
        public void onBillingStart(String productId, boolean isSubscribe, String offerCouponId, String obfuscatedId) {
            // 구글 서버에 SKU item 초기값 설정을 시작하면 프로그래스 다이얼로그를 호출
            initBillingClient(productId, isSubscribe, offerCouponId, obfuscatedId);
        }
    };

    /**
     * 결제 성공, 실패 콜백 메서드
     */
    private final IBillingResultListener billingResultListener = new IBillingResultListener() {

        // Holds at most one dialog. Starting again while one is held does nothing, and stopping
        // dismisses it only if it is showing, then clears the reference so the next start creates
        // a new one.
        WaitingDialog waitingDialog;

        /** 로딩 프로그래스 다이얼로그를 시작합니다. */
        @Override
        public void startLoadingProgress() {
            if (waitingDialog == null) {
                waitingDialog = new WaitingDialog(getActivity());
                waitingDialog.show();
            }
        }

        /** 로딩 프로그래스 다이얼로그를 종료합니다. */
        @Override
        public void stopLoadingProgress() {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
        }

        /**
         * 결제 실패와 관련된 팝업창을 호출합니다.
         *
         * @param isGoogleError      구글 결제 에러의 경우 별도의 메세지 표출을 위해 처리합니다.
         * @param billingResultCode 결제 실패코드입니다.
         */
        @Override
        public void fail(boolean isGoogleError, String billingResultCode) {
            // Dismisses the waiting dialog on the UI thread, then shows a notice popup whose text
            // ends with "\n(Code X)". Store errors use the store-error message with the given
            // code. Other failures use the unavailable message, and a null code is replaced by the
            // text form of BillingResponseCode.ERROR.
            getActivity().runOnUiThread(() -> {
                stopLoadingProgress();
            });

            if (isGoogleError) {
                NoticeWidePopup.startActivityForResult(
                        getActivity(),
                        getString(R.string.dialog_pay_error_google) + "\n(Code " + billingResultCode + ")",
                        "notice_popup_icon_type_notice");
            } else {
                if (billingResultCode == null)
                    billingResultCode = BillingClient.BillingResponseCode.ERROR + "";
                NoticeWidePopup.startActivityForResult(
                        getActivity(),
                        getString(R.string.dialog_pay_error_unavailable) + "\n(Code " + billingResultCode + ")",
                        "notice_popup_icon_type_notice");
            }
        }

        @Override
        public void success() {

        }

        @Override
        public void showRetryDialog() {
            LoggingUtil.INSTANCE.debug();
            // The retry request is sent from the dismiss listener, so it runs however the dialog
            // is closed. It uses the retry data stored in shared preferences at that moment.
            PayRetryDialog payRetryDialog = new PayRetryDialog(getContext());
            payRetryDialog.setOnDismissListener(dialogInterface -> {
                SharedPreferencesManager spManager = new SharedPreferencesManager(getContext());
                BillingClientUtil.requestVoucherAfterPay(spManager.getBillingRetryData(), true, false);
            });
            payRetryDialog.show();
        }
    };



    /**
     * 웹뷰 강제 새로고침하는 메서드
     */
    public void reloadWebViewWithClearCache() {
        // Clears memory and disk cache. The reload is posted to the WebView's queue 500 ms later
        // instead of running at once.
        mBinding.webView.clearCache(true);
        mBinding.webView.postDelayed(() -> mBinding.webView.reload(), 500);
    }

}
