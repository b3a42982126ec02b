/*
 * Sizes and places the player frame and the contents frame, and clears or hides them together with
 * the player. Each construction stores both frames, replaces the static mFragmentStack with an
 * empty list and runs setParams, which gives the player frame the full device width and a 16:9
 * height. The reset methods resize again after rotation, slide the contents frame into place and
 * store a Boolean tab flag as its tag. clearScreen releases the player through closeFrame while
 * hideScreen only pauses it through hideFrame; both drop touch listeners through clearPlayerFocus
 * and close the main drawer. The Context must be a MainActivity and the frames' params
 * RelativeLayout.LayoutParams, or the casts fail.
 */
package com.garredex.tv.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.apidata.VodInfo;

import java.util.ArrayList;

/**
 * PlayerViewControl Manager Class
 */

public class PlayerViewControlManager {

    // ----------------------------------------------------------------------------------
    // Member Variable
    // ----------------------------------------------------------------------------------
    private final Context context;
    private final FrameLayout playerFrame;
    private final FrameLayout contentsFrame;

    /**
     * Recomputed from the current device width by setPanelMaxSize before every resize, so they
     * follow rotation.
     */
    private int panelMaxWidth;
    private int panelMaxHeight;

    // ----------------------------------------------------------------------------------
    // Fragment Stack
    // ----------------------------------------------------------------------------------
    public static ArrayList<ContentsFragmentInfo> mFragmentStack = null;

    public static final class ContentsFragmentInfo {
        public String m_sClassUnicName;
        public Fragment m_Fragment;
        public VodInfo m_VodInfo;

        ContentsFragmentInfo (@NonNull String sClassUnicName, @NonNull Fragment Frag, VodInfo vodInfo) {
            super();
            m_Fragment = Frag;
            m_sClassUnicName = sClassUnicName;
            m_VodInfo = vodInfo;
        }
    }

    // ----------------------------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------------------------
    public PlayerViewControlManager(Context conext, FrameLayout playerFrame, FrameLayout contentsFrame) {
        // Fields are set before setParams runs, since it reads context and playerFrame.
        this.context = conext;
        this.playerFrame = playerFrame;
        this.contentsFrame = contentsFrame;

        // mFragmentStack is static, so creating another instance discards the entries held under
        // the previous one.
        mFragmentStack = new ArrayList<ContentsFragmentInfo>();

        setParams();
    }

    // ----------------------------------------------------------------------------------
    // Panel Max Size Set
    // ----------------------------------------------------------------------------------
    private void setPanelMaxSize() {
        this.panelMaxWidth = Util.getDeviceWidth(context);
        // Integer math drops the fraction: a device width of 1080 gives 9720 / 16 = 607.
        this.panelMaxHeight = (panelMaxWidth * 9) / 16;
    }

    // ------------------------------------------------------------------------------------------------
    // Panel Layout Params
    // ------------------------------------------------------------------------------------------------
    private void setParams() {
        LoggingUtil.INSTANCE.debug();
        setPanelMaxSize();

        // Panel View Size by Resize
        if (playerFrame != null && !PlayerManager.I.isPopup()) {
            // Reached only for a non-null player frame while PlayerManager.I.isPopup() is false.
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) playerFrame.getLayoutParams());
            params.width = panelMaxWidth;
            params.height = panelMaxHeight;

            playerFrame.setLayoutParams(params);
            // Position returns to the parent's top-left along with the size, and the frame is made
            // visible even if closeFrame or hideFrame had hidden it.
            playerFrame.setX(0);
            playerFrame.setY(0);

            playerFrame.setVisibility(View.VISIBLE);
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Reset Frame (Tab View / Contents View Tag Setting)
    // ------------------------------------------------------------------------------------------------
    public void resetFrame(boolean tabFlag, boolean isRotation) {
        // The Boolean is autoboxed into the view tag, replacing any earlier tag.
        contentsFrame.setTag(tabFlag);

        setPanelMaxSize();

        // Panel View Size by Resize
        if (isRotation) {
            // Unlike setParams, this path has no null or popup check, so playerFrame must be
            // non-null whenever isRotation is true.
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) playerFrame.getLayoutParams());
            params.width = panelMaxWidth;
            params.height = panelMaxHeight;

            playerFrame.setLayoutParams(params);
            playerFrame.setX(0);
            playerFrame.setY(0);

            // Placed just below the player first, then translationY animates to 0 over 200 ms,
            // sliding the frame back to its laid-out position; with a width of 1080 it starts at y
            // 607.
            contentsFrame.setY(panelMaxHeight);

