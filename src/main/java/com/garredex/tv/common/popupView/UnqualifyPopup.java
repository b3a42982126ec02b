/*
 * Activity popup that shows a suspension notice with a date-term text and a single confirm button.
 * It is started with a fixed request code and closes with one fixed result code, so the caller
 * learns only that the notice was acknowledged.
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
import com.garredex.tv.databinding.PopupUnqualifyBinding;

/**
 * * 이용 정지 팝업 화면을 보여주는 클래스
 */
public class UnqualifyPopup extends BaseActivity {
    private PopupUnqualifyBinding mBinding;

    /**
     * Shown verbatim; stays "" when the extra is absent.
     */
    private String mDateTerm = "";

    /**
     * dateTerm goes into the intent as is, and no formatting is done on either side.
     */
    public static void startActivityForResult(Activity activity, String dateTerm) {
        Intent intent = new Intent(activity, UnqualifyPopup.class);
        intent.putExtra("intent_extra_popup_date_term", dateTerm);
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUESTCODE_UNQUALIFYACTIVITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_unqualify);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getIntentData();

        setUiResource();
    }

    // 이전 Activity(화면)에서 넘어온 파라미터 및 데이터를 가져오는 메소드
    private void getIntentData() {
        if(getIntent().hasExtra("intent_extra_popup_date_term")) {
            mDateTerm = getIntent().getStringExtra("intent_extra_popup_date_term");
        }
    }

    // UI 리소스를 묶어주는 메소드
    private void setUiResource() {
        mBinding.txtDateTerm.setText(mDateTerm);

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmButtonAction();
            }
        });

    }

    public void confirmButtonAction() {
        // The only result this popup sets itself.
        setResult(Constants.ACTIVITY_RESULTCODE_UNQUALIFYACTIVITIY_CONFIRM);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Zeroed animations remove the transition when the popup pauses or closes.
        overridePendingTransition(0, 0);
    }



}
