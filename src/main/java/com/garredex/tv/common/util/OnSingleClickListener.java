package com.garredex.tv.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * MIN_CLICK_INTERVAL 의 기준 시간이 지나가기전 아이템 클릭에 의한 리스너 실행 오류방지
 * setOnClickListener 대신 사용.
 * ex: onSingleClick 함수에 기존 함수를 그대로 이용.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * Clicks within 1000 ms of the last accepted click are dropped, including one at exactly 1000
     * ms.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long mLastClickTime;
    @Override
    public void onClick(View v) {
        // Uptime is used so that changes to the wall clock cannot affect the interval.
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        // Only accepted clicks reset the window. After an accepted click at 5000, a click at 5800
        // is dropped and one at 6001 runs.
        mLastClickTime = currentClickTime;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
