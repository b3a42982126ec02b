/*
 * A web view fragment that loads the privacy policy page at BASE_WEB plus "help/privacy", sending
 * the base class's extra headers. Its close button first drops any visible keyboard. It then
 * leaves through the popup stack when isHidePlayer is set, and through the normal back stack
 * otherwise.
 */
package com.garredex.tv;

import android.view.View;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.common.baseFragment.BaseWebViewFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.manager.ViewControlManager;

public class PolicyFragment extends BaseWebViewFragment {

    @Override
    protected void setUiResource() {
        super.setUiResource();
        LoggingUtil.INSTANCE.debug();

        mBinding.txtTitle.setText(getString(R.string.common_policy_title));
        mBinding.webView.loadUrl(ApiConstants.BASE_WEB + "help/privacy", getExtraHeaders());

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 키보드가 보여져있으면 없애줍니다.
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    mImm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    getActivity().getCurrentFocus().clearFocus();
                }

                // The same isHidePlayer value is passed along, so the popup pop can restore or
                // keep the player to match.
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
        // Going back in the page history does not stop super.onBackPressed from running next, so
        // both happen on one press.
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack();
        super.onBackPressed();
    }
}
