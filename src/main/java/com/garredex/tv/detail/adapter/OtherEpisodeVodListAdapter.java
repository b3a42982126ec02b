/*
 * Binds episode entries to thumbnail rows and marks the one that matches currentId as playing. One
 * shared click listener is attached to every row root when its holder is created. Each bind stores
 * the row position as a tag under key -1000, which that listener can read back to find the tapped
 * item. setList swaps the data and current id without notifying, so the caller must trigger the
 * rebind.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterOtherEpisodeVodListBinding;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;
import java.util.Objects;

public class OtherEpisodeVodListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private ArrayList<VodData> mArrData;
    /**
     * Compared with each item's episodeId, and with its vodFileId only while the player is in clip
     * mode.
     */
    private String currentId;
    private final RequestManager mRequestManager;
    private View.OnClickListener mListener;
    private final int mPlayIndex = -1;

    public OtherEpisodeVodListAdapter(Context context, ArrayList<VodData> _list, String _current, View.OnClickListener listener) {
        this.mContext = context;
        this.mArrData = _list;
        this.currentId = _current;
        this.mListener = listener;
        this.mRequestManager = Glide.with(context);
    }

    /**
     * Replaces the backing list by reference and sends no change notification.
     */
    public void setList(ArrayList<VodData> data, String id) {
        mArrData = data;
        currentId = id;
    }

    public ArrayList<VodData> getList() {
        return mArrData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterOtherEpisodeVodListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_other_episode_vod_list, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;

        if (viewHolder != null) {
            viewHolder.bind(mArrData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (mArrData != null) {
            return mArrData.size();
        }
        return 0;
    }

    /**
     * 내부 클래스
     */
    private class ListViewHolder extends RecyclerView.ViewHolder {
        private final AdapterOtherEpisodeVodListBinding binding;

        public ListViewHolder(AdapterOtherEpisodeVodListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder. A recycled holder keeps the same listener and only its position
            // tag changes.
            binding.layoutRoot.setOnClickListener(mListener);
        }

        public void bind(final VodData obj, final int position) {
            binding.setData(obj);
            // With no imgFileUrl, the thumbnail URL is built from imageURI. An http URL is used as
            // is; otherwise the value is appended to one of two base hosts, chosen by whether
            // vodFileId starts with "N".
            if (obj.imgFileUrl.isEmpty()) {
                // 이미지 uri 세팅하기
                String imgURL = "";
                if (obj.vodFileId.startsWith("N"))
                    imgURL = "https://photo.media.example";
                else
                    imgURL = "https://fs.media.example";

                if (obj.imageURI.startsWith("http"))
                    imgURL = obj.imageURI;
                else
                    imgURL += obj.imageURI;

                Util.loadGlideImageList(mContext, mRequestManager, binding.imgThumb, imgURL);
            } else {
                String targetUrl = obj.imgFileUrl;
                Util.loadGlideImageList(mContext, mRequestManager, binding.imgThumb, targetUrl);
            }

            binding.layoutRoot.setTag(-1000, position);

            // Match by episodeId first. A vodFileId match counts only when the player type is
            // Constants.PLAY_TYPE_CLIP. A matched row shows the play icon and selection overlay in
            // place of its duration, and every other row reverts, so a recycled row drops its old
            // mark.
            if (!currentId.isEmpty() && !obj.episodeId.isEmpty() && Objects.equals(currentId, obj.episodeId)) {
                binding.iconIsPlay.setVisibility(View.VISIBLE);
                binding.imgSelected.setVisibility(View.VISIBLE);
                binding.txtVodTime.setVisibility(View.GONE);
            } else if (!currentId.isEmpty() && !obj.vodFileId.isEmpty() && Objects.equals(currentId, obj.vodFileId) && PlayerManager.I.getPlayerType() == Constants.PLAY_TYPE_CLIP) {
                binding.iconIsPlay.setVisibility(View.VISIBLE);
                binding.imgSelected.setVisibility(View.VISIBLE);
                binding.txtVodTime.setVisibility(View.GONE);
            } else {
                binding.iconIsPlay.setVisibility(View.GONE);
                binding.imgSelected.setVisibility(View.GONE);
                binding.txtVodTime.setVisibility(View.VISIBLE);
            }
        }
    }
}
