/*
 * Shows the first N entries of a VodData list as rows with a thumbnail, title, formatted play time
 * and program name, and passes taps back through a callback. The constructor and
 * setShowingListCount both clamp N to the list size, and getItemCount returns N, so only that
 * prefix is bound. Each row stores its position as a view tag, and the click handlers read that
 * tag to look up the item when the tap happens.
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
import com.garredex.tv.databinding.AdapterVodThemeReplayType3ListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class VodThemeReplayType3ListAdapter extends RecyclerView.Adapter {

    /**
     * onProgram is fired for taps on the program-name text. onItem is fired for taps anywhere else
     * on the row root.
     */
    public interface OnClickListener {
        void onProgram(VodData vodData);
        void onItem(VodData vodData);
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterVodThemeReplayType3ListBinding mBinding;

        public ListViewHoler(AdapterVodThemeReplayType3ListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }
    }

    private Context mContext;
    private RequestManager mRequestManager;
    private ArrayList<VodData> mArrData;
    private OnClickListener mOnClickListener;

    /**
     * Number of leading entries shown. It is kept no larger than mArrData.size().
     */
    private int mShowingListCount = 0;

    public VodThemeReplayType3ListAdapter(Context context, RequestManager requestManager, int showingListCount, ArrayList<VodData> arrData, OnClickListener onClickListener) {
        mContext = context;
        mArrData = arrData;
        mRequestManager = requestManager;
        mOnClickListener = onClickListener;

        // Clamping example: with 10 items, a request for 12 shows 10 and a request for 4 shows 4.
        if(showingListCount >= arrData.size()) {
            mShowingListCount = arrData.size();
        } else {
            mShowingListCount = showingListCount;
        }
    }

    @Override
    public int getItemCount() {
        if(mArrData == null) {
            return 0;
        }

        return mShowingListCount;
    }


    /**
     * Returns true when the new count is below the list size, meaning some entries stay hidden,
     * and false when every entry is shown. For example, with 10 items, 5 returns true and 10 or
     * more returns false. The whole list is redrawn in both cases.
     */
    public boolean setShowingListCount(int fixShowingListCount) {
        if(fixShowingListCount >= mArrData.size()) {
            mShowingListCount = mArrData.size();

            notifyDataSetChanged();


            return false;
        } else {
            mShowingListCount = fixShowingListCount;

            notifyDataSetChanged();


            return true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all holders are interchangeable.
        return Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AdapterVodThemeReplayType3ListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_vod_theme_replay_type3_list, viewGroup, false);

        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHoler holer = (ListViewHoler)viewHolder;

        // Only the first row gets 6dp of top padding, and later rows get none. All rows have 6dp
        // on the sides and 15dp at the bottom.
        if(position == 0) {
            holer.mBinding.layoutRoot.setPadding((int) Util.convertDpToPx(mContext, 6), (int) Util.convertDpToPx(mContext, 6), (int) Util.convertDpToPx(mContext, 6), (int) Util.convertDpToPx(mContext, 15));
        } else {
            holer.mBinding.layoutRoot.setPadding((int) Util.convertDpToPx(mContext, 6), (int) Util.convertDpToPx(mContext, 0), (int) Util.convertDpToPx(mContext, 6), (int) Util.convertDpToPx(mContext, 15));
        }

        if(holer != null) {
            VodData data = mArrData.get(position);

            Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, data.contentImg);
            holer.mBinding.txtTitle.setText(data.contentTitle);
            holer.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));
            holer.mBinding.txtProgram.setText(data.progName);

            // The position is stored under tag key -1000, so the listener reads the index from the
            // clicked view instead of capturing it in the closure.
            holer.mBinding.txtProgram.setTag(-1000, position);
            holer.mBinding.txtProgram.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int pos = (int) v.getTag(-1000);

                    if(mOnClickListener != null) {
                        mOnClickListener.onProgram(mArrData.get(pos));
                    }
                }
            });

            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int pos = (int) v.getTag(-1000);

                    if(mOnClickListener != null) {
                        mOnClickListener.onItem(mArrData.get(pos));
                    }
                }
            });

            // The divider is hidden only when this row is the last entry of the full list, not the
            // last shown row.
            if(mArrData.size() -1 == position) {
                holer.mBinding.lineBottom.setVisibility(View.GONE);
            } else {
                holer.mBinding.lineBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
