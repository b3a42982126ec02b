/*
 * Shows a list of VodData as news-style rows inside the shared header/footer RecyclerView base:
 * thumbnail, formatted play time, episode title and program title. The list comes in through the
 * constructor and grows page by page through addList. Each batch received decides whether the
 * loading footer is shown. Tapping a row pops the current fragment with FragmentStackManager, then
 * opens a clip or replay detail view through ViewControlManager, chosen by the item's vodType.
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
import com.garredex.tv.databinding.AdapterCommonNewsVodListBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class CommonNewsVodListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<VodData> mArrData;
    /**
     * True when the latest batch (the constructor list or the addList argument) held 20 or more
     * items. The base class reads it through useFooter.
     */
    private boolean mUseFooter = false;
    /**
     * Glide request manager supplied by the host and passed to Util.loadGlideImageList for every
     * thumbnail.
     */
    private RequestManager mRequestManager;

    public interface onClickListener {
        void onItemClick();
    }

    public CommonNewsVodListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData) {
        mContext = context;
        mArrData = arrData;
        // arrData must be non-null here because size() is called on it. For example, 20 items turn
        // the footer on and 19 leave it off.
        if (mArrData.size() >= 20)
            mUseFooter = true;
        else
            mUseFooter = false;

        mRequestManager = requestManager;
    }

    /**
     * Returns the adapter's own list object, so changes the caller makes to it show up in the
     * adapter.
     */
    public ArrayList<VodData> getList() {
        return mArrData;
    }

    public void addList(ArrayList<VodData> arrData) {
        if (mArrData == null)
            mArrData = new ArrayList<>();

        // Appends to the same list the click handlers read from. This method does not notify
        // RecyclerView, so the caller must do that.
        mArrData.addAll(arrData);

        // The footer depends only on this batch. A page of 12 hides it even when the list already
        // holds 40 items.
        if (arrData.size() >= 20)
            mUseFooter = true;
        else
            mUseFooter = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterCommonNewsVodListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_common_news_vod_list, parent, false);
        return new CommonNewsVodListAdapter.ListViewHoler(binding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler mholder = (ListViewHoler) holder;
        if (mholder != null) {
            // The position the base class passes is used directly as the index into mArrData.
            VodData data = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, mholder.mBinding.imgVodThumb, data.imgFileUrl);
            mholder.mBinding.txtVodTime.setText(Util.parseTimeFormat(data.playTime));
            mholder.mBinding.txtVodTitle.setText(data.episodeTitle);

            mholder.mBinding.txtProgramTitle.setText(data.programTitle);
            mholder.mBinding.txtProgramTitle.setTag(-1000, position);

            // The row index is stored on the view under key -1000, so the click handler reads the
            // current position when it runs instead of capturing it.
            mholder.mBinding.layoutMain.setTag(-1000, position);

            mholder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    int index = (int) v.getTag(-1000);

                    // The list screen is popped before the detail view is added.
                    FragmentStackManager.I.popBackStack();

                    // Any vodType other than "CLIP" or "REPLAY" opens no detail view after the
                    // pop.
                    if(mArrData.get(index).vodType.equals("CLIP")) {
                        ViewControlManager.I.addClipDetailView(mArrData.get(index));
                    } else if (mArrData.get(index).vodType.equals("REPLAY")) {
                        ViewControlManager.I.addVodDetailView(mArrData.get(index));
                    }

                }
            });

        }
    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as zero rows.
        int itemCount = 0;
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
        // Follows the size of the latest batch, as set in the constructor and addList.
        return mUseFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer row is a loading holder with nothing to bind.
        AdapterListLoadingHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(binding);
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Keeps the inflated binding so onBindBasicItemView can reach each child view without lookups.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterCommonNewsVodListBinding mBinding;

        public ListViewHoler(AdapterCommonNewsVodListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
