package com.garredex.tv.detail.adapter;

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
import com.garredex.tv.databinding.AdapterHorizontilClipListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

/**
 * Shows one horizontal row of clips; ProgramHomeClipListAdapter uses it as the nested list inside
 * each clip group. Each item shows a thumbnail, play time and title. A tap opens the clip's detail
 * view through ViewControlManager and logs an analytics event, so this adapter takes no click
 * listener.
 */
public class ProgramHorizontalClipListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private RequestManager mRequestManager;

    /**
     * The list passed in, such as a group's eachVodList, read in place. A null list gives a count
     * of 0.
     */
    private ArrayList<VodData> mArrData;

    public ProgramHorizontalClipListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> data) {
        mContext =  context;
        mArrData = data;
        mRequestManager = requestManager;
    }

    public ArrayList<VodData> getList() {
        return mArrData;
    }

    @Override
    public int getItemCount() {
        return (mArrData != null) ? mArrData.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHorizontilClipListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_horizontil_clip_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer == null)
            return;

        VodData item = mArrData.get(position);

        // The thumbnail load goes through Util with the shared RequestManager and the clip's
        // imgFileUrl.
        Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, item.imgFileUrl);

        // Util.parseTimeFormat converts the raw playTime into the displayed duration text.
        holer.mBinding.txtVodTime.setText(Util.parseTimeFormat(item.playTime));
        holer.mBinding.txtTitle.setText(item.vodTitleView);

        // The position is kept as a tag under key -1000 so the click handler can find this row's
        // clip when tapped.
        holer.mBinding.layoutRoot.setTag(-1000, position);
        holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int index = (int) v.getTag(-1000);
                // Opens the detail view for the tapped clip, passing null for the other two
                // arguments.
                ViewControlManager.I.addClipDetailView(mArrData.get(index), null, null);

                // Logs three strings, the last built from the clip's vodFileId; a vodFileId of
                // "V1" gives "Program_Clip_V1".
                FirebaseAnalyticsUtil.INSTANCE.logEvent(
                        "Program",
                        "Program_Clip",
                        "Program_Clip_" + mArrData.get(index).vodFileId);
            }
        });
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterHorizontilClipListBinding mBinding;

        public ListViewHoler(AdapterHorizontilClipListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
