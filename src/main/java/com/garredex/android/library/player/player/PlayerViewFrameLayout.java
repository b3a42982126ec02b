/*
 * A frame layout that fills itself from view_playerframe: each of the four constructors runs init,
 * which inflates that layout and adds its root as a child.
 */
package com.garredex.android.library.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garredex.android.library.player.R;

public class PlayerViewFrameLayout extends FrameLayout {

    public PlayerViewFrameLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlayerViewFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerViewFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PlayerViewFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(final Context context){
        // Inflating with no parent drops the root's XML layout params, so addView gives it the
        // FrameLayout default of match_parent in both directions. The layout's root must be a
        // FrameLayout, or the cast fails.
        View view = LayoutInflater.from(context).inflate(R.layout.view_playerframe,null);
        addView((FrameLayout)view);
    }

}
