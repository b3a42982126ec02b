/*
 * Wraps ViewPager so its interception of touches can be turned off by two flags, with the lock
 * checked before the enable flag. Only onInterceptTouchEvent is overridden, so events that reach
 * the pager itself still go to ViewPager's own onTouchEvent.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScrollEnabledViewPager extends ViewPager {
    private boolean enabled;
    /**
     * When true, interception is refused whatever enabled holds; for example, enabled=true with
     * isLock=true still gives false.
     */
    private boolean isLock;

    public ScrollEnabledViewPager(@NonNull Context context) {
        super(context);

        this.enabled = true;
        this.isLock = false;
    }

    public ScrollEnabledViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        this.enabled = true;
        this.isLock = false;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if(this.isLock){
                return false;
            }

            if (this.enabled) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
        }

        // Reached when paging is disabled or when the superclass threw; the exception is swallowed
        // and interception is refused.
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLockPaging(boolean setLock){
        this.isLock = setLock;
    }
}
