/*
 * Puts an optional header row and an optional footer row around a list of basic items, using two
 * reserved view types to tell them apart. Subclasses say whether each is used and supply creation
 * and binding for all three kinds. getItemViewType maps an adapter position to a kind,
 * onCreateViewHolder dispatches on that type, and onBindViewHolder shifts basic positions back by
 * one when a header is present.
 */
package com.garredex.tv.common.baseAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 헤더 + 기본 아이템 + 푸터 리스트 어댑터.
 * 헤더, 푸터는 view type Integer.MAX_VALUE, Integer.MAX_VALUE - 1 을 쓰므로 기본 아이템 type 은 그보다 작아야 한다.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = Integer.MAX_VALUE;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    // 기본 아이템에는 헤더를 뺀 데이터 위치를 넘긴다
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-derives the kind from the position rather than from the holder, so binding follows
        // the same header/footer rules as getItemViewType.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            // Header and footer binders receive the raw adapter position, not a data index.
            onBindHeaderView(holder, position);
        } else if (viewType == TYPE_FOOTER) {
            onBindFooterView(holder, position);
        } else {
            // Example with a header: adapter position 1 binds data item 0.
            onBindBasicItemView(holder, useHeader() ? position - 1 : position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 basic items with both header and footer gives 5 rows.
        return getBasicItemCount() + (useHeader() ? 1 : 0) + (useFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header, when used, always occupies adapter position 0.
        if (useHeader() && position == 0) {
            return TYPE_HEADER;
        }

        int basicPosition = useHeader() ? position - 1 : position;
        // The footer sits right after the last basic item. With a header and 3 items, position 4
        // gives basicPosition 3, which equals the count, so it is the footer; positions 1 to 3 map
        // to basic items 0 to 2.
        if (useFooter() && basicPosition == getBasicItemCount()) {
            return TYPE_FOOTER;
        }
        return getBasicItemType(basicPosition);
    }

    public abstract boolean useHeader();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderView(RecyclerView.ViewHolder holder, int position);

    public abstract boolean useFooter();

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindFooterView(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    public abstract int getBasicItemCount();

    public abstract int getBasicItemType(int position);
}
