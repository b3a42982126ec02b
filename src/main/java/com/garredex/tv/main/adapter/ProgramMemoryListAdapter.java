/*
 * Shows programs as poster tiles with titles, one tile per VodData and with no cap on the count. A
 * tap opens that program's detail view through ViewControlManager using only its program id.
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
import com.garredex.tv.databinding.AdapterProgramMemoryListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramMemoryListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private RequestManager mRequestManager;
    private ArrayList<VodData> mArrData;

    public ProgramMemoryListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> dataList) {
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
        AdapterProgramMemoryListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_program_memory_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {
            VodData data = mArrData.get(position);
            // The poster is loaded through the given RequestManager.
            Util.loadGlideImagePoster(mContext, mRequestManager, holer.mBinding.imgThumb, data.progPosterImg);

            holer.mBinding.txtTitle.setText(data.programTitle);
            // The position is stored under key -1000 and read back at click time to find the
            // tapped program.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int index = (int)v.getTag(-1000);
                    // The list is read when the tap happens, so the id comes from its current
                    // contents at that index.
                    ViewControlManager.I.addProgramDetailView(mArrData.get(index).programId);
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
        AdapterProgramMemoryListBinding mBinding;
        public ListViewHoler(AdapterProgramMemoryListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
