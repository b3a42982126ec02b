/*
 * Shows up to a chosen number of clip news items from a VodData list, each row with a thumbnail,
 * title and formatted play time, and opens the clip detail when a row is tapped. The visible count
 * is clamped to the list size in the constructor and again in setShowingListCount, so the host can
 * reveal more rows step by step.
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
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterClipNewsListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

/**
 * 클립 뉴스 리스트 어댑터
 */
public class ClipNewsListAdapter extends RecyclerView.Adapter {

    private Context mContext = null;
    private RequestManager mRequestManager = null;

    private ArrayList<VodData> mArrData = null;
    /**
     * Number of rows reported to RecyclerView; it never exceeds the list size, so onBindViewHolder
     * only sees indexes inside mArrData.
     */
    private int mShowingListCount = 0;

    public ClipNewsListAdapter(Context context, RequestManager requestManager, int showingListCount, ArrayList<VodData> arrData) {
        super();

        mContext = context;
        mRequestManager = requestManager;

        // Clamps the requested count: asking for 5 rows of a 3-item list shows 3.
        if (showingListCount >= arrData.size()) {
            mShowingListCount = arrData.size();
        } else {
            mShowingListCount = showingListCount;
        }

        mArrData = arrData;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, so all holders are interchangeable and onCreateViewHolder
        // ignores viewType.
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
     * Returns true while items are still hidden and false once the whole list shows. With 10
     * items, a request for 6 shows 6 and returns true, and a request for 12 shows 10 and returns
     * false. Both branches refresh the whole list.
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
        AdapterClipNewsListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_news_list, parent, false);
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

            // The position is stored under key -1000 on the row and read back on click; rebinding
            // a recycled holder overwrites both the tag and the listener.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int)v.getTag(-1000);
                    // "NW" is passed through to the clip detail as given. Unlike the other clip
                    // lists, this row uses a plain click listener instead of
                    // OnSingleClickListener.
                    ViewControlManager.I.addClipDetailView(mArrData.get(position), "NW", null);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("CLIP", "Clip_News", "Clip_News_" + mArrData.get(position).vodFileId);
                }
            });
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipNewsListBinding mBinding;

        public ListViewHoler(AdapterClipNewsListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

    }

}
