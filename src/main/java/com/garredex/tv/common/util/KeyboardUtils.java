/*
 * Reports soft keyboard show and hide events to registered listeners. Each registration creates an
 * instance that hooks the activity's content root as a global layout listener. On every layout it
 * measures how much of the window the visible frame has lost, in dp, and calls back only when the
 * shown or hidden state flips. A static map keeps each listener paired with its instance so it can
 * later be unhooked.
 */
package com.garredex.tv.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * 소프트 키보드 보임/숨김 알림. 화면 높이와 보이는 영역 높이 차이가 200dp 를 넘으면 키보드가 올라온 것으로 본다.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final int KEYBOARD_MIN_HEIGHT_DP = 200;
    /**
     * Keyed by listener, so one listener has at most one active hook; the entries keep their root
     * views referenced until removed.
     */
    private static final HashMap<SoftKeyboardToggleListener, KeyboardUtils> sListenerMap = new HashMap<>();

    private final SoftKeyboardToggleListener mCallback;
    private final View mRootView;
    private final float mScreenDensity;
    /**
     * Null means nothing has been reported yet, so the first layout pass always delivers a
     * callback.
     */
    private Boolean mPrevValue = null;

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        mCallback = listener;
        // Takes the first child of the activity's content frame, so setContentView must already
        // have run or this child is null.
        mRootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        mScreenDensity = activity.getResources().getDisplayMetrics().density;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);

        // Example: a root height of 2400px, a visible frame of 1500px and density 3.0 give 300dp,
        // which is above 200, so the keyboard counts as visible.
        float heightDiffDp = (mRootView.getRootView().getHeight() - rect.height()) / mScreenDensity;
        boolean isVisible = heightDiffDp > KEYBOARD_MIN_HEIGHT_DP;

        // 바뀌었을 때만 알린다
        if (mPrevValue == null || isVisible != mPrevValue) {
            mPrevValue = isVisible;
            mCallback.onToggleSoftKeyboard(isVisible);
        }
    }

    // 같은 listener 를 다시 추가하면 이전 것을 바꾼다
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        // Unhooks any earlier instance for this listener before creating a new one, so a repeat
        // registration does not leave two layout callbacks firing.
        KeyboardUtils old = sListenerMap.remove(listener);
        if (old != null)
            old.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(old);

        sListenerMap.put(listener, new KeyboardUtils(activity, listener));
    }

    /**
     * Unhooks every instance first and then clears the map, so no layout listener stays attached
     * after the map forgets it.
     */
    public static void removeAllKeyboardToggleListeners() {
        for (KeyboardUtils keyboardUtils : sListenerMap.values()) {
            keyboardUtils.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardUtils);
        }
        sListenerMap.clear();
    }
}
