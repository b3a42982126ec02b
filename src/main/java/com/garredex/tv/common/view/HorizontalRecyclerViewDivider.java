/*
 * Adds mHorizontalDivider of left space to items in a horizontal list. In default mode every
 * position except 0 gets it. In bouncy mode only positions 2 through mListCount get it, so with
 * mListCount 5 only positions 2 to 5 are spaced.
 */
package com.garredex.tv.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private int mHorizontalDivider,mListCount;             // 간격
    private boolean mIsBouncy = false;

    public HorizontalRecyclerViewDivider(int horizontalSpaceWidth,  int listCount) {
        mHorizontalDivider = horizontalSpaceWidth;
        mListCount = listCount;
    }

    public HorizontalRecyclerViewDivider(int horizontalSpaceWidth, int listCount, boolean isBouncy) {
        mHorizontalDivider = horizontalSpaceWidth;
        mIsBouncy = isBouncy;
        mListCount = listCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 가로 스크롤일 경우
        if(mIsBouncy){
            if(parent.getChildAdapterPosition(view) > 1 && parent.getChildAdapterPosition(view) <= mListCount){
                outRect.left += mHorizontalDivider;
            }
        } else {
            // NO_POSITION (-1) is not 0, so a view with no adapter position still gets the gap.
            if(parent.getChildAdapterPosition(view) != 0){
                outRect.left+= mHorizontalDivider;
            }
        }
    }
}
