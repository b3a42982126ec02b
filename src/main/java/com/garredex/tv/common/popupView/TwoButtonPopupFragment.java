/*
 * Fragment version of the two-button popup, configured from its arguments bundle and shown through
 * ViewControlManager's popup stack. onViewCreated reads the title, message and icon type, and then
 * setUiResource binds the text, blocks touches behind the popup and wires the buttons. The left
 * button pops the popup stack, while the right button only forwards the click to the inherited
 * mListener and leaves closing to that listener. An icon type, when given, replaces the title with
 * one icon.
 */
package com.garredex.tv.common.popupView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BasePopupFragment;
import com.garredex.tv.databinding.PopupTwoButtonBinding;
import com.garredex.tv.manager.ViewControlManager;

public class TwoButtonPopupFragment extends BasePopupFragment {
    private PopupTwoButtonBinding mBinding;

    private String mTitle = "";
    private String mMessage = "";
    private String mIconType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.popup_two_button, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getIntentData();

        setUiResource();
    }

    // 이전 Activity(화면)에서 넘어온 파라미터 및 데이터를 가져오는 메소드
    private void getIntentData() {
        if(getArguments() != null) {
            // Bundle.getString with a default returns "" for a missing key or a null value, so
            // these fields are never null and mIconType.equals below cannot fail on null.
            mMessage = getArguments().getString("intent_extra_popup_message", "");
            mTitle = getArguments().getString("intent_extra_popup_title", "");
            mIconType = getArguments().getString("intent_extra_popup_icon", "");
        }
    }

    // UI 리소스를 묶어주는 메소드
    private void setUiResource() {

        mBinding.txtTitle.setText(mTitle);
        mBinding.txtMessage.setText(mMessage);

        mBinding.layoutRoot.setClickable(true);
        // Consuming every touch on the root keeps taps from reaching views behind the popup; the
        // buttons still receive their own clicks.
        mBinding.layoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        mBinding.btnLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewControlManager.I.popPopupStack();
            }
        });

        mBinding.btnRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, the right button does nothing and the popup stays open.
                if(mListener != null) {
                    mListener.onClick(v);
                }

            }
        });

        // 아이콘 타이틀 표시
        mBinding.flIcon.setVisibility(View.GONE);
        // Icon mode is entered for any non-empty type, even one that no case below matches.
        if(!mIconType.equals("")) {
            setIconResource(mIconType);
        }
    }

    private void setIconResource(String iconType) {
        mBinding.flIcon.setVisibility(View.VISIBLE);
        // In icon mode the title text is hidden, so mTitle is set but not shown.
        mBinding.txtTitle.setVisibility(View.GONE);

        // Unknown types leave flIcon visible with none of these icons turned on by this method.
        switch (iconType) {
            case "notice_popup_icon_type_notice":
                mBinding.iconNotice.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_setting":
                mBinding.iconSetting.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_message":
                mBinding.iconComment.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_voucher":
                mBinding.iconVoucher.setVisibility(View.VISIBLE);
                break;
            case "notice_popup_icon_type_schedule":
                mBinding.iconSchedule.setVisibility(View.VISIBLE);
                break;
        }
    }
}
