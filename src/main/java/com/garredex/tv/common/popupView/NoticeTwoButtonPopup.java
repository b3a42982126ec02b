/*
 * Shows a notice popup as an activity, with a message, an optional icon and two buttons, and
 * returns the user's choice as one of two project result codes. The single launcher always uses
 * ACTIVITY_REQUESTCODE_NOTICE_TWO_BUTTON_POPUP, so callers identify it by that code and read left
 * or right from the result code. onCreate binds the layout, locks portrait and reads the extras,
 * then sets the text, handlers and icon.
 */
package com.garredex.tv.common.popupView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.databinding.PopupTwoButtonNoticeBinding;

public class NoticeTwoButtonPopup extends BaseActivity {
    private PopupTwoButtonNoticeBinding mBinding;

    private String mMessage = "";
    private String mIconType = "";

    public static void startActivityForResult(Activity activity, String message, String icon) {
        Intent intent = new Intent(activity, NoticeTwoButtonPopup.class);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", icon);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_NOTICE_TWO_BUTTON_POPUP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_two_button_notice);

        // Orientation stays portrait whatever the device rotation.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        // Absent extras keep their empty defaults.
        if (getIntent().hasExtra("intent_extra_popup_message")) mMessage = getIntent().getStringExtra("intent_extra_popup_message");
        if (getIntent().hasExtra("intent_extra_popup_icon")) mIconType = getIntent().getStringExtra(("intent_extra_popup_icon"));

    }

    private void setUiResource() {
        mBinding.txtMessage.setText(mMessage);

        mBinding.btnLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftButtonAction();
            }
        });
        mBinding.btnRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightButtonAction();
            }
        });
        setIconResour(mIconType);
    }

    public void leftButtonAction() {
        // The left button maps to ACTIVITY_RESULTCODE_NOTICE_TWO_BUTTON_POPUP_LEFT rather than
        // RESULT_CANCELED, and the result is set before finish so it reaches the caller.
        setResult(Constants.ACTIVITY_RESULTCODE_NOTICE_TWO_BUTTON_POPUP_LEFT);
        finish();
    }

    public void rightButtonAction() {
        // The right button maps to the matching RIGHT result code.
        setResult(Constants.ACTIVITY_RESULTCODE_NOTICE_TWO_BUTTON_POPUP_RIGHT);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    private void setIconResour(String iconType) {
        // Unlike the one-button notice, this switch also handles the exit icon. For example,
        // "notice_popup_icon_type_exit" shows iconExit, while an empty or unknown key makes
        // nothing visible.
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
            case "notice_popup_icon_type_exit":
                mBinding.iconExit.setVisibility(View.VISIBLE);
                break;
        }
    }
}
