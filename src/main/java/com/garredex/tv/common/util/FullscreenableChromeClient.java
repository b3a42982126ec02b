/*
 * WebChromeClient that shows a web page's full-screen custom view over the whole activity window
 * and restores the window afterwards. onShowCustomView wraps the view in a black, touch-absorbing
 * holder on the decor view, saves the current orientation and forces landscape. onHideCustomView
 * removes the holder and restores the orientation and system UI. mCustomView records whether a
 * view is showing, so at most one is shown at a time.
 */
package com.garredex.tv.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.garredex.tv.player.PlayerManager;

public class FullscreenableChromeClient extends WebChromeClient {

    /**
     * Shared match-parent params, so both the holder and its child fill the decor view.
     */
    private final static FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View mCustomView;
    private FrameLayout mFullscreenContainer;
    private CustomViewCallback mCustomViewCallback;
    private int mOriginalOrientation;
    private Activity mActivity;

    public FullscreenableChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a view is already showing is refused at once by reporting it
        // hidden to its callback.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        mOriginalOrientation = mActivity.getRequestedOrientation();
        // Assumes the decor view is a FrameLayout; the holder is added on top of all window
        // content.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        mFullscreenContainer = new FullscreenHolder(mActivity);
        mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        setFullscreen(true);
        mCustomViewCallback = callback;
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
           return;
        }
        // Also clears the player's TV-clips full-screen flag so it matches the state after leaving
        // full screen.
        if (PlayerManager.I.isTVClipsFullScreen()) {
            PlayerManager.I.setTVClipsFullscreen(false);
        }
        setFullscreen(false);
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.removeView(mFullscreenContainer);
        mFullscreenContainer = null;
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mActivity.setRequestedOrientation(mOriginalOrientation);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // When Util.getDisplayCutoutTop() reports zero or less, content is laid out behind a
        // transparent status bar again.
        if (Util.getDisplayCutoutTop() <= 0) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Util.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void setFullscreen(boolean enabled) {
        if (enabled) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Sets the system UI visibility to this literal flag value while full screen. Leaving
            // full screen keeps only layout-stable.
            mActivity.getWindow().getDecorView().setSystemUiVisibility(3846);
            return;
        }
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    }

    private static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
        }

        /**
         * Returning true absorbs touches on the black area so they never reach the page beneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

}
