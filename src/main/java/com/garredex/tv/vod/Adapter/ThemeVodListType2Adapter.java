/*
 * Binds one theme's videos as rows that show a thumbnail, a formatted play time, the content title
 * and the program name. Each row has two tap targets. A tap on the program name pops the fragment
 * back stack and opens that program's detail view. A tap anywhere else on the row hands the
 * VodData to the OnClickListener, which in ThemeVodListAdapter adds the theme number.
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
import com.garredex.tv.databinding.AdapterEachThemeVodType2ListBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ThemeVodListType2Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * This is the theme's eachThemeVodList, which is shared with the outer adapter rather than
     * copied.
     */
    private ArrayList<VodData> mArrData;
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onItemClick(VodData item);
    }

    public ThemeVodListType2Adapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData, OnClickListener onClickListener) {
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
        AdapterEachThemeVodType2ListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_each_theme_vod_type2_list, parent, false);
        return new ListViewHoler(itemBinding);
    }


    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterEachThemeVodType2ListBinding mBinding;

        public ListViewHoler(AdapterEachThemeVodType2ListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;
        if (holer != null) {
            VodData item = mArrData.get(position);
            // Rows load their image through the list variant of the Glide helper, while Type1
            // tiles use the poster variant.
            Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, item.contentImg);
            // The raw playTime is turned into display text by Util.parseTimeFormat.
            holer.mBinding.txtVodTime.setText(Util.parseTimeFormat(item.playTime));
            holer.mBinding.txtTitle.setText(item.contentTitle);
            holer.mBinding.txtProgram.setText(item.progName);
            // Each clickable view gets its own position tag, because each click handler reads the
            // tag from the view it was set on.
            holer.mBinding.txtProgram.setTag(-1000, position);
            holer.mBinding.txtProgram.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int itemPosition = (int) v.getTag(-1000);
                    // Unlike the Type1 tiles, this pop does not depend on a listener being
                    // present. The pop always comes before the detail view is added.
                    FragmentStackManager.I.popBackStack();
                    ViewControlManager.I.addProgramDetailView(mArrData.get(itemPosition).programId);
                }
            });
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int itemPosition = (int) v.getTag(-1000);
                    // A null listener makes a row tap do nothing, while the program-name tap still
                    // navigates.
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(mArrData.get(itemPosition));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        if (mArrData != null) {
            return mArrData.size();
        } else {
            return 0;
        }
    }
}
