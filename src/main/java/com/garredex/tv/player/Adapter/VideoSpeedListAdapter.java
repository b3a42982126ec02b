/*
 * Lists playback speed strings and marks the one equal to the saved video speed preference. Each
 * bind reads the preference again, compares it with the row's text ignoring case, and sets the
 * row's selected state and check marker to match. Tapping an unmarked row marks it at once, calls
 * the listener with the speed string, and then rebinds all rows. The final mark therefore comes
 * from whatever the preference holds after the listener runs. Unlike the quality list, the speed
 * preference does not depend on the play type.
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
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.AdapterVideoSpeedListBinding;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;

public class VideoSpeedListAdapter extends RecyclerView.Adapter {
    //context
    @SuppressWarnings({"unused"})
    private Context mContext;

    private ArrayList<String> mArrData = null;
    private OnClickListener mOnClickListener = null;
    private int mPlayType = 0;

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterVideoSpeedListBinding mBinding;
        public ListViewHolder(AdapterVideoSpeedListBinding binding){
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnClickListener {
        void OnItemClick(String speed);
    }

    /**
     * This form sets no listener, so taps only change the row's mark locally before the rebind.
     */
    public VideoSpeedListAdapter(Context context, ArrayList<String> arrData) {
        mContext = context;
        mArrData = arrData;
    }

    public VideoSpeedListAdapter(Context context, ArrayList<String> arrData, OnClickListener listener) {
        mContext = context;
        mArrData = arrData;

        // A failure reading the player type is printed and leaves mPlayType at 0.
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
        AdapterVideoSpeedListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_video_speed_list, parent, false
        );

        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //선택된 Speed
        String strSelectedSpeed = new SharedPreferencesManager(mContext).getVideoSpeed();

        //버튼 선택된 색 및 선택 표시 처리
        final ListViewHolder holder_binding = (ListViewHolder) holder;
        if (holder_binding != null) {
            String speed = mArrData.get(position);

            holder_binding.mBinding.txtVideoSpeed.setText(speed);

            // For example, a saved "1.5x" marks the row whose text is "1.5X".
            if(speed.equalsIgnoreCase(strSelectedSpeed)) {
                holder_binding.mBinding.layoutRoot.setSelected(true);
                holder_binding.mBinding.btnSelect.setVisibility(View.VISIBLE);
            }
            else {
                holder_binding.mBinding.layoutRoot.setSelected(false);
                // INVISIBLE keeps the marker's space so the rows stay aligned.
                holder_binding.mBinding.btnSelect.setVisibility(View.INVISIBLE);
            }

            // Rewritten on each bind, so the click handler always reads the position of the item
            // currently shown in the row.
            holder_binding.mBinding.layoutRoot.setTag(-1000, position);
            holder_binding.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int idx = (int) v.getTag(-1000);

                    // A tap on the already selected row is ignored, which avoids repeat callbacks.
                    if(v.isSelected() == false) {
                        holder_binding.mBinding.layoutRoot.setSelected(true);
                        holder_binding.mBinding.btnSelect.setVisibility(View.VISIBLE);
                        if(mOnClickListener != null){
                            mOnClickListener.OnItemClick(mArrData.get(idx));
                        }
                        // Redraws every row from the stored preference, which clears the mark on
                        // the row that was selected before.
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
}
