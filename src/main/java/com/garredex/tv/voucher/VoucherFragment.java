/*
 * Shows the user's voucher page in the inherited web view, loaded with the base class's extra
 * headers. The close button hides the keyboard, then pops the popup stack or the back stack
 * depending on isHidePlayer().
 */
package com.garredex.tv.voucher;

import android.view.View;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseWebViewFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.manager.ViewControlManager;

public class VoucherFragment extends BaseWebViewFragment {

    @Override
    protected void setUiResource() {
        super.setUiResource();

        LoggingUtil.INSTANCE.debug();

        mBinding.txtTitle.setText(getString(R.string.common_voucher_title));

        mBinding.webView.loadUrl(ApiConstants.BASE_WEB + "my/voucher?site_preference=mobileapp", getExtraHeaders());

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hiding the keyboard and clearing focus first keeps the soft input from lingering
                // over the screen revealed by the pop.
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
    public void onBackPressed() {
        // One press can both step back a web page and run the inherited back handling, because the
        // super call is not in an else branch.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        }
        super.onBackPressed();
    }
}
