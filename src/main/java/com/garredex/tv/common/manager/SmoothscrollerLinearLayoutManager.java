/*
 * Linear layout manager whose smooth scrolls all run through a LinearSmoothScroller with a fixed
 * scroll time.
 */
package com.garredex.tv.common.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** 스무스 스크롤 시간을 고정값으로 사용하는 LinearLayoutManager
 * */
public class SmoothscrollerLinearLayoutManager extends LinearLayoutManager {
    public SmoothscrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position){
        // A new scroller is built on each call, using the RecyclerView's context, which the
        // scroller needs for display metrics.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothscroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }

    private class CenterSmoothscroller extends LinearSmoothScroller {
        public CenterSmoothscroller(Context context) {
            super(context);
        }

        /**
         * The base class passes a pixel distance and expects milliseconds back. Returning a
         * constant makes 10 px and 2000 px both take 100 ms, so scroll speed grows with distance.
         */
        @Override
        protected int calculateTimeForScrolling(int dx) {
            return 100;
        }
    }

}
