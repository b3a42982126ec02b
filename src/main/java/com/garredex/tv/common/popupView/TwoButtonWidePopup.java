/*
 * Activity popup with a title, a message and two widely spaced buttons, returning the pressed
 * button to the caller as a result code. Unlike TwoButtonPopup, it uses the fixed request code
 * Constants.ACTIVITY_REQUESTCODE_TWOBUTTONPOPUPWIDEACTIVITY. It also uses its own left and right
 * result codes instead of RESULT_CANCELED and RESULT_OK.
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
import com.garredex.tv.databinding.PopupTwoButtonWideBinding;

/**
 * * 좌우 버튼에 넓은 간격이 있는 공통 팝업 화면을 보여주는 클래스
 */
public class TwoButtonWidePopup extends BaseActivity {
    private PopupTwoButtonWideBinding mBinding;

    /**
     * Empty unless the matching extra is present when onCreate runs.
     */
    private String mTitle = "";
    private String mMessage = "";

    /**
     * The caller cannot choose the request code and must check for the fixed constant in
     * onActivityResult.
     */
    public static void startActivityForResult(Activity activity, String title, String message) {
        Intent intent = new Intent(activity, TwoButtonWidePopup.class);
        intent.putExtra("intent_extra_popup_title", title);
        intent.putExtra("intent_extra_popup_message", message);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_TWOBUTTONPOPUPWIDEACTIVITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_two_button_wide);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Extras are read before setUiResource, so the text views get the passed title and message
        // rather than the empty defaults.
        getIntentData();

        setUiResource();
    }

    // 이전 Activity(화면)에서 넘어온 파라미터 및 데이터를 가져오는 메소드
    private void getIntentData() {
        if(getIntent().hasExtra("intent_extra_popup_title")) {
            mTitle = getIntent().getStringExtra("intent_extra_popup_title");
        }

        if(getIntent().hasExtra("intent_extra_popup_message")) {
            mMessage= getIntent().getStringExtra("intent_extra_popup_message");
        }

    }

    // UI 리소스를 묶어주는 메소드
    private void setUiResource() {
        mBinding.txtTitle.setText(mTitle);
        mBinding.txtMessage.setText(mMessage);

        mBinding.btnLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftButtonAction();
            }
        });

        mBinding.btnRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightButtonAction();
            }
        });
    }

    public void leftButtonAction() {
        // Callers distinguish the two buttons by comparing resultCode with the LEFT and RIGHT
        // constants.
        setResult(Constants.ACTIVITY_RESULTCODE_TWOBUTTONPOPUPWIDEACTIVITY_LEFT);
        finish();
    }

    public void rightButtonAction() {
        setResult(Constants.ACTIVITY_RESULTCODE_TWOBUTTONPOPUPWIDEACTIVITY_RIGHT);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Zero for both animations turns off the transition whenever the popup pauses, including
        // when it closes.
        overridePendingTransition(0, 0);
    }



}
