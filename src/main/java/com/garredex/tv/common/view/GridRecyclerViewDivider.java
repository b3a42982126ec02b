/*
 * Item decoration that spaces a grid of mGridSize columns. Items after the first row get a top gap
 * of mVerticalDivider, and left and right insets are chosen by column from position modulo the
 * grid size. mNeedLeftSpacing carries over from the previous call, so the insets of the second
 * column depend on calls arriving in position order.
 */
package com.garredex.tv.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private int mVerticalDivider,mHorizontalDivider,mGridSize;             // 간격
    private boolean mNeedLeftSpacing = false;

    public GridRecyclerViewDivider(int verticalSpaceHeight ,int horizontalSpaceWidth, int gridSize) {
        mVerticalDivider = verticalSpaceHeight;
        mHorizontalDivider = horizontalSpaceWidth;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example: width 1000, divider 20, 3 columns gives itemWidth 960, dpItemOffset 320,
        // recyclerViewWidth 333 and offsetWidth 13. The columns then get L0/R13, L7/R7 and L13/R0,
        // so each loses 13 pixels.
        float itemWidth = parent.getWidth() - mHorizontalDivider*(mGridSize-1);
        int dpItemOffset = (int)(itemWidth/mGridSize);
        // mGridSize must be nonzero, or this integer division throws ArithmeticException.
        int recyclerViewWidth = parent.getWidth() / mGridSize;
        int offsetWidth = recyclerViewWidth - dpItemOffset;
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // The first row has no top gap.
        if (position < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mVerticalDivider;
        }

        if (position % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = offsetWidth;
            mNeedLeftSpacing = true;
        } else if ((position + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = offsetWidth;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mHorizontalDivider - offsetWidth;
            // This is the second-to-last column, which follows the first column directly, as in a
            // 3-column grid.
            if ((position + 2) % mGridSize == 0) {
                outRect.right = mHorizontalDivider - offsetWidth;
            } else {
                outRect.right = mHorizontalDivider / 2;
            }
        } else if ((position + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mHorizontalDivider / 2;
            outRect.right = mHorizontalDivider - offsetWidth;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mHorizontalDivider / 2;
            outRect.right = mHorizontalDivider / 2;
        }
        outRect.bottom = 0;
    }
}
