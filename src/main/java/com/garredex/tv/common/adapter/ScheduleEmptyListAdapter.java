/*
 * Shows a single placeholder row in a RecyclerView, inflated through data binding, whose time line
 * view is shown or removed according to the flag given at construction.
 */
package com.garredex.tv.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.databinding.AdapterScheduleEmptyListBinding;

public class ScheduleEmptyListAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public boolean mUseTimeLine;

    public ScheduleEmptyListHolder mHolder = null;

    /**
     * The flag is read only when the row is bound, so changing the field later takes effect on the
     * next bind.
     */
    public ScheduleEmptyListAdapter(boolean useTimeLine) {
        mUseTimeLine = useTimeLine;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScheduleEmptyListHolder((AdapterScheduleEmptyListBinding) DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.adapter_schedule_empty_list,
                viewGroup,
                false
        ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps a reference to the most recently bound holder in a public field.
        mHolder = (ScheduleEmptyListHolder) holder;
        if ( mHolder == null )
            return;

        if (mUseTimeLine) {
            mHolder.mBinding.timeLine.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden time line takes no layout space.
            mHolder.mBinding.timeLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever data the screen has.
        return 1;
    }

    /**
     * Holds the binding so onBindViewHolder can reach the time line view directly.
     */
    public class ScheduleEmptyListHolder extends RecyclerView.ViewHolder {
        AdapterScheduleEmptyListBinding mBinding;

        public ScheduleEmptyListHolder(AdapterScheduleEmptyListBinding itemBinding) {
            super(itemBinding.getRoot());
            mBinding = itemBinding;
        }
    }
}
