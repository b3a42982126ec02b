/*
 * Shows the fixed tab labels of the event screen in a RecyclerView and tracks which tab is
 * selected. The selected tab gets one text colour with its bottom line visible; every other tab
 * gets another colour with the line hidden. A tap reports its position to OnItemClickListener and
 * then selects that tab. The owner can also select a tab directly through setSelectedPosition.
 * Both paths call notifyDataSetChanged, so all tabs are rebound and the highlight moves.
 */
package com.garredex.tv.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterEventTabListBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class EventTabListAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * There are two fixed labels. Positions 0 and 1 here line up with the pages the owning screen
     * shows at the same positions, and this list's size drives getItemCount.
     */
    private final ArrayList<String> mArrayData = new ArrayList<>(Arrays.asList("이벤트목록", "당첨자발표"));
    private int mSelectedPosition;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * selectedPosition is not range-checked; a value outside 0 to 1 leaves every tab
     * unhighlighted.
     */
    public EventTabListAdapter(Context context, int selectedPosition, OnItemClickListener onItemClickListener) {
        mContext = context;
        mSelectedPosition = selectedPosition;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (mArrayData != null ) return mArrayData.size();
        else return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterEventTabListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_event_tab_list, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;

        if (viewHolder != null) {
            if (mSelectedPosition == position) {
                viewHolder.mBinding.txtTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_bb50ff));
                viewHolder.mBinding.lineBottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mBinding.txtTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                viewHolder.mBinding.lineBottom.setVisibility(View.INVISIBLE);
            }

            viewHolder.mBinding.txtTabName.setText(mArrayData.get(position));
            // The listener captures this bind's position. Every selection change rebinds all rows,
            // so each captured value stays current for the fixed items.
            viewHolder.mBinding.layoutItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(mOnItemClickListener != null) {
                        // The callback runs before the local selection changes. In EventFragment
                        // it switches the pager, whose onPageSelected calls setSelectedPosition
                        // with this same position.
                        mOnItemClickListener.OnItemClick(position);
                    }
                    mSelectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    //현재 선택된 탭 인덱스 변경
    public void setSelectedPosition(int selectedPosition) {
        // There is no check for an unchanged value, so every call rebinds all tabs.
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        AdapterEventTabListBinding mBinding;

        public ListViewHolder(@NonNull AdapterEventTabListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
