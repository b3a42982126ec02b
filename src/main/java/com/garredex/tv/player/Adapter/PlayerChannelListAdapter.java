/*
 * Binds a list of ChannelData into player channel rows showing a thumbnail, a program title, a
 * channel logo or name, and the broadcast time range, and reports taps through OnClickListener.
 * The list given to the constructor is held by reference and handed back by getList, so changes a
 * caller makes to it appear on the next count or bind. Each bind stores the row position as a view
 * tag, which the click handler reads back to pick the tapped item. Util.isOnAir decides which of
 * two icons shows and whether an off-air row's title is replaced by its first archive group title.
 */
package com.garredex.tv.player.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterPlayerChannelListBinding;
import com.garredex.tv.network.apidata.ChannelData;

import java.util.ArrayList;

public class PlayerChannelListAdapter extends RecyclerView.Adapter {

    //context
    @SuppressWarnings({"unused"})
    private final Context mContext;
    /**
     * Built once from the context and reused for every thumbnail load in onBindViewHolder.
     */
    private final RequestManager mRequestManager;

    /**
     * Null makes getItemCount report zero rows.
     */
    private ArrayList<ChannelData> mArrData = null;

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterPlayerChannelListBinding mBinding;
        public ListViewHoler(AdapterPlayerChannelListBinding binding){
            super(binding.getRoot());
            mBinding = binding;
        }
    }
    /**
     * Optional; when null, taps on rows do nothing.
     */
    private OnClickListener mOnClickListener = null;

    public interface OnClickListener {
        void OnItemClick(ChannelData channelData);
    }

    public PlayerChannelListAdapter(Context context, Fragment fragment, ArrayList<ChannelData> arrData, OnClickListener listener) {
        mContext = context;
        mRequestManager = Glide.with(context);
        mArrData = arrData;
        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterPlayerChannelListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_player_channel_list, parent, false
        );

        return new ListViewHoler(binding);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ListViewHoler.
        final ListViewHoler holder_binding = (ListViewHoler) holder;
        if (holder_binding != null) {
            ChannelData itemData = mArrData.get(position);

            // The "SOCIAL" channel key gets a bundled drawable instead of a network image.
            if(itemData.chIdx.equals("SOCIAL")){
                holder_binding.mBinding.imgThumb.setImageResource(R.drawable.sociallive_thumbnail);
            }
            else {
                // An empty programImageURI falls back to mainImageUrl; for example,
                // programImageURI "" with mainImageUrl "a.jpg" loads "a.jpg".
                String strUrl = itemData.programImageURI.equals("") ? itemData.mainImageUrl : itemData.programImageURI;
                Util.loadGlideImageList(mContext, mRequestManager, itemData.chIdx, holder_binding.mBinding.imgThumb, strUrl);
            }

            // The title is set before the on-air branch so that off-air rows without archive
            // entries still show the parsed program title.
            holder_binding.mBinding.txtProgramTitle.setText(Util.parseProgramTitle(itemData.programTitle, itemData.chIdx, itemData.episodeTitle, itemData.broadcastType,null ));
            // Both icons get an explicit visibility in each branch because recycled rows keep
            // whatever the previous item set.
            if(Util.isOnAir(itemData.chIdx)){
                holder_binding.mBinding.iconOnair.setVisibility(View.VISIBLE);
                holder_binding.mBinding.iconChannel.setVisibility(View.GONE);
                holder_binding.mBinding.txtProgramTitle.setText(Util.parseProgramTitle(itemData.programTitle, itemData.chIdx, itemData.episodeTitle, itemData.broadcastType,null ));
            }
            else{
                holder_binding.mBinding.iconOnair.setVisibility(View.GONE);
                holder_binding.mBinding.iconChannel.setVisibility(View.VISIBLE);
                // Off-air channels take the first archive entry's group title. A null or empty
                // archive list leaves the program title set above.
                if (itemData.archiveProgList != null && itemData.archiveProgList.size() > 0) {
                    holder_binding.mBinding.txtProgramTitle.setText(itemData.archiveProgList.get(0).groupTitle);
                }
            }

            // Matching ignores case, so "live2" also selects the second logo; the three listed
            // keys show a logo image and every other key shows channelTitle as text.
            if(itemData.chIdx.equalsIgnoreCase("LIVE")){
                holder_binding.mBinding.txtChannelTitle.setVisibility(View.GONE);
                holder_binding.mBinding.imgChannelTitle.setVisibility(View.VISIBLE);
                holder_binding.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_jtbc);

            }
            else if(itemData.chIdx.equalsIgnoreCase("LIVE2")){
                holder_binding.mBinding.txtChannelTitle.setVisibility(View.GONE);
                holder_binding.mBinding.imgChannelTitle.setVisibility(View.VISIBLE);
                holder_binding.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_jtbc2);
            }
            else if(itemData.chIdx.equalsIgnoreCase("LIVE4")){
                holder_binding.mBinding.txtChannelTitle.setVisibility(View.GONE);
                holder_binding.mBinding.imgChannelTitle.setVisibility(View.VISIBLE);
                holder_binding.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_jtbc4);
            }
            else {
                holder_binding.mBinding.txtChannelTitle.setVisibility(View.VISIBLE);
                holder_binding.mBinding.txtChannelTitle.setText(itemData.channelTitle);
                holder_binding.mBinding.imgChannelTitle.setVisibility(View.GONE);
            }

            // Start and end are joined with " ~ ", so a start of "A" and an end of "B" read "A ~
            // B".
            holder_binding.mBinding.txtProgramTime.setText(itemData.broadSt + " ~ " + itemData.broadEt);

            // Rebinding a recycled row overwrites this tag, so the click handler always sees the
            // position of the item currently bound.
            holder_binding.mBinding.layoutRoot.setTag(-1000, position);
            holder_binding.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position comes from the tag set at bind time, not from a captured
                    // variable.
                    int idx = (int) v.getTag(-1000);
                    if (mOnClickListener != null) {
                        mOnClickListener.OnItemClick(mArrData.get(idx));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mArrData != null ? mArrData.size() : 0;
    }

    /**
     * Returns the same list object passed to the constructor, not a copy.
     */
    public ArrayList<ChannelData> getList() {
        return mArrData;
    }
}
