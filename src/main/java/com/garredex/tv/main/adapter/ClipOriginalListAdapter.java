/*
 * Shows up to a chosen number of original clips from a VodData list, each row with a thumbnail,
 * title, program name and formatted play time. Tapping the row opens the clip detail and logs an
 * analytics event, while tapping the program name opens that program's detail view. The visible
 * count is clamped to the list size in the constructor and in setShowingListCount, which lets the
 * host grow the list in steps.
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
import com.garredex.tv.databinding.AdapterClipOriginalListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

/**
 * 클립 오리지널 리스트 어댑터
 */
public class ClipOriginalListAdapter extends RecyclerView.Adapter {

    private Context mContext = null;
    private RequestManager mRequestManager = null;

    private ArrayList<VodData> mArrData = null;
    /**
     * Row count reported to RecyclerView, kept at or below mArrData.size().
     */
    private int mShowingListCount = 0;

    public ClipOriginalListAdapter(Context context, RequestManager requestManager, int showingListCount, ArrayList<VodData> arrData) {
        super();

        mContext = context;
        mRequestManager = requestManager;

        // Asking for 8 rows of a 5-item list shows 5.
        if (showingListCount >= arrData.size()) {
            mShowingListCount = arrData.size();
        } else {
            mShowingListCount = showingListCount;
        }

        mArrData = arrData;
    }


    @Override
    public int getItemViewType(int position) {
        // A single fixed view type for all rows, so onCreateViewHolder does not need to inspect
        // viewType.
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
     * Returns true if some items stay hidden after the change and false once every item is shown.
     * With 4 items, a request for 2 returns true, and a request for 4 or more returns false.
     * notifyDataSetChanged runs in both cases so rows rebind.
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
        AdapterClipOriginalListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_original_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListViewHoler listViewHoler = (ListViewHoler) holder;
        if (listViewHoler != null) {
            VodData vodData = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, listViewHoler.mBinding.imgThumb, vodData.imgFileUrl);
            listViewHoler.mBinding.txtTitle.setText(vodData.vodTitleView);
            listViewHoler.mBinding.txtProgram.setText(vodData.programTitle);
            listViewHoler.mBinding.txtPlayTime.setText(Util.parseTimeFormat(vodData.playTime));

            // Each bind stores the current position under key -1000 and replaces the listener, so
            // a recycled holder always acts on the item it last showed.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);
                    // Opens the clip detail with the item itself and null for both extra
                    // arguments, then logs "Clip_Do_" plus the item's vodFileId.
                    ViewControlManager.I.addClipDetailView(mArrData.get(position), null, null);
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("CLIP", "Clip_Do", "Clip_Do_" + mArrData.get(position).vodFileId);
                }
            });

            // The program label gets its own tag and listener, so a tap on it opens the program
            // detail by programId instead of the clip.
            listViewHoler.mBinding.txtProgram.setTag(-1000, position);
            listViewHoler.mBinding.txtProgram.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    int position = (int)v.getTag(-1000);
                    ViewControlManager.I.addProgramDetailView(mArrData.get(position).programId);

                }
            });
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipOriginalListBinding mBinding;

        public ListViewHoler(AdapterClipOriginalListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

    }

}
