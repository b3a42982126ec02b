/*
 * Shows a paged vertical list of replay videos, each with a thumbnail, play time, title, broadcast
 * date and episode text. A tap passes that VodData to the caller's OnClickListener. Paging follows
 * the full-page-of-20 rule: the constructor takes the first page, addList appends later ones, and
 * the footer stays on while the latest batch had 20 or more items. The list is the caller's own,
 * and getList returns it.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.AdapterProgramReplayListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramHomeReplayListAdapter extends BaseRecyclerViewAdapter {
    private boolean mUseFooter = false;

    private final Context mContext;
    private RequestManager mRequestManager;
    private ArrayList<VodData> mArrData;

    /**
     * May be null; the click handler checks it before calling.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void OnItemClick(VodData data);
    }

    /**
     * data must be non-null, because its size decides whether the loading footer starts out shown.
     */
    public ProgramHomeReplayListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> data, OnClickListener onClickListener) {
        mContext =  context;
        mArrData = data;
        mOnClickListener = onClickListener;
        // a full page of 20 items means more may follow
        if(data.size() >= 20) {
            mUseFooter = true;
        } else {
            mUseFooter = false;
        }
        mRequestManager = requestManager;
    }

    /**
     * Appends in place. The footer follows only this batch's size: a batch of 20 keeps it on,
     * while 7 or an empty batch turns it off. data must be non-null.
     */
    public void addList(ArrayList<VodData> data) {
        if(mArrData == null) {
            mArrData = new ArrayList<>();
        }

        mArrData.addAll(data);

        if(data.size() >= 20) {
            mUseFooter = true;
        } else {
            mUseFooter = false;
        }
    }

    @Override
    public int getBasicItemCount() {
        return (mArrData != null) ? mArrData.size() : 0;
    }

    @Override
    public boolean useFooter() {
        return mUseFooter;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterProgramReplayListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_replay_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterListLoadingHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(binding);
    }

    @Override
    public int getBasicItemType(int position) {
        // One constant for every position, so all replay rows share a single view type.
        return 2147483645;
    }

    @Override
    public void onBindHeaderView(@NonNull RecyclerView.ViewHolder holder, int position) { }

    @Override
    public void onBindFooterView(@NonNull RecyclerView.ViewHolder holder, int position) { }

    @Override
    public void onBindBasicItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer == null)
            return;

        VodData item = mArrData.get(position);

        // The thumbnail load goes through Util with the caller's RequestManager and the item's
        // imgFileUrl.
        Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, item.imgFileUrl);

        // Util.parseTimeFormat turns the raw playTime into the text shown on the thumbnail.
        holer.mBinding.txtTime.setText(Util.parseTimeFormat(item.playTime));
        holer.mBinding.txtTitle.setText(item.vodTitleView);
        holer.mBinding.txtDate.setText(item.broadcastDate);

        holer.mBinding.txtContents.setText(item.episodeContents);

        // The bound position is stored on the root under key -1000. The click handler reads that
        // tag back instead of relying on the holder, and each bind replaces both the tag and the
        // listener.
        holer.mBinding.layoutRoot.setTag(-1000, position);
        holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int index = (int) v.getTag(-1000);
                if(mOnClickListener != null) {
                    // Looks the item up in mArrData at tap time using the tag, so it reports
                    // whatever entry is at that index then.
                    mOnClickListener.OnItemClick(mArrData.get(index));
                }
            }
        });

        // programId must be non-null. The episode text is hidden for these two ids and shown for
        // every other id. Both branches are needed because recycled holders keep the visibility
        // from their previous row.
        if(item.programId.equals("PR10000403") || item.programId.equals("PR10010301")) {
            holer.mBinding.txtContents.setVisibility(View.GONE);
        } else {
            holer.mBinding.txtContents.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<VodData> getList() {
        return mArrData;
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterProgramReplayListBinding mBinding;

        public ListViewHoler(AdapterProgramReplayListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
