/*
 * Wraps NestedScrollView so touch scrolling can be switched off at run time through
 * setScrollEnabled. Both touch callbacks defer to NestedScrollView only while the flag is set.
 * Otherwise, or if the superclass throws, they return false, so the view neither consumes nor
 * intercepts touches.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.garredex.commonlib.util.LoggingUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ScrollEnabledScrollView extends NestedScrollView {
    /**
     * Starts true in both constructors and is read on every touch event.
     */
    private boolean enabled;

    public ScrollEnabledScrollView(@NonNull Context context) {
        super(context);

        this.enabled = true;
    }

    public ScrollEnabledScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        this.enabled = true;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (this.enabled) {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            // An exception from the superclass is printed and logged, then the method falls
            // through to return false as if the event were unhandled.
            e.printStackTrace();

            LoggingUtil.INSTANCE.error();

            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            errors.toString();
        }

        return false;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (this.enabled) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();

            LoggingUtil.INSTANCE.error();
        }

        return false;
    }

    public void setScrollEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
