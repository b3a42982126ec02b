/*
 * Shows popular programs, each tile with its poster loaded through the list-image loader, the
 * title, the divTitle text and an info area coloured from the item's bgColor. A tap opens the
 * program's detail view through ViewControlManager by program id and logs a Firebase Analytics
 * event that includes that id.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterProgramPopularListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramPopularListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private RequestManager mRequestManager;
    private ArrayList<VodData> mArrData;

    public ProgramPopularListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> dataList) {
        mContext = context;
        mArrData = dataList;
        mRequestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterProgramPopularListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_program_popular_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {
            VodData data = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, data.progPosterImg);

            holer.mBinding.txtTitle.setText(data.programTitle);
            // The txtTime view shows divTitle, not a time value.
            holer.mBinding.txtTime.setText(data.divTitle);
            // Color.parseColor accepts forms such as "#1A2B3C" or "#801A2B3C" and throws
            // IllegalArgumentException for strings it cannot parse.
            holer.mBinding.layoutInfo.setBackgroundColor(Color.parseColor(data.bgColor));
            // The position is stored under key -1000 and read back at click time to find the
            // tapped program.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int index = (int)v.getTag(-1000);
                    ViewControlManager.I.addProgramDetailView(mArrData.get(index).programId);
                    // For programId "P1", the event is sent with "Vod_View", "Vod_HOT" and
                    // "Vod_Hot_P1".
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View","Vod_HOT","Vod_Hot_" + mArrData.get(index).programId);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All tiles report one fixed type and share one holder pool.
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the tile's binding for use in onBindViewHolder.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterProgramPopularListBinding mBinding;
        public ListViewHoler(AdapterProgramPopularListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
