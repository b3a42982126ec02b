/*
 * Maps sensor angle readings into three screen orientations and calls the listener only when the
 * mapped orientation differs from the last one.
 */
package com.garredex.tv.manager;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 센서로 단말 방향을 읽어 바뀌었을 때만 listener 에 알린다.
 */
public class OrientationManager extends OrientationEventListener {

    public enum ScreenOrientation {
        PORTRAIT, LANDSCAPE, REVERSED_LANDSCAPE
    }

    public interface OrientationListener {
        void onOrientationChange(ScreenOrientation screenOrientation);
    }

    /**
     * Null until the first known reading, so that reading always notifies. It is updated even when
     * no listener is set.
     */
    private ScreenOrientation mScreenOrientation;
    private OrientationListener mListener;

    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        mListener = listener;
    }

    public void setListener(OrientationListener listener) {
        mListener = listener;
    }

    // orientation: 단말을 시계 방향으로 돌린 각도 (0 ~ 359)
    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN)
            return;

        ScreenOrientation screenOrientation;
        // For example, 90 gives REVERSED_LANDSCAPE and 270 gives LANDSCAPE, while 30, 180 or 330
        // give PORTRAIT, so upside down and the gaps between bands count as portrait.
        if (orientation >= 60 && orientation <= 140) {
            screenOrientation = ScreenOrientation.REVERSED_LANDSCAPE;
        } else if (orientation >= 220 && orientation <= 300) {
            screenOrientation = ScreenOrientation.LANDSCAPE;
        } else {
            screenOrientation = ScreenOrientation.PORTRAIT;
        }

        if (screenOrientation != mScreenOrientation) {
            mScreenOrientation = screenOrientation;
            if (mListener != null)
                mListener.onOrientationChange(screenOrientation);
        }
    }
}
