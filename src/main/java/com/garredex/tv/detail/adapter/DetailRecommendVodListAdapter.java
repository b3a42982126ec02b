/*
 * Shows recommended VODs as a paged list: a fixed header, up to five rows per page, and a "more"
 * footer while rows remain hidden. The paging state lives in mPage. getBasicItemCount turns it
 * into a visible row count cached in mItemCount, and as a side effect decides whether the footer
 * is shown. The footer button and setPage change mPage and redraw the list, which makes the base
 * adapter ask for the count again. Row taps and program-title taps are passed, with the tapped
 * VodData, to the OnClickListener given at construction.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterListMoreFooterBinding;
import com.garredex.tv.databinding.AdapterRecommendVodListBinding;
import com.garredex.tv.databinding.AdapterRecommendVodListHeaderBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 상세 - 추천 VOD 목록
 */
public class DetailRecommendVodListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Rows revealed per page; with 12 items, page 1 shows 5, page 2 shows 10 and page 3 shows all
     * 12.
     */
    private final int LIST_PAGE_IN_ITEM_COUNT = 5;
    /**
     * Last computed page * LIST_PAGE_IN_ITEM_COUNT, not capped to the list size;
     * onBindBasicItemView reads it, so it only holds once getBasicItemCount has run.
     */
    private int mItemCount;
    private Context mContext;
    private ArrayList<VodData> mArrData = null;
    private RequestManager mRequestManager;
    /**
     * Holders recorded by the position they were last bound to; a recycled holder can appear under
     * several positions.
     */
    private HashMap<Integer, ListViewHoler> mHolders = null;
    private boolean mUseFooter = true;
    private int mPage = 1;

    private OnClickListener mOnClickListener = null;

    public DetailRecommendVodListAdapter(Context context, Fragment fragment, ArrayList<VodData> arrayList, OnClickListener onClickListener) {
        super();
        mContext = context;
        // Image requests are made through a Glide manager tied to the given context.
        mRequestManager = Glide.with(context);
        mArrData = arrayList;
        mHolders = new HashMap<Integer, ListViewHoler>();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean useHeader() {
        return true;
    }

    @Override
    public boolean useFooter() {
        return mUseFooter;
    }

    public ArrayList<VodData> getList() {
        return mArrData;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        AdapterRecommendVodListHeaderBinding mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_recommend_vod_list_header, parent, false);
        ListViewHeaderHoler mListViewHeaderHoler = new ListViewHeaderHoler(mHeaderBinding);
        return mListViewHeaderHoler;
    }

    @Override
    public int getBasicItemCount() {
        // Derives the shown count from the page and also sets mUseFooter; for example 10 items on
        // page 2 gives 10 >= 10, so the footer is hidden and 10 rows are returned.
        mItemCount = mPage * LIST_PAGE_IN_ITEM_COUNT;
        if (mArrData == null || mItemCount >= mArrData.size()) {
            mUseFooter = false;
        } else {
            mUseFooter = true;
        }

        if (mArrData != null) {
            // Caps the count at the list size, so a last partial page shows only what exists, e.g.
            // 3 items on page 1 returns 3.
            if (mItemCount <= mArrData.size()) {
                return mItemCount;
            } else {
                return mArrData.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every body row returns this same type, so all rows share one holder layout.
        return Integer.MAX_VALUE - 2;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        ListViewFooterHoler mHolder = (ListViewFooterHoler) holder;
        if (mHolder != null) {
            // Each tap reveals the next five rows; the redraw reruns getBasicItemCount, which
            // hides the footer once the list is fully shown.
            mHolder.mBinding.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPage++;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterListMoreFooterBinding mGridMoreFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_list_more_footer, parent, false);
        ListViewFooterHoler mListViewFooterHoler = new ListViewFooterHoler(mGridMoreFooterBinding);
        return mListViewFooterHoler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterRecommendVodListBinding mGridLowerMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_recommend_vod_list, parent, false);
        ListViewHoler mListViewHoler = new ListViewHoler(mGridLowerMenuBinding);
        return mListViewHoler;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler mHolder = (ListViewHoler) holder;
        if (mHolder != null) {
            // The first row gets a 12dp top padding instead of 15dp, to sit closer to the header.
            if (position == 0) {
                mHolder.mBinding.layoutMain.setPadding((int)Util.convertDpToPx(mContext,15),(int)Util.convertDpToPx(mContext,12),(int)Util.convertDpToPx(mContext,15),(int)Util.convertDpToPx(mContext,15));
            }else{
                mHolder.mBinding.layoutMain.setPadding((int)Util.convertDpToPx(mContext,15),(int)Util.convertDpToPx(mContext,15),(int)Util.convertDpToPx(mContext,15),(int)Util.convertDpToPx(mContext,15));
            }
            VodData mVodData = mArrData.get(position);

            // The position is stored on the view and read back when tapped, so a recycled view
            // reports the position it was last bound to, not the one it had when the listener was
            // made.
            mHolder.mBinding.layoutMain.setTag(-1000, position);
            mHolder.mBinding.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(-1000);
                    if (mOnClickListener != null)
                        mOnClickListener.OnItemClick(mArrData.get(position));
                }
            });

            mHolder.mBinding.txtProgramTitle.setTag(-1000, position);
            mHolder.mBinding.txtProgramTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(-1000);
                    if (mOnClickListener != null)
                        mOnClickListener.OnProgramName(mArrData.get(position));
                }
            });


            Util.loadGlideImageList(mContext, mRequestManager, mHolder.mBinding.imgVodThumb, mVodData.imgFileUrl);
            mHolder.mBinding.txtVodTime.setText(Util.parseTimeFormat(mVodData.playTime));
            mHolder.mBinding.txtVodTitle.setText(mVodData.vodTitleView);
            mHolder.mBinding.txtProgramTitle.setText(mVodData.programTitle);

            // Hides the divider on the last shown row, for example from position 9 on page 2, or
            // from position 2 when only three items exist.
            if(Math.min(mItemCount, mArrData.size())-1 <= position ){
                mHolder.mBinding.lineBottom.setVisibility(View.GONE);
            }else{
                mHolder.mBinding.lineBottom.setVisibility(View.VISIBLE);
            }

        }
        // Runs even when the cast holder is null, storing null for that position.
        mHolders.put(position, mHolder);
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterRecommendVodListBinding mBinding;

        public ListViewHoler(AdapterRecommendVodListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }
    }

    public class ListViewHeaderHoler extends RecyclerView.ViewHolder {
        public AdapterRecommendVodListHeaderBinding mBinding;

        public ListViewHeaderHoler(AdapterRecommendVodListHeaderBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }
    }

    public class ListViewFooterHoler extends RecyclerView.ViewHolder {
        public AdapterListMoreFooterBinding mBinding;

        public ListViewFooterHoler(AdapterListMoreFooterBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }
    }

    /**
     * The value holds only until the next getBasicItemCount call, which recomputes mUseFooter from
     * the page and list size.
     */
    public void setUseFooter(boolean useFooter){
        mUseFooter = useFooter;
    }

    /**
     * Replaces the current page rather than adding to it; page 1 falls back to the first five
     * rows.
     */
    public void setPage(int page) { // 페이지 변경
        mPage = page;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void OnItemClick(VodData data);
        void OnProgramName(VodData data);
    }
}
