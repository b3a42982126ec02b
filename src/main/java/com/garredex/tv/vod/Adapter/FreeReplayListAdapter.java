/*
 * Shows free replay VodData items as rows in the shared header/footer RecyclerView base:
 * thumbnail, formatted play time, display title and program title. The constructor and addList
 * supply the data. The size of each batch received decides whether a loading footer is shown.
 * Tapping the program title pops the current fragment and opens that program's detail view.
 * Tapping elsewhere on the row pops the fragment and always opens the replay detail view, whatever
 * the item's vodType.
 */
package com.garredex.tv.vod.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterFreeReplayListBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class FreeReplayListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<VodData> mArrData;
    /**
     * True when the latest batch held 20 or more items. It is returned from useFooter.
     */
    private boolean mUseFooter = false;
    /**
     * Glide request manager from the host, used for each thumbnail.
     */
    private RequestManager mRequestManager;

    public FreeReplayListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData) {
        mContext = context;
        mArrData = arrData;
        // arrData must not be null here because size() is called on it. For example, 30 items
        // switch the footer on and 0 items leave it off.
        if (mArrData.size() >= 20)
            mUseFooter = true;
        else
            mUseFooter = false;

        this.mRequestManager = requestManager;
    }

    /**
     * Returns the adapter's own list object, which the adapter keeps using.
     */
    public ArrayList<VodData> getList() {
        return mArrData;
    }

    public void addList(ArrayList<VodData> arrData) {
        if (mArrData == null)
            mArrData = new ArrayList<>();

        // Appends to the list both click handlers read from. RecyclerView is not notified here, so
        // the caller must do it.
        mArrData.addAll(arrData);

        // Only this batch counts. A short last page, say 7 items, removes the footer even though
        // earlier pages were full.
        if (arrData.size() >= 20)
            mUseFooter = true;
        else
            mUseFooter = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterFreeReplayListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_free_replay_list, parent, false);
        return new FreeReplayListAdapter.ListViewHolder(binding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        ListViewHolder mHolder = (ListViewHolder) holder;
        if (mHolder != null) {
            // The position passed by the base class is used as the index into mArrData.
            VodData data = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, mHolder.mBinding.imgThumb, data.imgFileUrl);
            mHolder.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));
            mHolder.mBinding.txtEpisodeTitle.setText(data.vodTitleView);
            mHolder.mBinding.txtProgramTitle.setText(data.programTitle);
            // The row index is kept on the view under key -1000. The handler reads it at click
            // time rather than capturing the position parameter.
            mHolder.mBinding.txtProgramTitle.setTag(-1000, position);

            mHolder.mBinding.txtProgramTitle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    int index = (int) v.getTag(-1000);

                    FragmentStackManager.I.popBackStack();
                    // Only programId is passed on, after the current fragment has been popped.
                    ViewControlManager.I.addProgramDetailView(mArrData.get(index).programId);
                }
            });

            // The root view carries its own copy of the position under the same key for the row
            // handler.
            mHolder.mBinding.layoutRoot.setTag(-1000, position);

            mHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    int index = (int) v.getTag(-1000);

                    FragmentStackManager.I.popBackStack();
                    // Unlike the other list adapters, vodType is not checked here, so every row
                    // opens the replay detail view.
                    ViewControlManager.I.addVodDetailView(mArrData.get(index));
                }
            });
        }
    }

    @Override
    public int getBasicItemCount() {
        int itemCount = 0;
        // A null list reports zero rows.
        if (mArrData != null) {
            itemCount = mArrData.size();
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    @Override
    public int getBasicItemType(int position) {
        // Every basic row returns the same type, so all rows share one holder layout.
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
        // Follows the size of the latest batch.
        return mUseFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is a loading row with no binding work.
        AdapterListLoadingHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(binding);
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Keeps the inflated binding so child views are reached without lookups.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterFreeReplayListBinding mBinding;

        public ListViewHolder(AdapterFreeReplayListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
