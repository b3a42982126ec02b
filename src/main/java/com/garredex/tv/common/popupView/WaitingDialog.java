/*
 * Full-screen, non-cancelable loading dialog that plays the loading_circle animation through
 * Glide. The layout is inflated in the constructor and attached in onCreate, after the window is
 * stretched to fill the screen.
 */
package com.garredex.tv.common.popupView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.databinding.DialogWaitingBinding;

/**
 * * 대기시간 화면을 보여주는 클래스
 */
public class WaitingDialog extends AlertDialog {
    private DialogWaitingBinding mBinding;
    public WaitingDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        LoggingUtil.INSTANCE.debug();
        initDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggingUtil.INSTANCE.debug();
        //다이얼로그 형태 설정
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mBinding.getRoot());
        // The animated raw resource is loaded each time onCreate runs, into the view inflated by
        // initDialog.
        Glide.with(this.getContext())
                .load(R.raw.loading_circle) //로딩 심볼 원
                .into(mBinding.ivLoadingCircle);
    }
    private void initDialog() {
        LoggingUtil.INSTANCE.debug();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_waiting,null,false);
        // Back presses and outside touches are ignored, so the dialog stays open until code
        // dismisses it.
        setCancelable(false);
    }
}
