/*
 * Blocks page swiping by drag while keeping other touch actions working. Move events are dropped
 * in both touch callbacks, while every other action still passes through ViewPager's own handling.
 * Interception is always refused, so child views keep receiving the touch stream.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

public class ScrollDisableViewPager extends ViewPager {
    public ScrollDisableViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollDisableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any action but ACTION_MOVE runs ViewPager's intercept logic so its down and up
        // bookkeeping stays current. If ViewPager would have intercepted, the event is fed to its
        // onTouchEvent instead, yet false is returned so children still get the event.
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                boolean result = super.onInterceptTouchEvent(ev);

                if (result) {
                    super.onTouchEvent(ev);
                }

                break;
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            // Moves return false unhandled, so a drag never scrolls pages; down, up and cancel
            // still reach ViewPager.
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return super.onTouchEvent(ev);
        }
        return false;
    }
}
