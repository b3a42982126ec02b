/*
 * Adapts a paged list of winner announcements to RecyclerView through BaseRecyclerViewAdapter's
 * hooks for basic rows, header and footer. Each row shows only winTitle, and a tap hands the row's
 * EventWinnerListData to the caller's OnClickListener. No header is used. A loading footer appears
 * only when the most recent batch given to the constructor or addList held 15 or more items, so a
 * short batch removes the footer.
 */
package com.garredex.tv.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterEventWinnerListBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.network.apidata.EventWinnerListData;

import java.util.ArrayList;
import java.util.HashMap;

public class EventWinnerListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Maps each adapter position to the holder most recently bound there; each later bind at that
     * position replaces the entry.
     */
    private HashMap<Integer, ListViewHolder> mHolders = null;
    private Context mContext;
    private ArrayList<EventWinnerListData> mArrData;
    private OnClickListener mOnClickListener = null;

    private boolean mUseFooter = false;


    /**
     * arrData must not be null, because its size is read without a check. A first batch of 15
     * shows the footer and a batch of 14 does not.
     */
    public EventWinnerListAdapter(Context context, ArrayList<EventWinnerListData> arrData, OnClickListener onClickListener) {
        mContext = context;
        mArrData = arrData;
        mHolders = new HashMap<>();
        mOnClickListener = onClickListener;

        //15개씩 호출
        if (mArrData.size() >= 15)
            mUseFooter = true;
        else
            mUseFooter = false;
    }

    public ArrayList<EventWinnerListData> getList() {
        return mArrData;
    }

    /**
     * Appends another page. The footer flag follows the size of this batch rather than the total:
     * 20 existing rows plus a batch of 15 keeps the footer, while a following batch of 3 turns it
     * off. The caller must notify the adapter afterwards.
     */
    public void addList(ArrayList<EventWinnerListData> arrData) {
        if (mArrData == null) mArrData = new ArrayList<EventWinnerListData>();
        mArrData.addAll(arrData);

        //15개씩 호출
        if (arrData.size() >= 15)
            mUseFooter = true;
        else
            mUseFooter = false;
    }
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterEventWinnerListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_event_winner_list, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;
        if (viewHolder != null) {
            EventWinnerListData data = mArrData.get(position);
            // The position is stored on the row view under key -1000 and read back on click, so
            // the click looks up the entry from this view's latest bind.
            viewHolder.mBinding.layoutRoot.setTag(-1000, position);
            viewHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);
                    if (mOnClickListener != null) mOnClickListener.onItemClick(mArrData.get(position));
                }
            });

            // Only the title is bound. Any other views in the row layout keep their inflated
            // state.
            viewHolder.mBinding.txtTitle.setText(data.winTitle);
        }
        mHolders.put(position, viewHolder);
    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as zero data rows.
        if (mArrData != null) {
            return mArrData.size();
        }
        return 0;
    }

    @Override
    public int getBasicItemType(int position) {
        // All data rows report one fixed view type, so they share a single holder layout.
        return 2147483645;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useFooter() {
        // Reports the flag last set from a batch size by the constructor or addList.
        return mUseFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterListLoadingHolderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        // The footer is the shared loading holder, and onBindFooterView leaves it unchanged.
        return new AdapterListLoadingHolder(binding);
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Callback receives the data item of the tapped row rather than its position.
     */
    public interface OnClickListener {
        void onItemClick(EventWinnerListData data);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterEventWinnerListBinding mBinding;

        public ListViewHolder(@NonNull AdapterEventWinnerListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
