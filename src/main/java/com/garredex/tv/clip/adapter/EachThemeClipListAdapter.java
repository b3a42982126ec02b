/*
 * Binds a flat list of VodData into a RecyclerView, one row per item showing a thumbnail loaded
 * through the shared Glide RequestManager, a formatted play time and a title. Rows are inflated
 * with data binding into ListViewHoler and filled in onBindViewHolder. A tap on a row's root is
 * passed back to the caller's OnClickListener with the VodData at that row's position. The
 * constructor keeps the list it is given as the adapter's own, so getList returns that same list.
 */
package com.garredex.tv.clip.adapter;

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
import com.garredex.tv.databinding.AdapterEachThemeClipListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class EachThemeClipListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<VodData> mArrData;
    private OnClickListener mOnClickListener;

    private RequestManager mRequestManager;

    public interface OnClickListener {
        void onItemClick(final VodData vodData);
    }

    /**
     * Returns the adapter's own list reference rather than a copy, so changes made through it
     * change what the adapter shows.
     */
    public ArrayList<VodData> getList() { return mArrData; }

    public EachThemeClipListAdapter(Context ctx, final RequestManager requestManager, ArrayList<VodData> arrData, OnClickListener onClickListener) {
        this.mContext = ctx;
        this.mArrData = arrData;
        this.mOnClickListener = onClickListener;
        this.mRequestManager = requestManager;
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterEachThemeClipListBinding mBinding;
        public ListViewHoler(AdapterEachThemeClipListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterEachThemeClipListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_each_theme_clip_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder; the null check only
        // skips binding when the holder is null.
        ListViewHoler holer = (ListViewHoler) holder;
        if (holer != null) {
            VodData data = mArrData.get(position);

            Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, data.imgFileUrl);
            holer.mBinding.txtVodTime.setText(Util.parseTimeFormat(data.playTime));

            holer.mBinding.txtTitle.setText(data.vodTitleView);

            // The bound position is stored on the root view under a fixed tag key and read back in
            // the click handler with that same key, so both places must use the same key.
            holer.mBinding.layoutRoot.setTag(0xfffffc18, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int nCurPosition = (int)v.getTag(0xfffffc18);

                    // With a null listener a tap is consumed and nothing happens.
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(mArrData.get(nCurPosition));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows zero rows instead of throwing.
        if (mArrData != null) {
            return mArrData.size();
        }
        return 0;
    }
}
