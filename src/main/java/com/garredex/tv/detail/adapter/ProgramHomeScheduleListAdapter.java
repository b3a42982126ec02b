/*
 * Lists scheduled broadcasts, each showing a thumbnail, episode title, start–end time, channel
 * title and either an on-air icon or a channel icon. A tap hands that row's ProgramVodData to the
 * caller's listener. The caller sets a title-length threshold that decides whether the time sits
 * above the title with a divider line or below a long title. The list belongs to the caller and is
 * read in place.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterProgramHomeScheduleListBinding;
import com.garredex.tv.network.apidata.ProgramVodData;

import java.util.ArrayList;

public class ProgramHomeScheduleListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Character count compared against episodeTitle.length() to pick where the time is placed.
     */
    private final int mChannelTitleLength;

    /**
     * The caller's list, read in place. A null list gives a count of 0.
     */
    private ArrayList<ProgramVodData> mArrayDate;
    private RequestManager mRequestManager;
    /**
     * May be null; the click handler checks it before calling.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(ProgramVodData arrayDate);
    }

    public ProgramHomeScheduleListAdapter(Context context, RequestManager requestManager, ArrayList<ProgramVodData> data, int channelTitleLength, OnItemClickListener onItemClickListener) {
        mContext =  context;
        mArrayDate = data;
        mChannelTitleLength = channelTitleLength;
        mOnItemClickListener = onItemClickListener;
        mRequestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return (mArrayDate != null) ? mArrayDate.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterProgramHomeScheduleListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_home_schedule_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer == null)
            return;

        ProgramVodData item = mArrayDate.get(position);

        Util.loadGlideImageList(mContext, mRequestManager, holer.mBinding.imgThumb, item.mainImageUrl);

        holer.mBinding.txtTitle.setText(item.episodeTitle);

        // Picks one of three layouts. A null or empty title gives the time on top with no divider.
        // A title longer than the threshold puts the time below it. Otherwise the time goes on top
        // with the divider. With a threshold of 10, a 12-character title puts the time at the
        // bottom, while an 8-character title keeps it on top with the line.
        if(item.episodeTitle == null || item.episodeTitle.equals("")) {
            holer.mBinding.txtTopTime.setVisibility(View.VISIBLE);
            // The time text comes from Util.getStartEndTime using the item's broadSt and broadEt.
            holer.mBinding.txtTopTime.setText(Util.getStartEndTime(item.broadSt, item.broadEt));

            holer.mBinding.lineTitleCenter.setVisibility(View.GONE);

            holer.mBinding.txtBottomTime.setVisibility(View.GONE);

        } else if(item.episodeTitle.length() > mChannelTitleLength) {
            // long titles push the time below the title
            holer.mBinding.txtTopTime.setVisibility(View.GONE);

            holer.mBinding.txtBottomTime.setVisibility(View.VISIBLE);
            holer.mBinding.lineTitleCenter.setVisibility(View.GONE);
            holer.mBinding.txtBottomTime.setText(Util.getStartEndTime(item.broadSt, item.broadEt));
        } else {
            holer.mBinding.txtTopTime.setVisibility(View.VISIBLE);
            holer.mBinding.txtTopTime.setText(Util.getStartEndTime(item.broadSt, item.broadEt));
            holer.mBinding.lineTitleCenter.setVisibility(View.VISIBLE);

            holer.mBinding.txtBottomTime.setVisibility(View.GONE);
        }

        // chIdx must be non-null. "LIVE" and "SOCIAL" show the on-air icon and every other value
        // shows the channel icon, and both branches reset visibility for recycled holders.
        if(item.chIdx.equals("LIVE") || item.chIdx.equals("SOCIAL")) {
            holer.mBinding.iconOnair.setVisibility(View.VISIBLE);
            holer.mBinding.iconCh.setVisibility(View.GONE);
        } else {
            holer.mBinding.iconOnair.setVisibility(View.GONE);
            holer.mBinding.iconCh.setVisibility(View.VISIBLE);
        }

        holer.mBinding.txtChannelTitle.setText(item.channelTitle);

        // The position is stored under key -1000 and read back when tapped, so the lookup uses the
        // index from this row's latest bind.
        holer.mBinding.layoutRoot.setTag(-1000, position);
        holer.mBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag(-1000);
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(mArrayDate.get(index));
                }
            }
        });
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterProgramHomeScheduleListBinding mBinding;

        public ListViewHoler(AdapterProgramHomeScheduleListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
