/*
 * Shows an on-air toast built from a data-bound layout and reports its dismissal through the
 * OnClickListener callback. Either constructor inflates the view, then arms a Handler to call
 * close(false) fifteen seconds later, while the close button calls close(true) at any time. Only
 * the three-argument constructor wires the quality-up button to qualityUp(). The pending timeout
 * stays in mHandler and mRunnable until closePopup() removes it, so the owner must call
 * closePopup() when it takes the toast down, or the timed close(false) still arrives later.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.databinding.ToastOnairLayoutBinding;

public class OnAirToastLayout extends RelativeLayout {
    private final Context mContext;
    private ToastOnairLayoutBinding mBinding;
    private final OnClickListener mOnClickListener;

    /**
     * Bound to the looper of the thread that runs the constructor, which is where the delayed
     * close is posted and later runs.
     */
    private final Handler mHandler;
    private final Runnable mRunnable;

    public OnAirToastLayout(Context context, OnClickListener  onClickListener) {
        super(context);

        this.mContext = context;
        this.mOnClickListener = onClickListener;

        initView();

        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mOnClickListener != null) {
                    mOnClickListener.close(false);
                }
            }
        };
        mHandler = new Handler();
        // 15 * 1000 ms gives a fifteen-second lifetime, and the false argument tells the listener
        // that the toast timed out rather than being closed by the user.
        mHandler.postDelayed(mRunnable, 15 * 1000);
    }

    public OnAirToastLayout(Context context, String isLive, OnClickListener onClickListener) {
        super(context);

        this.mContext = context;
        this.mOnClickListener = onClickListener;

        initView(isLive);

        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mOnClickListener != null) {
                    mOnClickListener.close(false);
                }
            }
        };
        mHandler = new Handler();
        mHandler.postDelayed(mRunnable, 15 * 1000);
    }

    /**
     * Only cancels the pending timeout; it neither removes the view nor calls the listener.
     */
    public void closePopup() {
        mHandler.removeCallbacks(mRunnable);
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext)
                , R.layout.toast_onair_layout
                , this
                , false);

        // Passing null still makes layoutMain clickable with no action, so taps on the toast body
        // are consumed there instead of reaching the views below it.
        mBinding.layoutMain.setOnClickListener(null);
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.close(true);
                }
            }
        });

        addView(mBinding.getRoot());
    }

    private void initView(String isLive) {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext)
                , R.layout.toast_onair_layout
                , this
                , false);

        mBinding.layoutMain.setOnClickListener(null);
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.close(true);
                }
            }
        });

        mBinding.btnQualityUp.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.qualityUp();
            }
        });

        addView(mBinding.getRoot());
    }

    /* Interface */
    public interface OnClickListener {
        void close(boolean isByUser);

        void qualityUp();
    }
}
