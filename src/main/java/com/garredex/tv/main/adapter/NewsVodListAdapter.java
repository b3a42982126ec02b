/*
 * Shows news VOD clips, one row per VodData, each with a thumbnail loaded through the given Glide
 * RequestManager, a title and a formatted play time. A tap on a row reads the row's position back
 * from a keyed view tag and passes the VodData at that index to OnClickListener.onItem. The bottom
 * divider is hidden on the last row only.
 */
package com.garredex.tv.main.adapter;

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
import com.garredex.tv.databinding.AdapterNewsVodListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class NewsVodListAdapter extends RecyclerView.Adapter {
    private RequestManager mRequestManager;
    private Context mContext;
    private ArrayList<VodData> mArrData;
    private OnClickListener mOnClickListener = null;

    public interface OnClickListener {
        void onItem(VodData data);
        void onProgram(VodData data);
    }

    /**
     * The listener may be null, in which case taps do nothing.
     */
    public NewsVodListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> dataList, OnClickListener listener) {
        mContext = context;
        mArrData = dataList;
        mOnClickListener = listener;
        mRequestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNewsVodListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_news_vod_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {

            VodData data = mArrData.get(position);
            // The shared RequestManager is handed to Util.loadGlideImageList, so image loads are
            // tied to whatever lifecycle owns that manager.
            Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, data.imgFileUrl);

            holer.mBinding.txtTitle.setText(data.vodTitleView);
            // The raw playTime is turned into display text by Util.parseTimeFormat.
            holer.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));
            // The position is stored under key -1000 and read back when the row is clicked, so the
            // click code always uses the row's latest binding.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int index = (int)v.getTag(-1000);
                    if(mOnClickListener != null) {
                        // The item is looked up when the click happens, so it reflects the list's
                        // current contents at that index, not the object seen at bind time.
                        mOnClickListener.onItem(mArrData.get(index));
                    }
                }
            });

            // Both branches are needed because a recycled row that was last in the list arrives
            // with its divider already hidden.
            if(mArrData.size() - 1 == position) {
                holer.mBinding.lineBottom.setVisibility(View.GONE);
            }
            else {
                holer.mBinding.lineBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows report one fixed type and share one holder pool.
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach its views.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterNewsVodListBinding mBinding;
        public ListViewHoler(AdapterNewsVodListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
