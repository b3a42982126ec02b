/*
 * Shows a voucher help page in the inherited web view. It reads a content id and a voucher query
 * string from the fragment arguments, loads the page with the base class's extra headers, and
 * closes either from the close button or when the page finishes on one of two script result URLs.
 * Both exits use the popup stack when the player is hidden and the back stack otherwise.
 */
package com.garredex.tv.voucher;

import android.view.View;
import android.webkit.WebView;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseWebViewFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.manager.ViewControlManager;

public class AllowCollectOpenVoucher extends BaseWebViewFragment {

    @Override
    protected void setUiResource() {
        super.setUiResource();

        mBinding.txtTitle.setText(R.string.common_voucher_help_title);

        // Missing arguments fall back to empty strings, so the URL is still built, just with an
        // empty vod value.
        String paramBuyVodid = getArguments().getString("intent_extra_voucher_buy_vodid_param", "");
        String paramVoucherList = getArguments().getString("intent_extra_voucher_param", "");

        // The voucher list is appended before formatting, so it is part of the format string
        String url = String.format(ApiConstants.BASE_WEB + "pay/allow-detail?vod=%s&site_actpreference=mobile" + "&" + paramVoucherList, paramBuyVodid);
        mBinding.webView.loadUrl(url, getExtraHeaders());

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hiding the keyboard and clearing focus before popping keeps the soft input from
                // staying open over the screen underneath.
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    getActivity().getCurrentFocus().clearFocus();
                }

                if (isHidePlayer()) {
                    ViewControlManager.I.popPopupStack(isHidePlayer());
                } else {
                    ViewControlManager.I.popBackStack();
                }
            }
        });
    }

    @Override
    public void doFinished(WebView view, String url) {
        super.doFinished(view, url);

        // Any other finished URL leaves the page open; only the cancel and success result URLs
        // close it.
        if (!url.equals("jtbcjavascript:PAY_OPEN_CANCEL") && !url.equals("jtbcjavascript:PAY_OPEN_SUCCESS")) {
            return;
        }

        if (isHidePlayer()) {
            ViewControlManager.I.popPopupStack(isHidePlayer());
        } else {
            ViewControlManager.I.popBackStack();
        }
    }
}
