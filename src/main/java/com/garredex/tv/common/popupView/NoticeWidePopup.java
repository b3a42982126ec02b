/*
 * Shows a wide one-button notice as an activity, with a message and optional icon. Confirm returns
 * ACTIVITY_RESULTCODE_NOTICEPOPUPWIDE_CONFIRM, and when a move type was given it also resets view
 * state through ViewControlManager before closing. Three launchers share the same extras and
 * intent flags and differ in request code and in whether a move type is passed. The confirm label
 * switches to a retry label when the message is the unauthorized network error string.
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
import com.garredex.tv.databinding.PopupNoticeWideBinding;
import com.garredex.tv.manager.ViewControlManager;

public class NoticeWidePopup extends BaseActivity {
    private PopupNoticeWideBinding mBinding;

    private String mMessage = "";
    private String mIconType = "";
    private String moveType = "";

    public static void startActivityForResult(Activity activity, String message, String icon) {
        Intent intent = new Intent(activity, NoticeWidePopup.class);
        // CLEAR_TOP brings an existing instance of this popup forward and finishes the activities
        // above it, and SINGLE_TOP stops a new instance from being created when one is already on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", icon);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPWIDEACTIVITY);
    }

    /**
     * Any non-empty moveType, whatever its value, makes confirm run the view reset in
     * confirmButtonAction.
     */
    public static void startActivityForResult(Activity activity, String message, String icon, String moveType) {
        Intent intent = new Intent(activity, NoticeWidePopup.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", icon);
        intent.putExtra("intent_extra_popup_move_type", moveType);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_NOTICEPOPUPWIDEACTIVITY);
    }

    /**
     * Starts the same popup under ACTIVITY_REQUESTCODE_REFRESH so the caller can tell this case
     * apart in onActivityResult; no move type is passed.
     */
    public static void startActivityForRefresh(Activity activity, String message, String icon)
    {
        Intent intent = new Intent(activity, NoticeWidePopup.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("intent_extra_popup_message", message);
        intent.putExtra("intent_extra_popup_icon", icon);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_REFRESH);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_notice_wide);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();
        setUiResource();
    }

    private void getIntentData() {
        if (getIntent().hasExtra("intent_extra_popup_message")) mMessage = getIntent().getStringExtra("intent_extra_popup_message");
        if (getIntent().hasExtra("intent_extra_popup_icon")) mIconType = getIntent().getStringExtra(("intent_extra_popup_icon"));
        // moveType stays empty unless the extra is present, which keeps confirm from touching
        // ViewControlManager.
        if (getIntent().hasExtra("intent_extra_popup_move_type")) moveType = getIntent().getStringExtra(("intent_extra_popup_move_type"));
    }

    private void setUiResource() {
        mBinding.txtMessage.setText(mMessage);

        // The message must equal the string resource exactly; any other text, such as a different
        // error, keeps the confirm label.
        if (mMessage.equals(getString(R.string.common_api_network_error_unauthorized))) {
            mBinding.btnConfirm.setText(getString(R.string.common_popup_retry));
        } else {
            mBinding.btnConfirm.setText(getString(R.string.common_popup_confirm));
        }

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButtonAction();
            }
        });

        setIconResource(mIconType);
    }

    public void confirmButtonAction() {
        setResult(Constants.ACTIVITY_RESULTCODE_NOTICEPOPUPWIDE_CONFIRM);
        // This block runs only when a move type was passed and the shared ViewControlManager
        // instance exists; it removes the current view and selects main tab 0. The result code is
        // set first and finish comes last.
        if (!moveType.isEmpty() && ViewControlManager.I != null) {
            ViewControlManager.I.removeCurView();
            ViewControlManager.I.setMainTabPosition(0);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    private void setIconResource(String iconType) {
        // Handles the same five keys as the one-button notice, without the exit icon; unknown keys
        // change nothing.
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
