/*
 * Shows theme programs as poster cards with a program name, and opens the program detail view when
 * a card is tapped. During each bind the card width and the poster height are set from
 * Util.imageScaleResize, so the card size is fixed by that helper and the context rather than by
 * the data. The click handler reads the position from a view tag, looks up the item in the list
 * held by reference, navigates by programId and logs an analytics event. A null list shows no
 * cards.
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
import com.garredex.tv.databinding.AdapterVodThemeReplayType1ListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class VodThemeReplayType1ListAdapter extends RecyclerView.Adapter {
    private Context mContext = null;
    private ArrayList<VodData> mArrData = null;
    private RequestManager mRequestManager = null;

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterVodThemeReplayType1ListBinding mBinding = null;

        public ListViewHoler(AdapterVodThemeReplayType1ListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public VodThemeReplayType1ListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData) {
        this.mContext = context;
        this.mArrData = arrData;
        mRequestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        if (mArrData == null) return 0;

        return mArrData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterVodThemeReplayType1ListBinding recyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_vod_theme_replay_type1_list, parent, false);
        ListViewHoler holder = new ListViewHoler(recyclerViewBinding);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler mHolder = (ListViewHoler)holder;
        if (mHolder == null) return;

        VodData data = mArrData.get(position);

        // Loads contentImg, not imgFileUrl, through the poster variant of the Glide helper.
        Util.loadGlideImagePoster(mContext, mRequestManager, mHolder.mBinding.imgThumb, data.contentImg);

        // The card width is the x and the poster height the y of the same scaling call with
        // arguments 360, 106 and 154; the call is made once for each value.
        ViewGroup.LayoutParams layoutParams = mHolder.mBinding.layoutRoot.getLayoutParams();
        layoutParams.width = Util.imageScaleResize(mContext, 360, 106, 154).x;

        ViewGroup.LayoutParams imageLayoutParams = mHolder.mBinding.imgThumb.getLayoutParams();
        imageLayoutParams.height = Util.imageScaleResize(mContext, 360, 106, 154).y;

        mHolder.mBinding.txtProgram.setText(data.progName);

        // The click handler reads the position back under this key, so the keys must match.
        mHolder.mBinding.layoutRoot.setTag(-1000, position);
        mHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int position = (int)v.getTag(-1000);

                ViewControlManager.I.addProgramDetailView(mArrData.get(position).programId);

                // The label appends the programId, so an id of "P01" is logged as "Vod_Theme_P01".
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Theme", "Vod_Theme_" + mArrData.get(position).programId);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return Integer.MAX_VALUE;
    }
}
