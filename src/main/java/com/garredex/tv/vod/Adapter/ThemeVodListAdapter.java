/*
 * Binds a list of themes in which each row shows the theme name and a horizontal nested list of
 * that theme's videos. The nested list uses ThemeVodListType1Adapter or ThemeVodListType2Adapter,
 * depending on themeType. The caller pages the data by appending batches with addList. The loading
 * footer inherited from BaseRecyclerViewAdapter stays on only while the latest batch held at least
 * 20 themes. Taps that a nested Type2 list reports reach this adapter's OnClickListener together
 * with the theme's themeNo.
 */
package com.garredex.tv.vod.Adapter;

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
import com.garredex.tv.databinding.AdapterThemeVodListBinding;
import com.garredex.tv.network.apidata.ThemeVodData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ThemeVodListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * This holds the caller's list by reference, so getList and addList act on that same list, and
     * getBasicItemCount counts a null list as zero rows.
     */
    private ArrayList<ThemeVodData> mArrData;
    private OnClickListener mOnClickListener;
    /**
     * This is decided by the size of the most recent batch only, never by the total row count.
     */
    private boolean mUseFooter = false;

    /**
     * The themeNo is the one belonging to the theme row whose nested list produced the tap.
     */
    public interface OnClickListener {
        void onItemClick(VodData item, String themeNo);
    }

    public ThemeVodListAdapter(Context context, RequestManager requestManager, ArrayList<ThemeVodData> arrData, OnClickListener onClickListener) {
        this.mContext = context;
        this.mRequestManager = requestManager;
        this.mArrData = arrData;
        this.mOnClickListener = onClickListener;
        // A first page of 20 or more themes starts with the loading footer shown, and one of 19 or
        // fewer starts without it.
        if (arrData.size() >= 20) {
            mUseFooter = true;
        }
    }

    public ArrayList<ThemeVodData> getList() {
        return mArrData;
    }

    /**
     * This appends to the existing list, creating it first if it is null. The footer follows only
     * this batch, so adding 20 themes to 40 keeps it, while then adding 7 hides it even though the
     * total is 67.
     */
    public void addList(ArrayList<ThemeVodData> arrAddData) {
        if (mArrData == null) {
            mArrData = new ArrayList<>();
        }
        mArrData.addAll(arrAddData);

        if (arrAddData.size() >= 20) {
            mUseFooter = true;
        } else {
            mUseFooter = false;
        }
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        return mUseFooter;
    }

    @Override
    public int getBasicItemCount() {
        if (mArrData != null) {
            return mArrData.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // all basic items share a single view type
        return 2147483645;
    }

    /**
     * This returns null because useHeader reports that this adapter has no header row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterThemeVodListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_theme_vod_list, parent, false);
        return new ListViewHoler(itemBinding);
    }


    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterThemeVodListBinding mBinding;

        public ListViewHoler(AdapterThemeVodListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * The footer row is the shared loading holder, and it carries no data of its own.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterListLoadingHolderBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(itemBinding);
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast before the null check, so any other holder type fails at the cast.
        ListViewHoler holer = (ListViewHoler) holder;
        if (holer != null) {
            ThemeVodData item = mArrData.get(position);
            holer.mBinding.txtThemeTitle.setText(item.themeName);
            // themeType must not be null. "1" builds a Type1 row without a count. Any other value
            // builds a Type2 row and shows the item count, so 5 items gives "(5)". An empty item
            // list clears the nested list.
            ((ListViewHoler) holer).mBinding.listEachTheme.setAdapter(null);
            if (item.themeType.equals("1")) {
                ((ListViewHoler) holer).mBinding.txtThemeCount.setText("");
                if (item.eachThemeVodList.size() > 0) {
                    // A new horizontal layout manager is set on every bind, so the nested videos
                    // scroll sideways inside the row.
                    holer.mBinding.listEachTheme.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // The wrapper adds the theme's themeNo to any callback raised by the nested
                    // adapter.
                    holer.mBinding.listEachTheme.setAdapter(new ThemeVodListType1Adapter(mContext, mRequestManager, item.eachThemeVodList, new ThemeVodListType1Adapter.OnClickListener() {
                        @Override
                        public void onItemClick(VodData eachitem) {
                            if (mOnClickListener != null) {
                                mOnClickListener.onItemClick(eachitem, item.themeNo);
                            }
                        }
                    }));
                }
            } else {
                int count = item.eachThemeVodList.size();
                holer.mBinding.txtThemeCount.setText("(" + count + ")");
                // Zero videos still shows "(0)" but leaves the nested list with no adapter.
                if (count > 0) {
                    holer.mBinding.listEachTheme.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // The captured item is the theme bound at this moment, so a tap on a video
                    // reports that theme's themeNo to the outer listener.
                    holer.mBinding.listEachTheme.setAdapter(new ThemeVodListType2Adapter(mContext, mRequestManager, item.eachThemeVodList, new ThemeVodListType2Adapter.OnClickListener() {
                        @Override
                        public void onItemClick(VodData eachitem) {
                            if (mOnClickListener != null) {
                                mOnClickListener.onItemClick(eachitem, item.themeNo);
                            }
                        }
                    }));
                }
            }
        }
    }

    /**
     * The loading footer has nothing to bind.
     */
    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

}
