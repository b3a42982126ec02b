/*
 * Binds one theme's videos as tiles, each showing a poster image loaded through Glide and the
 * program name. Tapping a tile opens the program detail for that video's programId through the
 * FragmentStackManager and ViewControlManager singletons. When a listener was supplied, the tap
 * first pops the fragment back stack. The listener itself is only tested for null.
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
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterEachThemeVodType1ListBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ThemeVodListType1Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * This is the same list object as the theme's eachThemeVodList that the outer adapter passes
     * in.
     */
    private ArrayList<VodData> mArrData;
    /**
     * A non-null value only makes a tap pop the back stack before opening the detail view.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onItemClick(VodData item);
    }

    public ThemeVodListType1Adapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData, OnClickListener onClickListener) {
        this.mContext = context;
        this.mArrData = arrData;
        this.mOnClickListener = onClickListener;
        this.mRequestManager = requestManager;
    }

    public ArrayList<VodData> getList() {
        return mArrData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterEachThemeVodType1ListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_each_theme_vod_type1_list, parent, false);
        return new ListViewHoler(itemBinding);
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterEachThemeVodType1ListBinding mBinding;

        public ListViewHoler(AdapterEachThemeVodType1ListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {
            VodData item = mArrData.get(position);
            Util.loadGlideImagePoster(mContext, mRequestManager, holer.mBinding.imgThumb, item.contentImg);
            holer.mBinding.txtTitle.setText(item.progName);
            // The position is stored on the view at bind time and read back on click, so the
            // handler uses the position from the latest bind of this recycled view.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int itemPosition = (int) v.getTag(-1000);
                    if (mOnClickListener != null) {
                        // The pop happens only when a listener exists. The detail view is opened
                        // in every case, always after the optional pop.
                        FragmentStackManager.I.popBackStack();
                    }
                    ViewControlManager.I.addProgramDetailView(mArrData.get(itemPosition).programId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles rather than failing.
        if (mArrData != null) {
            return mArrData.size();
        } else {
            return 0;
        }
    }
}
