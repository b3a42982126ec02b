/*
 * Lists video quality options from VodInfo.FileType and marks the one whose label matches the
 * saved preference. The three-argument constructor reads the play type once from PlayerManager.I,
 * and each bind uses it to choose the preference: the live quality for on-air playback, or the VOD
 * quality for archive, VOD and clip playback. Tapping an unmarked row marks it, calls the
 * listener, and then rebinds all rows. Because the rebind reads the preference again, the mark
 * that remains depends on what the preference holds once the listener returns.
 */
package com.garredex.tv.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.AdapterVideoQualityListBinding;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;

public class VideoQualityListAdapter extends RecyclerView.Adapter {

    //context
    @SuppressWarnings({"unused"})
    private Context mContext;

    private ArrayList<VodInfo.FileType> mArrData = null;
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterVideoQualityListBinding mBinding;
        public ListViewHolder(AdapterVideoQualityListBinding binding){
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    private OnClickListener mOnClickListener = null;
    /**
     * Stays 0 with the two-argument constructor or when reading the player type fails.
     */
    private int mPlayType = 0;

    public interface OnClickListener {
        void OnItemClick(VodInfo.FileType fileType);
    }

    /**
     * This form sets no listener and leaves the play type at 0.
     */
    public VideoQualityListAdapter(Context context, ArrayList<VodInfo.FileType> arrData) {
        mContext = context;
        mArrData = arrData;
    }

    public VideoQualityListAdapter(Context context, ArrayList<VodInfo.FileType> arrData, OnClickListener listener) {
        mContext = context;
        mArrData = arrData;

        // Any exception from getPlayerType is printed and ignored, which leaves mPlayType at its
        // default.
        try{
            if(PlayerManager.I != null){
                mPlayType = PlayerManager.I.getPlayerType();
            }
        }
        catch ( Exception e){
            e.printStackTrace();
        }

        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterVideoQualityListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_video_quality_list, parent, false
        );

        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //선택 Quality
        String strQuality = "";
        // The preference is read on every bind, so a change saved elsewhere appears the next time
        // the rows are rebound; a play type matching none of the cases reads no preference at all.
        switch (mPlayType){
            case Constants.PLAY_TYPE_ONAIR:
                strQuality = new SharedPreferencesManager(mContext).getVideoQuality();
                break;

            case Constants.PLAY_TYPE_ARCHIVE:
            case Constants.PLAY_TYPE_VOD:
            case Constants.PLAY_TYPE_CLIP:
                strQuality = new SharedPreferencesManager(mContext).getVodVideoQuality();
                break;
        }

        //버튼 선택된 색 및 선택 표시 처리
        final ListViewHolder holder_binding = (ListViewHolder) holder;
        if (holder_binding != null) {
            VodInfo.FileType itemData = mArrData.get(position);

            holder_binding.mBinding.txtVideoQuality.setText(itemData.label);

            // Labels are compared ignoring case, so "hd" matches a saved "HD".
            if(itemData.label.equalsIgnoreCase(strQuality)) {
                holder_binding.mBinding.layoutRoot.setSelected(true);
                holder_binding.mBinding.btnSelect.setVisibility(View.VISIBLE);
            }
            else {
                holder_binding.mBinding.layoutRoot.setSelected(false);
                // INVISIBLE rather than GONE keeps the marker's space, so labels stay aligned
                // across rows.
                holder_binding.mBinding.btnSelect.setVisibility(View.INVISIBLE);
            }

            holder_binding.mBinding.layoutRoot.setTag(-1000, position);
            holder_binding.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int idx = (int) v.getTag(-1000);

                    // Taps on the row that is already selected do nothing, so the listener is not
                    // called twice for the same choice.
                    if(v.isSelected() == false) {
                        holder_binding.mBinding.layoutRoot.setSelected(true);
                        holder_binding.mBinding.btnSelect.setVisibility(View.VISIBLE);
                        if(mOnClickListener != null){
                            mOnClickListener.OnItemClick(mArrData.get(idx));
                        }
                        // Rebinds every row so the previous mark is cleared and all rows are
                        // redrawn from the stored preference.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mArrData != null ? mArrData.size() : 0;
    }

    public ArrayList<VodInfo.FileType> getList() {
        return mArrData;
    }
}
