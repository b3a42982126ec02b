/*
 * Shows a one-button notice as an activity, with a message and an optional icon; pressing confirm
 * returns ACTIVITY_RESULTCODE_NOTICEPOPUP_CONFIRM to the caller and closes. Three launchers put
 * the same two extras into the intent and differ only in who receives the result and with which
 * request code. onCreate binds the layout, locks portrait, reads the extras and applies them, in
 * that order.
 */
package com.garredex.tv.common.popupView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.databinding.PopupNoticeBinding;

public class NoticePopup extends BaseActivity {
    private PopupNoticeBinding mBinding;

    private String mMessage = "";
    private String mIconType = "";

    /**
     * Uses the fixed request code ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY, so callers match on
     * that constant in onActivityResult.
     */
    public static void startActivityForResult(Activity activity, String message, String icon) {
        Intent intent = new Intent(activity, NoticePopup.class);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", icon);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPACTIVITY);
    }

    /**
     * Puts in the same extras as above, with a request code chosen by the caller.
     */
    public static void startActivityForResult(Activity activity, String message, String iconType, int requestCode) {
        Intent intent = new Intent(activity, NoticePopup.class);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", iconType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the popup from the fragment so the result is delivered to that fragment's
     * onActivityResult; the fragment's context builds the intent.
     */
    public static void startActivityForResult(Fragment fragment, String message, String iconType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), NoticePopup.class);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", iconType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_notice);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        // A missing extra leaves the empty default, and an empty icon key then matches no case in
        // setIconResour.
        if (getIntent().hasExtra("intent_extra_popup_message")) mMessage = getIntent().getStringExtra("intent_extra_popup_message");
        if (getIntent().hasExtra("intent_extra_popup_icon")) mIconType = getIntent().getStringExtra(("intent_extra_popup_icon"));
    }

    private void setUiResource() {
        mBinding.txtMessage.setText(mMessage);
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButtonAction();
            }
        });

        setIconResour(mIconType);
    }

    public void confirmButtonAction() {
        // A project result code is used instead of RESULT_OK, so callers must compare against this
        // constant.
        setResult(Constants.ACTIVITY_RESULTCODE_NOTICEPOPUP_CONFIRM);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    private void setIconResour(String iconType) {
        // Only the matching icon is made visible and none are hidden here, so an unknown or empty
        // key changes nothing and the icons stay as the layout declares them. This switch has no
        // exit case.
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
}
