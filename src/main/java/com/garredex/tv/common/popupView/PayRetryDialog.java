/*
 * Shows a fixed, non-cancelable retry notice as an AlertDialog whose only way out is its confirm
 * button. The layout is inflated in the constructor and attached in onCreate.
 */
package com.garredex.tv.common.popupView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.databinding.DialogPayRetryBinding;

/**
 * * 실시간 재시도 레이어 팝업 화면을 보여주는 클래스
 */
public class PayRetryDialog extends AlertDialog {
    private DialogPayRetryBinding mBinding;
    public PayRetryDialog(@NonNull Context context) {
        super(context, R.style.ReportAlertDialog);
        initDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggingUtil.INSTANCE.debug();
        // mBinding is always set here, because initDialog runs in the constructor before onCreate.
        setContentView(mBinding.getRoot());
    }
    private void initDialog() {
        LoggingUtil.INSTANCE.debug();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_pay_retry,null,false);
        mBinding.btnConfirm.setOnClickListener(view -> PayRetryDialog.this.dismiss());
        // Back presses and outside touches do not close the dialog, so the confirm button's
        // dismiss is the only exit.
        setCancelable(false);
    }
}
