/*
 * Lists live channels for the full-screen player, showing a logo or channel name, a title and the
 * broadcast time range. Util.isOnAir splits the rows into two kinds. On-air rows get a logo image
 * and a title that may include the episode and a rerun mark. Other rows show the channel title as
 * text and only the program title. A tap opens an in-app browser for a SOCIAL channel and the live
 * detail view for any other channel. This adapter loads no thumbnails and sends no analytics.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterLiveFullScreenListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.LiveHomeListData;
import com.garredex.tv.player.InAppBrowserPlayerActivity;

import java.util.ArrayList;

public class LiveFullScreenListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<LiveHomeListData> mArrData;

    public LiveFullScreenListAdapter(Context context, ArrayList<LiveHomeListData> arrData) {
        mContext = context;
        mArrData = arrData;
    }

    public ArrayList<LiveHomeListData> getList() { return mArrData; }

    /**
     * The given list becomes the adapter's list, and the full redraw rebinds every visible row.
     */
    public void setList(final ArrayList<LiveHomeListData> arrData) {
        mArrData = new ArrayList<>();

        mArrData = arrData;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterLiveFullScreenListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_live_full_screen_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler listViewHoler = (ListViewHoler) holder;
        if(listViewHoler != null) {
            LiveHomeListData data = mArrData.get(position);

            // Every view whose visibility changes is set in both branches, so a recycled row never
            // keeps the other branch's state.
            if(Util.isOnAir(data.chIdx)) {
                listViewHoler.mBinding.iconLive.setImageResource(R.drawable.ic_live_onair01);

                listViewHoler.mBinding.txtType.setVisibility(View.GONE);
                listViewHoler.mBinding.imgType.setVisibility(View.VISIBLE);

                // Only LIVE and LIVE2 are matched. Any other on-air id, including LIVE4, gets the
                // last logo.
                if(data.chIdx.equals("LIVE")) {
                    listViewHoler.mBinding.imgType.setImageResource(R.drawable.ic_live_logo02_jtbc);
                } else if(data.chIdx.equals("LIVE2")) {
                    listViewHoler.mBinding.imgType.setImageResource(R.drawable.ic_live_logo02_jtbc2);
                } else {
                    listViewHoler.mBinding.imgType.setImageResource(R.drawable.ic_live_logo02_jtbc4);
                }

                String title;
                if(data.episodeTitle != null && !data.episodeTitle.equals("")) {
                    // Episode titles follow the same rule as the channel list, for example "News
                    // 12회", with "(재)" added for a REPEAT broadcast. The type check needs
                    // broadcastType to be non-null when there is an episode title.
                    title = String.format("%s %s회", data.programTitle, data.episodeTitle);
                    if(data.broadcastType.equals("REPEAT")) {
                        title += "(재)";
                    }

                }else {
                    title = data.programTitle;
                }

                listViewHoler.mBinding.txtTitle.setText(title);

            }else {
                listViewHoler.mBinding.iconLive.setImageResource(R.drawable.ic_live_ch01);

                listViewHoler.mBinding.imgType.setVisibility(View.GONE);
                listViewHoler.mBinding.txtType.setVisibility(View.VISIBLE);
                // Off-air rows show the channel's name as text in place of a logo image.
                listViewHoler.mBinding.txtType.setText(data.channelTitle);

                listViewHoler.mBinding.txtTitle.setText(data.programTitle);
            }

            listViewHoler.mBinding.txtTime.setText(String.format("%s - %s", data.broadSt, data.broadEt));

            // Stores the bind-time position as the plain view tag, which the click handler casts
            // back to int.
            listViewHoler.mBinding.layoutRoot.setTag(position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = (int) view.getTag();

                    // The case-insensitive check sends a SOCIAL channel to the in-app browser with
                    // its social URL as an extra. Every other id goes to the live detail view.
                    if("SOCIAL".equalsIgnoreCase(mArrData.get(pos).chIdx)) {
                        Intent intent = new Intent(mContext, InAppBrowserPlayerActivity.class);
                        intent.putExtra("intent_extra_social_url", mArrData.get(pos).socialurl);
                        mContext.startActivity(intent);
                    } else {
                        ViewControlManager.I.addLiveDetailView(mArrData.get(pos).chIdx);
                    }
                }
            });
        }
    }

    /**
     * The holder only keeps the binding. Recycled holders are fully reset by onBindViewHolder.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterLiveFullScreenListBinding mBinding;

        public ListViewHoler(AdapterLiveFullScreenListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
