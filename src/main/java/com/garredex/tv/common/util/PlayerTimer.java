/*
 * CountDownTimer whose tick and finish callbacks are empty, so running it has no effect beyond the
 * countdown itself.
 */
package com.garredex.tv.common.util;

import android.os.CountDownTimer;

public class PlayerTimer extends CountDownTimer {
    public PlayerTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {

    }
}
