/*
 * Adds a slide-up entry animation on first creation and a slide-down exit on finish to
 * BaseActivity; when recreated from saved state the entry animation is skipped and onStartCount
 * becomes 2.
 */
package com.garredex.tv.common.baseActivity;

import android.os.Bundle;

import com.garredex.tv.R;

/**
 * Popup Activity
 */
public class BasePopupActivity extends BaseActivity {
    int onStartCount = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_no_fade);
        } else {
            onStartCount = 2;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no_fade, R.anim.anim_slide_out_down);
    }
}
