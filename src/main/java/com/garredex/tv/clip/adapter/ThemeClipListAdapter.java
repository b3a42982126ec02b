/*
 * Shows a paged vertical list of themes; each row holds a theme title, its clip count in
 * parentheses and a nested horizontal RecyclerView of that theme's clips backed by
 * EachThemeClipListAdapter. A tap on a nested clip comes back through that adapter's listener and
 * is forwarded to this adapter's OnClickListener together with the row's themeSeq. Paging goes
 * through BaseRecyclerViewAdapter with a loading footer that the constructor and addList switch on
 * when the latest batch holds 20 or more themes.
 */
package com.garredex.tv.clip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.AdapterThemeClipListBinding;
import com.garredex.tv.network.apidata.ThemeClipData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ThemeClipListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<ThemeClipData> mArrData;
    private OnClickListener mOnClickListener;
    private boolean mUseFooter = false;

    private RequestManager mRequestManager;

    public interface OnClickListener {
        /**
         * Receives the tapped clip and the themeSeq of the theme row it was shown in.
         */
        void onItemClick(final VodData itemClickData, String themeSeq);
    }

    public ArrayList<ThemeClipData> getList() { return mArrData; }

    /**
     * Appends the batch and sets the footer flag from this batch alone: 20 themes turn it on, a
     * later batch of 12 turns it off. A null list is created here, but arrData must be non-null,
     * and the RecyclerView is not notified.
     */
    public void addList(ArrayList<ThemeClipData> arrData) {
        if (mArrData == null) {
            mArrData = new ArrayList<>();
        }
        mArrData.addAll(arrData);
        mUseFooter = arrData.size() < 20 ? false : true;
    }

    public ThemeClipListAdapter(Context ctx, final RequestManager requestManager, ArrayList<ThemeClipData> arrData, OnClickListener onClickListener) {
        this.mContext = ctx;
        this.mArrData = arrData;
        this.mOnClickListener = onClickListener;
        // size() is called on arrData, so a non-null list is required.
        this.mUseFooter = (arrData.size() < 20) ? false : true;
        this.mRequestManager = requestManager;
    }


    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterThemeClipListBinding mBinding;
        public ListViewHoler(AdapterThemeClipListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterThemeClipListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_theme_clip_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);
        return holder;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;
        if (holer != null) {
            ThemeClipData data = mArrData.get(position);

            holer.mBinding.txtThemeTitle.setText(data.themeTitle);
            // The count comes from clipVodCnt, not from the size of eachThemeVodList, so a count
            // of 8 shows as (8) whatever the nested list holds.
            holer.mBinding.txtThemeCount.setText("(" + data.clipVodCnt + ")");

            // A new layout manager and a new nested adapter are built on every bind, so a recycled
            // row replaces the previous theme's nested list entirely and starts it afresh.
            holer.mBinding.listEachTheme.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            EachThemeClipListAdapter adapter_each_theme = new EachThemeClipListAdapter(mContext, mRequestManager, data.eachThemeVodList, new EachThemeClipListAdapter.OnClickListener() {
                @Override
                public void onItemClick(VodData vodData) {
                    if (mOnClickListener != null) {
                        // data is the local captured in this bind, so the themeSeq sent belongs to
                        // the theme whose nested list was tapped.
                        mOnClickListener.onItemClick(vodData, data.themeSeq);
                    }
                }
            });
            holer.mBinding.listEachTheme.setAdapter(adapter_each_theme);
        }
    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as empty, so no theme rows are shown instead of throwing.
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
     * Every theme row reports the same type, so any ListViewHoler may be recycled into any row,
     * which the cast in onBindBasicItemView relies on.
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
