/*
 * Provides the notice popup as a fragment: it reads a message and icon key from its arguments,
 * fills the notice layout and forwards the confirm click to the listener held by its base class.
 * It does not close itself, so the listener decides what the click does. The binding is created in
 * onCreateView and filled in onViewCreated, after the views exist.
 */
package com.garredex.tv.common.popupView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.databinding.PopupNoticeBinding;

public class NoticePopupFragment extends BasePopupFragment {
    private PopupNoticeBinding mBinding;

    private String mMessage = "";
    private String mIconType = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.popup_notice, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        // Without arguments both fields stay empty, and a missing or null entry also falls back to
        // empty through getString's default value.
        if (getArguments() != null){
            mMessage = getArguments().getString("intent_extra_popup_message", "");
            mIconType = getArguments().getString("intent_extra_popup_icon", "");
        }
    }

    private void setUiResource() {
        mBinding.txtMessage.setText(mMessage);

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click while no listener is set does nothing.
                if (mListener != null) {
                    mListener.onClick(view);
                }
            }
        });

        setIconResour(mIconType);
    }

    private void setIconResour(String iconType) {
        // Only the matching icon is shown; other keys, including the empty default, leave the
        // icons untouched.
        switch (iconType) {
            case "notice_popup_icon_type_message":
                mBinding.iconComment.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_notice":
                mBinding.iconNotice.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_schedule":
                mBinding.iconSchedule.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_setting":
                mBinding.iconSetting.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_voucher":
                mBinding.iconVoucher.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // mBinding still holds the root after the view is destroyed, so the root is detached from
        // any parent that still holds it.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }
}
