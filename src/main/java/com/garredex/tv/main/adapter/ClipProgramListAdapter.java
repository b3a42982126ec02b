/*
 * Shows up to a chosen number of a program's clips from a VodData list, each row with a thumbnail,
 * title and formatted play time, and opens the clip detail on a tap. The visible count is clamped
 * to the list size both in the constructor and in setShowingListCount, so the host can show more
 * rows as it needs.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterClipProgramListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

/**
 * VOD 리스트 어댑터
 */
public class ClipProgramListAdapter extends RecyclerView.Adapter {

    private Context mContext = null;
    private RequestManager mRequestManager = null;

    private ArrayList<VodData> mArrData = null;
    /**
     * Rows reported to RecyclerView; kept within mArrData.size() so binding never reads past the
     * list.
     */
    private int mShowingListCount = 0;

    public ClipProgramListAdapter(Context context, RequestManager requestManager, int showingListCount, ArrayList<VodData> arrData) {
        super();

        mContext = context;
        mRequestManager = requestManager;

        // Requesting 10 rows of a 7-item list shows 7.
        if (showingListCount >= arrData.size()) {
            mShowingListCount = arrData.size();
        } else {
            mShowingListCount = showingListCount;
        }

        mArrData = arrData;
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemCount() {
        if (mArrData == null) {
            return 0;
        }

        return mShowingListCount;

    }

    /**
     * Returns false when the request covers the whole list and true when items remain hidden. With
     * 3 items, a request for 2 returns true and a request for 3 returns false. Either way the
     * whole list is refreshed.
     */
    public boolean setShowingListCount(int showingListCount) {
        if (showingListCount >= mArrData.size()) {
            mShowingListCount = mArrData.size();
            this.notifyDataSetChanged();
            return false;
        } else {
            mShowingListCount = showingListCount;
            this.notifyDataSetChanged();
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClipProgramListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_program_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListViewHoler listViewHoler = (ListViewHoler) holder;
        if (listViewHoler != null) {
            VodData vodData = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, listViewHoler.mBinding.imgThumb, vodData.imgFileUrl);
            listViewHoler.mBinding.txtTitle.setText(vodData.vodTitleView);
            listViewHoler.mBinding.txtPlayTime.setText(Util.parseTimeFormat(vodData.playTime));

            // The position is saved under key -1000 and read back on click; rebinding overwrites
            // it with the holder's new position.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    int position = (int)v.getTag(-1000);

                    // Opens the clip detail with null for both extra arguments and, unlike the
                    // news and original lists, logs no analytics event.
                    ViewControlManager.I.addClipDetailView(mArrData.get(position), null, null);
                }
            });
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipProgramListBinding mBinding;

        public ListViewHoler(AdapterClipProgramListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

    }

}
