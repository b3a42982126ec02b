/*
 * Shows a paged list of news clips as VodData rows on top of BaseRecyclerViewAdapter, to which it
 * reports the item count, a fixed item type and whether a header or footer is used. Each row shows
 * a thumbnail, play time, clip title and program title. Tapping the program title pops the
 * fragment back stack and opens that program's detail, while tapping elsewhere on the row calls
 * the caller's OnClickListener. The footer is a loading row switched by mUseFooter, which the
 * constructor and addList set from the size of the latest batch; callers append later pages
 * through addList.
 */
package com.garredex.tv.clip.adapter;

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
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.AdapterNewsClipListBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class NewsClipListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<VodData> mArrData;
    private OnClickListener mOnClickListener;
    /**
     * True only while the most recent batch held 20 or more items; useFooter returns it.
     */
    private boolean mUseFooter = false;

    private RequestManager mRequestManager;

    public interface OnClickListener {
        void onItemClick(final VodData vodData);
    }

    public ArrayList<VodData> getList() { return mArrData; }

    /**
     * Appends the batch and recomputes the footer flag from this batch alone, not from the total:
     * a 20-item batch sets it true, and a following 7-item batch sets it false. The list is
     * created when it is null, but arrData itself must be non-null. Nothing here notifies the
     * RecyclerView, so the caller has to do that after adding.
     */
    public void addList(ArrayList<VodData> arrData) {
        if (mArrData == null) {
            mArrData = new ArrayList<>();
        }
        mArrData.addAll(arrData);
        mUseFooter = arrData.size() < 20 ? false : true;
    }

    public NewsClipListAdapter(Context ctx, final RequestManager requestManager, ArrayList<VodData> arrData, OnClickListener onClickListener) {
        this.mContext = ctx;
        this.mArrData = arrData;
        this.mOnClickListener = onClickListener;
        // size() is called on arrData, so a non-null list is required; a first batch of 20 or more
        // turns the footer on.
        this.mUseFooter = (arrData.size() < 20) ? false : true;
        this.mRequestManager = requestManager;
    }


    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterNewsClipListBinding mBinding;
        public ListViewHoler(AdapterNewsClipListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterNewsClipListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_news_clip_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);
        return holder;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;
        if (holer != null) {
            VodData data = mArrData.get(position);

            Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, data.imgFileUrl);
            holer.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));

            holer.mBinding.txtTitle.setText(data.vodTitleView);
            holer.mBinding.txtProgramTitle.setText(data.programTitle);

            // Both clickable views store the bound position under the same fixed tag key and read
            // it back on click, so each handler looks up the item for the row it was last bound
            // to.
            holer.mBinding.txtProgramTitle.setTag(0xfffffc18, position);
            holer.mBinding.txtProgramTitle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int nCurPosition = (int)v.getTag(0xfffffc18);
                    // The back stack is popped first, then addProgramDetailView is called with the
                    // programId of the tapped row's item.
                    FragmentStackManager.I.popBackStack();
                    ViewControlManager.I.addProgramDetailView(mArrData.get(nCurPosition).programId);
                }
            });

            holer.mBinding.layoutRoot.setTag(0xfffffc18, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int nCurPosition = (int)v.getTag(0xfffffc18);

                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(mArrData.get(nCurPosition));
                    }
                }
            });
        }
    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as empty, so no basic rows are shown instead of throwing.
        if (mArrData != null) {
            return mArrData.size();
        }
        return 0;
    }

    @Override
    public boolean useHeader() {
        // No header is used, which is why the header create and bind methods below return null and
        // do nothing.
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
        // Reflects the flag set by the constructor or the latest addList call.
        return mUseFooter;
    }

    /**
     * Inflates the shared loading layout into an AdapterListLoadingHolder; onBindFooterView binds
     * nothing to it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // footer is a loading holder
        AdapterListLoadingHolderBinding loadingHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        AdapterListLoadingHolder loadingHolder = new AdapterListLoadingHolder(loadingHolderBinding);
        return loadingHolder;
    }

    /**
     * Because every basic row reports the same type, any ListViewHoler may be recycled into any
     * row, which the cast in onBindBasicItemView relies on.
     */
    @Override
    public int getBasicItemType(int position) {
        // single fixed view type for all basic items
        return 0x7ffffffd;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }
}
