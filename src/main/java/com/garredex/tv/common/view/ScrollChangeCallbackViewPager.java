/*
 * Extends ViewPager so that each change of the scroll offset goes to one optional listener, touch
 * paging can be switched off, and the length of animated page moves can be fixed. onScrollChanged
 * lets the superclass run first and then forwards the new and old offsets. Both touch overrides
 * check the flag first, so while paging is off the superclass never sees the event.
 * setDurationScroll replaces the pager's private scroller by reflection, so it changes only the
 * animated moves that start after it has run.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.garredex.commonlib.util.LoggingUtil;

import java.lang.reflect.Field;

/**
 * 스크롤 위치가 바뀔 때마다 알려주는 ViewPager. 손으로 넘기기를 막을 수 있고 페이지 이동 시간을 정할 수 있다.
 */
public class ScrollChangeCallbackViewPager extends ViewPager {

    /**
     * Starts true. When it is false, both touch overrides return false at once and never reach the
     * superclass.
     */
    private boolean mIsPagingEnabled = true;
    private OnScrollChangeListener mOnScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ScrollChangeCallbackViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollChangeCallbackViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds at most one listener. A new call replaces the old one, and null stops the callbacks
     * because onScrollChanged checks for it.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void setPagingEnabled(boolean enabled) {
        mIsPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not take the gesture, so the touches stay with
        // the child pages.
        return mIsPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsPagingEnabled && super.onTouchEvent(ev);
    }

    // setCurrentItem(.., true) 로 넘어가는 시간 (ms)
    public void setDurationScroll(final int duration) {
        try {
            // The private field is looked up by name. If it cannot be found or set, the exception
            // is caught and logged, and the pager keeps its current scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    // The duration the pager passes in is dropped, and the fixed duration is used
                    // for every scroll this scroller starts.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();
        }
    }
}
