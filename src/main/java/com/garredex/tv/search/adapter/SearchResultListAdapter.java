/*
 * Binds a list of VodData search results into RecyclerView rows, each showing an image and a
 * title, and hands the tapped row's item to the caller's OnClickListener. onCreateViewHolder
 * inflates a data-bound row layout and wraps it in ListViewHoler, and onBindViewHolder fills that
 * row from the list entry at its position. The list given to the constructor is kept by reference,
 * not copied. The adapter therefore sees the caller's later changes to it, but rows only refresh
 * once the adapter is notified.
 */
package com.garredex.tv.search.adapter;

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
import com.garredex.tv.databinding.AdapterSearchResultListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class SearchResultListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Shared with the caller. Null is allowed and counts as an empty list.
     */
    private ArrayList<VodData> mArrData;

    private RequestManager mRequestManager;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnClickListener mOnClickListener = null;
    public interface OnClickListener {
        void onItem(VodData item);
    }

    public SearchResultListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrData, OnClickListener click) {
        mContext = context;
        mRequestManager = requestManager;
        mArrData = arrData;
        mOnClickListener = click;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView shows nothing instead of failing in
        // size().
        if (mArrData == null) {
            return 0;
        }

        return mArrData.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params from XML apply.
        AdapterSearchResultListBinding itemView = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_search_result_list, viewGroup, false);
        return new ListViewHoler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHoler holer = (ListViewHoler) viewHolder;
        if (holer == null)
            return;


        VodData vodData = mArrData.get(position);
        // Rows whose programType equals "SMR" load through loadGlideImage, and every other type
        // goes through loadGlideImagePoster. Both loaders are given the same progPosterImg field.
        if(vodData.programType.equals("SMR")) {
            Util.loadGlideImage(mContext, mRequestManager, holer.mBinding.imgThumb, vodData.progPosterImg);
        }else{
            Util.loadGlideImagePoster(mContext, mRequestManager, holer.mBinding.imgThumb, vodData.progPosterImg);
        }

        holer.mBinding.txtTitle.setText(vodData.programTitle);

        // The item position is kept on the view so the click handler can look it up
        holer.mBinding.layoutRoot.setTag(-1000, position);
        // Rows are recycled, so each bind replaces the listener. The handler reads the position
        // back from the tag at click time instead of capturing it.
        holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int pos = (int)v.getTag(-1000);
                if (mOnClickListener != null) {
                    // The item is fetched from the shared list at click time, so it is whatever
                    // that list holds at the stored index then.
                    mOnClickListener.onItem(mArrData.get(pos));
                }
            }
        });
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without
     * findViewById.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterSearchResultListBinding mBinding;
        public ListViewHoler(AdapterSearchResultListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }
    }
}
