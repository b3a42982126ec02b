/*
 * Shows theme VOD clips with a thumbnail, title, play time and program name, but only the first
 * mShowingListCount items, so a caller can reveal more of the list in steps through
 * setShowingListCount. Even and odd positions get mirrored padding. Taps on the program name go to
 * onProgram and taps on the row root go to onItem of the caller's listener, each picking the item
 * by a position tag set during bind.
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
import com.garredex.tv.databinding.AdapterVodThemeReplayType2ListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class VodThemeReplayType2ListAdapter extends RecyclerView.Adapter {
    private Context mContext = null;
    private OnClickListener mOnClickListener = null;
    private ArrayList<VodData> mArrData = null;
    private RequestManager mRequestManager = null;
    /**
     * Number of rows exposed to the RecyclerView; both setters cap it at the list size.
     */
    private int mShowingListCount = 0;

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterVodThemeReplayType2ListBinding mBinding = null;

        public ListViewHoler(AdapterVodThemeReplayType2ListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnClickListener {
        void onProgram(VodData data);

        void onItem(VodData data);
    }

    public VodThemeReplayType2ListAdapter(Context context, RequestManager requestManager, int defaultShowingCount, ArrayList<VodData> arrData, OnClickListener clickListener) {
        mContext = context;
        mArrData = arrData;
        mOnClickListener = clickListener;
        mRequestManager = requestManager;
        // Caps the default at the list size, so the list must be non-null here: a default of 10
        // with 4 items shows 4, a default of 4 with 10 items shows 4.
        if(defaultShowingCount >= arrData.size()) mShowingListCount = arrData.size(); else mShowingListCount = defaultShowingCount;
    }

    @Override
    public int getItemCount() {
        // Returns the visible count, not the list size, so items past it are never bound.
        if (mArrData == null) return 0;

        return mShowingListCount;
    }

    /**
     * Returns false when the request reaches or passes the list size (the count is capped and
     * nothing stays hidden), true otherwise; with 8 items, 6 gives 6 and true, 10 gives 8 and
     * false. Both paths refresh the whole list.
     */
    public boolean setShowingListCount(int count) {
        if(count >= mArrData.size()) {
            mShowingListCount = mArrData.size();
            notifyDataSetChanged();
            return false;
        }

        mShowingListCount = count;
        notifyDataSetChanged();

        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterVodThemeReplayType2ListBinding recyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_vod_theme_replay_type2_list, parent, false);
        ListViewHoler holder = new ListViewHoler(recyclerViewBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler mHolder = (ListViewHoler)holder;

        // Even positions get 6dp left and 3dp right, odd positions 3dp left and 6dp right, both
        // with 6dp top and 0dp bottom, so an even item next to the following odd item leaves 3dp
        // plus 3dp, a 6dp gap, matching the outer edges.
        if (position % 2 == 0) {
            mHolder.mBinding.layoutRoot.setPadding((int)Util.convertDpToPx(mContext, 6f), (int)Util.convertDpToPx(mContext, 6f), (int)Util.convertDpToPx(mContext, 3f), (int)Util.convertDpToPx(mContext, 0f));
        } else {
            mHolder.mBinding.layoutRoot.setPadding((int)Util.convertDpToPx(mContext, 3f), (int)Util.convertDpToPx(mContext, 6f), (int)Util.convertDpToPx(mContext, 6f), (int)Util.convertDpToPx(mContext, 0f));
        }

        if (mHolder == null) return;

        VodData data = mArrData.get(position);

        // Loads contentImg through the list variant of the Glide helper.
        Util.loadGlideImageList(mContext, mRequestManager, mHolder.mBinding.imgThumb, data.contentImg);

        // Thumbnail width and height are the x and y of the same scaling call with arguments 360,
        // 156 and 87, made once for each value.
        ViewGroup.LayoutParams layoutParams = mHolder.mBinding.imgThumb.getLayoutParams();
        layoutParams.width = Util.imageScaleResize(mContext,360, 156, 87).x;
        layoutParams.height = Util.imageScaleResize(mContext, 360, 156, 87).y;

        mHolder.mBinding.txtTitle.setText(data.contentTitle);
        mHolder.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));
        mHolder.mBinding.txtProgram.setText(data.progName);

        // Both click handlers read the position back under this key, so it must match in all
        // places.
        mHolder.mBinding.txtProgram.setTag(-1000, position);
        mHolder.mBinding.txtProgram.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int position = (int)v.getTag(-1000);

                // The null check makes the listener optional.
                if (mOnClickListener != null) mOnClickListener.onProgram(mArrData.get(position));
            }
        });

        mHolder.mBinding.layoutRoot.setTag(-1000, position);
        mHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int position = (int)v.getTag(-1000);

                if (mOnClickListener != null) mOnClickListener.onItem(mArrData.get(position));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return Integer.MAX_VALUE;
    }
}