            ObjectAnimator anim = ObjectAnimator.ofFloat(contentsFrame, "translationY", 0);
            anim.setDuration(200);
            anim.start();
        } else {
            // Without rotation the frame jumps to y 0 at once, with no animation and no player
            // resize.
            contentsFrame.setY(0);
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Reset Share Frame
    // ------------------------------------------------------------------------------------------------
    public void resetShareFrame() {
        contentsFrame.setTag(false);

        int screenHeight = Util.getDeviceHeight(context);
        int screenWidth = Util.getDeviceWidth(context);

        // Portrait makes the frame exactly the device size at 0,0; otherwise, a square screen
        // included, it fills the parent's width with a height equal to the device width, centered,
        // so 1920x1080 landscape gives a height of 1920.
        if (screenHeight>screenWidth) {
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) contentsFrame.getLayoutParams());
            params.width = screenWidth;
            params.height = screenHeight;

            contentsFrame.setLayoutParams(params);
            contentsFrame.setX(0);
            contentsFrame.setY(0);
        } else {
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) contentsFrame.getLayoutParams());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = screenWidth;
            // -1 is the value of RelativeLayout.TRUE, which switches the centering rule on.
            params.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

            contentsFrame.setLayoutParams(params);
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Reset Contents Frame (Tag Setting)
    // ------------------------------------------------------------------------------------------------
    public void resetContentsFrame(boolean tabFlag, boolean isRotation) {
        // Only stores tabFlag on the contents frame, leaving sizes and positions as they are,
        // unlike resetFrame.
        contentsFrame.setTag(tabFlag);
    }

    // ----------------------------------------------------------------------------------
    // 화면을 초기화 한다. 재생금지
    // ----------------------------------------------------------------------------------
    public void clearScreen() {
        // closeFrame runs first, so the player is released and both frames hidden before touch
        // listeners and the drawer are handled.
        closeFrame();
        clearPlayerFocus();

        closeLeftMenu();
    }

    public void clearScreenWhereThumbnail() {
        // Runs the same three steps as clearScreen, in the same order.
        closeFrame();
        clearPlayerFocus();

        closeLeftMenu();

    }

    // ----------------------------------------------------------------------------------
    // 화면을 숨긴다. 재생은 가능
    // ----------------------------------------------------------------------------------
    public void hideScreen() {
        // hideFrame keeps the player's child views and only pauses, so playback can resume, unlike
        // clearScreen.
        hideFrame();
        clearPlayerFocus();

        closeLeftMenu();
    }

    // ----------------------------------------------------------------------------------
    // Clear Player Focuse
    // ----------------------------------------------------------------------------------
    private void clearPlayerFocus() {
        // The Context cast below requires a MainActivity.
        playerFrame.setOnTouchListener(null);
        //set currentFocus
        View currentFocus = ((MainActivity)context).getCurrentFocus();
        // instanceof is false for a null focus, so only a focused WebView loses its touch
        // listener.
        if (currentFocus instanceof  WebView)
            currentFocus.setOnTouchListener(null);
    }

    // ----------------------------------------------------------------------------------
    // Close Frame (Player Frame Remove All View & Player Stop & Contents Frame Visible Gone)
    // ----------------------------------------------------------------------------------
    public void closeFrame() {
        // Child views are removed before PlayerManager.I.playerRelease(true) runs; both frames end
        // up GONE, and setParams is one place that makes the player frame visible again.
        this.playerFrame.removeAllViews();
        this.playerFrame.setVisibility(View.GONE);

        this.contentsFrame.setVisibility(View.GONE);

        PlayerManager.I.playerRelease(true);
    }

    // ----------------------------------------------------------------------------------
    // Hide Frame (Player Frame Visible Gone & Contents Frame Visible Gone, Player Pause)
    // ----------------------------------------------------------------------------------
    public void hideFrame() {
        // Views stay attached and only visibility changes; the player is paused rather than
        // released.
        this.playerFrame.setVisibility(View.GONE);

        this.contentsFrame.setVisibility(View.GONE);

        PlayerManager.I.playerPause();
    }

    // ----------------------------------------------------------------------------------
    // Close Mian Left Menu
    // ----------------------------------------------------------------------------------
    public void closeLeftMenu() {
        // getMainFragment is called again after the check; nothing happens when it returns null.
        if (FragmentStackManager.I.getMainFragment() != null)
            FragmentStackManager.I.getMainFragment().closeDrawer();
    }
}
