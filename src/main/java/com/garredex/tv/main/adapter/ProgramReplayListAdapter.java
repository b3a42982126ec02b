/*
 * Shows a ranked list of replay VOD items, each with a thumbnail, a title and a rank number, and
 * opens the VOD detail view when a row is tapped. The constructor keeps the caller's list by
 * reference, so getItemCount, binding and the click handler all read whatever that list holds at
 * the moment they run, and the caller has to notify the adapter after changing it. Each bind
 * stores the row position as a view tag, which the click handler reads back to pick the item,
 * navigate and log an analytics event.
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
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterProgramPopularReplayListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramReplayListAdapter extends RecyclerView.Adapter {
    private Context mContext = null;
    private ArrayList<VodData> mArrData = null;
    private RequestManager mRequestManager = null;

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterProgramPopularReplayListBinding mBinding = null;

        public ListViewHoler(AdapterProgramPopularReplayListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public ProgramReplayListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData) {
        mContext = context;
        mArrData = arrData;
        mRequestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (mArrData == null) return 0;

        return mArrData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterProgramPopularReplayListBinding recyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_program_popular_replay_list, parent, false);
        ListViewHoler holder = new ListViewHoler(recyclerViewBinding);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler mHolder = (ListViewHoler)holder;
        if (mHolder == null) return;

        VodData data = mArrData.get(position);

        Util.loadGlideImageList(mContext, mRequestManager, mHolder.mBinding.imgThumb, data.imgFileUrl);

        mHolder.mBinding.txtTitle.setText(data.vodTitleView);
        // The rank comes from the adapter position, not from the data, so position 0 shows "1" and
        // position 9 shows "10".
        mHolder.mBinding.txtRank.setText(String.valueOf(position + 1));

        // The click handler reads the position back under this same key, so the two keys must stay
        // equal.
        mHolder.mBinding.layoutRoot.setTag(-1000, position);

        mHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int position = (int)v.getTag(-1000);

                // The item is looked up in the list at click time, not captured at bind time.
                ViewControlManager.I.addVodDetailView(mArrData.get(position));

                // The label appends the item's vodFileId, so an id of "123" is logged as
                // "Vod_Best_123".
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "VOD_Best", "Vod_Best_" + mArrData.get(position).vodFileId);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so all rows share one layout and
        // onCreateViewHolder ignores viewType.
        return Integer.MAX_VALUE;
    }
}
