/*
 * Shows a voucher purchase page in the inherited web view and closes itself when the user or the
 * page ends the flow. setUiResource builds the page address from the fragment arguments and the
 * player type, loads it, and wires the close button. doFinished watches each finished load for the
 * two payment result addresses.
 */
package com.garredex.tv.voucher;

import android.view.View;
import android.webkit.WebView;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseWebViewFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.player.PlayerManager;

public class VoucherStartFragment extends BaseWebViewFragment {

    @Override
    protected void setUiResource() {
        super.setUiResource();

        LoggingUtil.INSTANCE.debug();

        mBinding.txtTitle.setText(R.string.common_voucher_start_title);

        String vodId = getArguments().getString("intent_extra_voucher_buy_vodid_param", "");
        String voucherData = getArguments().getString("intent_extra_voucher_param", "");

        // Player type 0 is the live broadcast
        if(PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ONAIR) {
            vodId = "onair";
        }

        // The vod placeholder takes the id. Only outside live play are the voucher arguments
        // appended as raw query text. So vodId V1 with voucherData a=b loads
        // pay/ready-list?vod=V1&site_actpreference=mobileapp&a=b under BASE_WEB, while live play
        // loads vod=onair with no extra parameters.
        String url = ApiConstants.BASE_WEB + "pay/ready-list?vod=%s&site_actpreference=mobileapp";
        if(PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_ONAIR) {
            mBinding.webView.loadUrl(String.format(url, vodId), getExtraHeaders());
        } else {
            mBinding.webView.loadUrl(String.format(url + "&" + voucherData, vodId), getExtraHeaders());
        }

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Hides the soft keyboard and drops focus before leaving, but only when a focused
                // view with a window token exists, since both calls need it.
                if(getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    getActivity().getCurrentFocus().clearFocus();
                }

                // isHidePlayer decides whether the screen leaves by the popup stack or the regular
                // back stack, and doFinished makes the same choice.
                if(isHidePlayer()) {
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

        // The payment page reports its outcome by navigating to these custom-scheme addresses.
        // Cancel and success are handled alike: both close the screen.
        if (url.equals("jtbcjavascript:PAY_OPEN_CANCEL") || url.equals("jtbcjavascript:PAY_OPEN_SUCCESS")) {
            if(isHidePlayer()) {
                ViewControlManager.I.popPopupStack(isHidePlayer());
            } else {
                ViewControlManager.I.popBackStack();
            }
        }
    }
}
