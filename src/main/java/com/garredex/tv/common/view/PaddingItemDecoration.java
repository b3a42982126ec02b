/*
 * Adds extra horizontal space of size before the first item and after the last item of a
 * RecyclerView, and leaves the other items unchanged. With isBouncy false and itemSize 5, position
 * 0 gets left += size and position 4 gets right += size. With isBouncy true, the pair shifts to
 * positions 1 and 5.
 */
package com.garredex.tv.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private boolean isBouncy = false;
    private final int itemSize;

    public PaddingItemDecoration(int size, int itemSize) {
        this.size = size;
        this.itemSize = itemSize;
    }

    public PaddingItemDecoration(int size, int itemSize, boolean isBouncy) {
        this.size = size;
        this.itemSize = itemSize;
        this.isBouncy = isBouncy;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == (isBouncy ? 1 : 0)) {
            outRect.left += size;
        }

        if (parent.getChildAdapterPosition(view) == (isBouncy ? itemSize : itemSize - 1)) {
            outRect.right += size;
        }
    }
}
