/*
 * Lists VOD episodes with a thumbnail, an episode title, a play time and a program name, and hands
 * taps to a caller-supplied OnClickListener instead of navigating itself. Each row has two tap
 * targets: the program-name text calls onProgram and the row root calls onItem, and both look up
 * the item by a position tag set during bind. A null listener makes taps do nothing, and a null
 * list shows no rows. The list is held by reference, so changes to it need a notify call.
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
import com.garredex.tv.databinding.AdapterVodListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class VodListAdapter extends RecyclerView.Adapter {
    private Context mContext = null;
    private OnClickListener mOnClickListener = null;
    private ArrayList<VodData> mArrData = null;
    private RequestManager mRequestManager = null;

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterVodListBinding mBinding = null;

        public ListViewHoler(AdapterVodListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Both callbacks receive the VodData at the tapped position, read from the list at click time.
     */
    public interface OnClickListener {
        void onProgram(VodData data);

        void onItem(VodData data);
    }

    public VodListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData, OnClickListener clickListener) {
        mContext = context;
        mArrData = arrData;
        mOnClickListener = clickListener;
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
        AdapterVodListBinding recyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_vod_list, parent, false);
        ListViewHoler holder = new ListViewHoler(recyclerViewBinding);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler mHolder = (ListViewHoler)holder;
        if (mHolder == null) return;

        VodData data = mArrData.get(position);

        Util.loadGlideImageList(mContext, mRequestManager, mHolder.mBinding.imgThumb, data.imgFileUrl);

        // isSpecial is checked before isFinal, so an item with both flags shows its raw
        // episodeTitle; a final-only item shows the fixed main_vod_title_last string; any other
        // item has episodeTitle formatted into the main_vod_title template.
        if(data.isSpecial) {
            mHolder.mBinding.txtTitle.setText(data.episodeTitle);
        } else  if(data.isFinal) {
            mHolder.mBinding.txtTitle.setText(R.string.main_vod_title_last);
        } else {
            String title = String.format(mContext.getString(R.string.main_vod_title), data.episodeTitle);
            mHolder.mBinding.txtTitle.setText(title);
        }

        // playTime goes through Util.parseTimeFormat before display.
        mHolder.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));

        mHolder.mBinding.txtProgram.setText(data.programTitle);

        // Both click handlers read the position back under this key, so it must match in all three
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

        // The row root carries its own copy of the position for the onItem path.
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
        // One shared view type for every row, so onCreateViewHolder ignores viewType.
        return Integer.MAX_VALUE;
    }
}
