/*
 * Adapts a paged list of events to RecyclerView through BaseRecyclerViewAdapter, which calls the
 * overridden hooks for basic rows, an optional header and an optional footer. Each row shows a
 * thumbnail, a status badge chosen from evtStatus, the title and an end-date label. A tap passes
 * the row's EventHomeListData to the caller's OnClickListener. A loading footer appears only when
 * the latest batch given to the constructor or addList held at least 15 items.
 */
package com.garredex.tv.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterEventHomeListBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.network.apidata.EventHomeListData;

import java.util.ArrayList;
import java.util.HashMap;

public class EventHomeListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Maps each adapter position to the holder most recently bound there; each later bind at that
     * position replaces the entry.
     */
    private HashMap<Integer, ListViewHolder> mHolders = null;
    private final Context mContext;
    private ArrayList<EventHomeListData> mArrData;
    private OnClickListener mOnClickListener = null;

    private boolean mUseFooter = false;

    /**
     * arrData must not be null, because its size is read here without a check. For example, 15
     * items turns the footer on and 14 leaves it off.
     */
    public EventHomeListAdapter(Context context, ArrayList<EventHomeListData> arrData, OnClickListener onClickListener) {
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

    public ArrayList<EventHomeListData> getList() {
        return mArrData;
    }

    /**
     * Appends another page of results. The footer flag follows the size of this batch, not the
     * total: with 30 rows already present, adding 7 sets the flag to false and hides the footer.
     * Nothing here notifies the adapter, so the caller must trigger the redraw.
     */
    public void addList(ArrayList<EventHomeListData> arrData) {
        if (mArrData == null) mArrData = new ArrayList<EventHomeListData>();
        mArrData.addAll(arrData);

        //15개씩 호출
        if (arrData.size() >= 15)
            mUseFooter = true;
        else
            mUseFooter = false;
    }
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterEventHomeListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_event_home_list, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;
        if (viewHolder != null) {
            EventHomeListData data = mArrData.get(position);
            // The row's position is stored on the view under key -1000 and read back on click. The
            // click therefore uses the index from the latest bind of that view.
            viewHolder.mBinding.layoutRoot.setTag(-1000, position);
            viewHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);
                    if (mOnClickListener != null) mOnClickListener.onItemClick(mArrData.get(position));
                }
            });

            // evtStatus picks the badge. "1", "2" and "3" each load the thumbnail plus their own
            // badge drawable. Any other value loads neither image, so the views keep whatever the
            // recycled holder last showed.
            if (data.evtStatus.equals("1")) {
                Glide.with(mContext).load(data.imgUrl).into(viewHolder.mBinding.imgEventThumb);
                Glide.with(mContext).load(R.drawable.ic_ongoing).into(viewHolder.mBinding.imgEventTag);
            }else if(data.evtStatus.equals("2")) {
                Glide.with(mContext).load(data.imgUrl).into(viewHolder.mBinding.imgEventThumb);
                Glide.with(mContext).load(R.drawable.win_icon).into(viewHolder.mBinding.imgEventTag);
            }else if(data.evtStatus.equals("3")){
                Glide.with(mContext).load(data.imgUrl).into(viewHolder.mBinding.imgEventThumb);
                Glide.with(mContext).load(R.drawable.end_icon).into(viewHolder.mBinding.imgEventTag);
            }

            viewHolder.mBinding.txtTitle.setText(data.evtNm);

            // An empty end date shows the fixed label "상시". A non-empty value is shown with "까지"
            // appended, so "X" becomes "X까지".
            String temp = data.evtEdate;

            String date = "";
            if(temp.equals("")){
                date = "상시";
            }else {
                date = temp+"까지";
            }

            viewHolder.mBinding.txtDate.setText(date);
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
        // Every data row reports the same fixed view type, so all rows share one holder layout.
        return 2147483645;
    }

    @Override
    public boolean useHeader() {
        // With the header turned off, the null-returning header hooks below are not expected to be
        // used.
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
        // Reports the flag that the constructor and addList last set from their batch size.
        return mUseFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterListLoadingHolderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        // The footer is the shared loading holder, and onBindFooterView leaves it exactly as
        // inflated.
        return new AdapterListLoadingHolder(binding);
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    public interface OnClickListener {
        void onItemClick(EventHomeListData data);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterEventHomeListBinding mBinding;

        public ListViewHolder(@NonNull AdapterEventHomeListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
