/*
 * SwipeRefreshLayout with fixed colours: the one-argument constructor delegates to the
 * two-argument one, which sets the progress background to R.color.color_ffffff and the spinner
 * colour to R.color.color_7b7d83. Instances made from code or from XML therefore get the same
 * look.
 */
package com.garredex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garredex.tv.R;

public class NowSwipeRefreshLayout extends SwipeRefreshLayout {

    public NowSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NowSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        setColorSchemeResources(R.color.color_7b7d83);
    }
}
