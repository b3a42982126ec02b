/*
 * Touch listener factory that decides, for each gesture, whether a vertical
 * ScrollEnabledScrollView may scroll, and pauses the main fragment's view pager while a finger is
 * down. The first move with a non-zero offset locks the gesture as horizontal or vertical, and
 * that choice holds until up or cancel resets it. The listener returns false, so the touched view
 * still handles every event.
 */
package com.garredex.tv.common.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.garredex.tv.common.view.ScrollEnabledScrollView;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.fragment.MainFragment;
import com.garredex.tv.manager.FragmentStackManager;

public class MainScrollFocusControll {

    private int curX = 0;
    private int curY = 0;
    /**
     * 0 means no direction has been chosen yet for the current gesture.
     */
    private int motion = 0;//1: 가로 2: 세로

    /**
     * Looked up once at construction, and only for a MainActivity context. When it is null the
     * pager step is skipped.
     */
    private MainFragment mainFragment = null;

    private Context context = null;
    private ScrollEnabledScrollView scrollView;

    public MainScrollFocusControll(Context context, ScrollEnabledScrollView scrollView) {
        this.context = context;
        this.scrollView = scrollView;
        if (context instanceof MainActivity) {
            mainFragment = FragmentStackManager.I.getMainFragment();
        }
    }

    public View.OnTouchListener getMainScrollControllTouchListener() {

        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mainFragment != null) {
                    // Pager scrolling is turned off for down and move and back on for up and
                    // cancel; other actions leave it unchanged.
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        mainFragment.setMainViewPagerScrollEnabled(false);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        mainFragment.setMainViewPagerScrollEnabled(true);
                    }
                }
                switch(motionEvent.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        Util.e("ACTION_CANCEL", String.valueOf(motion));

                        // A cancelled horizontal gesture leaves the scroll view disabled, unlike
                        // up, which always re-enables it.
                        if (motion == 1) {
                            scrollView.setScrollEnabled(false);
                        }
                        motion = 0;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Util.e("ACTION_DOWN", String.valueOf(motion));
                        // Each gesture starts with scrolling allowed and its origin recorded.
                        scrollView.setScrollEnabled(true);
                        motion = 0;
                        curX = (int) motionEvent.getX();
                        curY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int mx = Math.abs(curX - (int) motionEvent.getX());
                        int my = Math.abs(curY - (int) motionEvent.getY());
                        Util.e("ACTION_MOVE", String.valueOf(motion) + ", " + String.valueOf(mx) + ", " + String.valueOf(my));

                        // A move with no offset from the origin only refreshes the origin and
                        // decides nothing.
                        if (mx == 0 && my == 0) {
                            curX = (int) motionEvent.getX();
                            curY = (int) motionEvent.getY();
                        } else {
                            // Only the first moving event decides the direction. For example, down
                            // at (100,200) then a move to (130,210) gives mx 30 and my 10, so
                            // motion becomes 1 and vertical scrolling is blocked. Ties count as
                            // horizontal.
                            if (motion == 0) {
                                if (mx >= my) {
                                    motion = 1;
                                    scrollView.setScrollEnabled(false);
                                } else {
                                    motion = 2;
                                    scrollView.setScrollEnabled(true);
                                }
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        Util.e("ACTION_UP", String.valueOf(motion));

                        scrollView.setScrollEnabled(true);
                        motion = 0;
                        break;
                    default:
                        Util.e("default", String.valueOf(motion));
                        break;
                }
                return false;
            }
        };
    }
}
