/*
 * Shows a vertical list of clip groups, where each row has an episode title and a nested
 * horizontal list of that group's clips built with ProgramHorizontalClipListAdapter.
 * BaseRecyclerViewAdapter drives it through the count, header/footer flags and create/bind hooks
 * overridden here. No header is used. A loading footer is shown while the most recent batch was a
 * full page of 20. The caller supplies the first page to the constructor and appends later pages
 * with addList. Both work on the same caller-owned list that getList returns.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.AdapterProgramClipListBinding;
import com.garredex.tv.network.apidata.ProgramClipData;

import java.util.ArrayList;

public class ProgramHomeClipListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Recomputed in the constructor and on every addList from the size of the latest batch alone,
     * not the total size.
     */
    private boolean mUseFooter = false;

    private final Context mContext;
    private final RequestManager mRequestManager;

    /**
     * The caller's list itself, not a copy, so appends through addList are visible to anyone
     * holding the result of getList.
     */
    private ArrayList<ProgramClipData> mArrData;

    /**
     * Calls data.size() directly, so data must be non-null here even though later methods tolerate
     * a null list.
     */
    public ProgramHomeClipListAdapter(Context context, RequestManager requestManager, ArrayList<ProgramClipData> data) {
        mContext =  context;
        mArrData = data;
        mRequestManager = requestManager;
        // a full page of 20 items means more may follow
        if(data.size() >= 20) {
            mUseFooter = true;
        } else {
            mUseFooter = false;
        }
    }

    public ArrayList<ProgramClipData> getList() {
        return mArrData;
    }

    /**
     * Appends in place and sets the footer from this batch only: with batches of 20 then 7, the
     * footer is on after the first and off after the second. An empty batch also turns it off.
     * data must be non-null.
     */
    public void addList(ArrayList<ProgramClipData> data) {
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
        // Counts only data rows; the footer row is controlled separately through useFooter.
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
        AdapterProgramClipListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_clip_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        // useHeader always returns false, and this hook returns null.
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
        // The same constant for every position, so all clip rows share one view type and their
        // holders can be recycled for one another.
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

        ProgramClipData item = mArrData.get(position);

        // Alternates the row colour by parity: rows 0 and 2 get color_ffffff, and rows 1 and 3 get
        // color_f5f5f5.
        if (position % 2 == 0) {
            holer.mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        } else {
            holer.mBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        }

        holer.mBinding.txtTitle.setText(item.episodeTitle);

        // A new layout manager and inner adapter are made on every bind, so a recycled row starts
        // fresh with this item's eachVodList rather than keeping the previous row's nested list.
        holer.mBinding.listTheme.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holer.mBinding.listTheme.setAdapter(new ProgramHorizontalClipListAdapter(mContext, mRequestManager, item.eachVodList));

        // Spacing rules: the first row hides its top margin, the last row shows both margins, and
        // middle rows show only the top margin. With three items: row 0 shows bottom only, row 1
        // top only, row 2 both. With a single item, position 0 takes the first branch.
        if (position == 0) {
            holer.mBinding.viewTopMargin.setVisibility(View.GONE);
            holer.mBinding.viewBottomMargin.setVisibility(View.VISIBLE);
        } else if (position >= mArrData.size() - 1) {
            holer.mBinding.viewTopMargin.setVisibility(View.VISIBLE);
            holer.mBinding.viewBottomMargin.setVisibility(View.VISIBLE);
        } else {
            holer.mBinding.viewTopMargin.setVisibility(View.VISIBLE);
            holer.mBinding.viewBottomMargin.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the binding so the bind step can reach the row's views directly.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterProgramClipListBinding mBinding;

        public ListViewHoler(AdapterProgramClipListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
