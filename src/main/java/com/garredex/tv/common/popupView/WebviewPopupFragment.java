/*
 * Popup fragment that shows a title or an icon, a message, and either one confirm button or a
 * cancel/confirm pair, and sends every choice to an IOnClickDialogListener. Constructor values are
 * set first. After onCreateView inflates the binding, onViewCreated lets fragment arguments
 * replace the title and message and then binds the UI, so setUiResource needs mBinding to be
 * inflated already.
 */
package com.garredex.tv.common.popupView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.databinding.PopupWebviewBinding;

public class WebviewPopupFragment extends BasePopupFragment {

    private PopupWebviewBinding mBinding;

    /**
     * Chooses the layout. True shows the single confirm button and makes back press confirm; false
     * shows the two-button row and makes back press cancel.
     */
    private final boolean isAlert;
    private final IOnClickDialogListener listener;
    private String mTitle;
    private String mMessage;
    /**
     * Key used by setIconResource; it is only read when the title ends up empty.
     */
    private String icon;

    public WebviewPopupFragment(boolean isAlert, String title, String message, String iconResId, IOnClickDialogListener listener) {
        this.isAlert = isAlert;
        this.mTitle = title;
        this.mMessage = message;
        this.listener = listener;
        this.icon = iconResId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.popup_webview, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Must run before setUiResource so that argument values, not the constructor ones, are
        // what get shown.
        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        // Without arguments the constructor values stay. With arguments both fields are replaced
        // and a missing key gives an empty string. For example, arguments holding only a message
        // turn the title into "", so the icon is shown instead of the title.
        if (this.getArguments() != null) {
            mMessage = this.getArguments().getString("intent_extra_popup_message", "");
            mTitle = this.getArguments().getString("intent_extra_popup_title", "");
        }
    }

    private void setUiResource() {
        // A null or non-empty title shows the title text and hides the icon frame; only an empty
        // title swaps to the icon.
        if (mTitle == null || !mTitle.isEmpty()) {
            mBinding.txtTitle.setVisibility(View.VISIBLE);
            mBinding.flPopupIcon.setVisibility(View.GONE);
            mBinding.txtTitle.setText(mTitle);
        } else {
            mBinding.txtTitle.setVisibility(View.GONE);
            mBinding.flPopupIcon.setVisibility(View.VISIBLE);
            setIconResource(icon);
        }
        mBinding.txtMessage.setText(mMessage);

        mBinding.layoutRoot.setClickable(true);
        // Consuming every touch on the root keeps touches from reaching views behind the popup.
        mBinding.layoutRoot.setOnTouchListener((v, event) -> true);

        if (isAlert) {
            mBinding.btnConfirm.setVisibility(View.VISIBLE);
            mBinding.btnConfirm.setOnClickListener(v -> listener.confirm());
            mBinding.llTwoButton.setVisibility(View.GONE);
        } else {
            mBinding.llTwoButton.setVisibility(View.VISIBLE);
            mBinding.btnLeftButton.setOnClickListener(v -> listener.cancel());
            mBinding.btnRightButton.setOnClickListener(v -> listener.confirm());

            mBinding.btnConfirm.setVisibility(View.GONE);
        }

    }

    private void setIconResource(String icon) {
        // Each known key makes exactly one icon view visible. Any other key shows the title view
        // again instead of an icon.
        switch (icon) {
            case "notice_popup_icon_type_schedule":
                mBinding.iconSchedule.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_notice":
                mBinding.iconNotice.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_setting":
                mBinding.iconSetting.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_voucher":
                mBinding.iconVoucher.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_message":
                mBinding.iconComment.setVisibility(View.VISIBLE);
                break;
            default:
                mBinding.txtTitle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Treats back as the alert's only choice (confirm), or as cancel for two-button popups. Does
     * nothing when there is no listener.
     */
    public void onBackPressed() {
        if (this.listener != null) {
            if (isAlert) {
                this.listener.confirm();
            } else {
                this.listener.cancel();
            }
        }

    }

}
