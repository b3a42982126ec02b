/*
 * Shows a list of VodData as rows inside the shared header/footer RecyclerView base: thumbnail,
 * formatted play time, display title and program title. The list comes in through the constructor
 * and grows through addList. The size of the latest batch decides whether a loading footer follows
 * the rows. Each row has two tap targets. The program title pops the current fragment and opens
 * that program's detail view. The rest of the row pops the fragment and opens a clip or replay
 * detail view, chosen by vodType.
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
import com.garredex.tv.databinding.AdapterCommonVodListBinding;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class CommonVodListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<VodData> mArrData;
    /**
     * True when the latest batch held 20 or more items. The base class reads it through useFooter
     * to add the loading row.
     */
    private boolean mUseFooter = false;
    /**
     * Glide request manager from the host, used for every thumbnail load.
     */
    private RequestManager mRequestManager;

    public interface onClickListener {
        void onItemClick();
    }

    public CommonVodListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData) {
        mContext = context;
        mArrData = arrData;
        // arrData must be non-null because size() is called on it. A first page of 25 shows the
        // footer, and one of 8 does not.
        if (mArrData.size() >= 20)
            mUseFooter = true;
        else
            mUseFooter = false;

        mRequestManager = requestManager;
    }

    /**
     * Returns the adapter's own list object, not a copy.
     */
    public ArrayList<VodData> getList() {
        return mArrData;
    }

    public void addList(ArrayList<VodData> arrData) {
        if (mArrData == null)
            mArrData = new ArrayList<>();

        // Adds to the list the click handlers index into. Nothing here notifies RecyclerView, so
        // the caller must.
        mArrData.addAll(arrData);

        // Only this batch counts. After 20 + 20 + 5 items the footer is off, because the last page
        // had 5.
        if (arrData.size() >= 20)
            mUseFooter = true;
        else
            mUseFooter = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterCommonVodListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_common_vod_list, parent, false);
        return new CommonVodListAdapter.ListViewHoler(binding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler mholder = (ListViewHoler) holder;
        if (mholder != null) {
            // The base class position indexes mArrData directly.
            VodData data = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, mholder.mBinding.imgVodThumb, data.imgFileUrl);
            mholder.mBinding.txtVodTime.setText(Util.parseTimeFormat(data.playTime));
            // The title comes from vodTitleView, not from episodeTitle.
            mholder.mBinding.txtVodTitle.setText(data.vodTitleView);

            mholder.mBinding.txtProgramTitle.setText(data.programTitle);
            // The position is stored under key -1000 so the program-title handler reads the row
            // index at click time.
            mholder.mBinding.txtProgramTitle.setTag(-1000, position);

            mholder.mBinding.txtProgramTitle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    int index = (int) v.getTag(-1000);

                    FragmentStackManager.I.popBackStack();
                    // Only the programId is handed on. The program detail view is opened after the
                    // current fragment is popped.
                    ViewControlManager.I.addProgramDetailView(mArrData.get(index).programId);
                }
            });


            // The row root gets its own copy of the position under the same key, read by the row
            // handler below.
            mholder.mBinding.layoutMain.setTag(-1000, position);

            mholder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    int index = (int) v.getTag(-1000);

                    FragmentStackManager.I.popBackStack();

                    // After the pop, a vodType other than "CLIP" or "REPLAY" opens no detail view.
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
        // Every basic row returns the same type, so one holder layout serves all rows.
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
        // Reflects the size of the latest batch, set in the constructor and addList.
        return mUseFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is a loading row with nothing to bind.
        AdapterListLoadingHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(binding);
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holds the inflated binding so binding code reaches child views directly.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterCommonVodListBinding mBinding;

        public ListViewHoler(AdapterCommonVodListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
