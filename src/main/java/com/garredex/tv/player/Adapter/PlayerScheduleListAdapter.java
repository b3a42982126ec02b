/*
 * Binds VodData items into schedule rows that show a time range, a parsed program title, a
 * thumbnail and a live marker, and passes taps to OnItemClickListener. As in the channel adapter,
 * each row's position is stored as a view tag at bind time and read back in the click handler to
 * fetch the item. Only the first row shows the top margin spacer. isContentsEmpty is a standalone
 * check on an item's episode contents.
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
import com.garredex.tv.databinding.AdapterPlayerScheduleListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class PlayerScheduleListAdapter extends RecyclerView.Adapter {
    //context
    private Context mContext;
    /**
     * Created once in the constructor and shared by every thumbnail load.
     */
    private RequestManager mRequestManager;

    private OnItemClickListener mOnItemClickListener = null;
    private ArrayList<VodData> mArrayData = null;
    private int mSelectedPosition = -1;

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterPlayerScheduleListBinding mBinding;
        public ListViewHoler(AdapterPlayerScheduleListBinding binding){
            super(binding.getRoot());
            mBinding = binding;

        }
    }

    public interface OnItemClickListener {
        void OnItemClick(VodData vodData);
    }

    public PlayerScheduleListAdapter(Context context, Fragment fragment, ArrayList<VodData> arrayData, int selectPos, OnItemClickListener listener) {
        mContext = context;
        mRequestManager = Glide.with(context);

        mArrayData = arrayData;
        mSelectedPosition = selectPos;
        mOnItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mArrayData != null ? mArrayData.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterPlayerScheduleListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_player_schedule_list, parent, false
        );

        return new ListViewHoler(binding);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ListViewHoler holder_binding = (ListViewHoler) holder;
        if (holder_binding != null) {
            VodData itemData = mArrayData.get(position);

            // The tag is rewritten on every bind, so a recycled row reports the position of the
            // item it now shows.
            holder_binding.mBinding.layoutContents.setTag(-1000, position);
            holder_binding.mBinding.layoutContents.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(final View v) {
                    int pos = (int) v.getTag(-1000);

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(mArrayData.get(pos));
                    }
                }
            });

            // The live marker follows the item's isLive flag and is set both ways because rows are
            // recycled.
            if(itemData.isLive)
                holder_binding.mBinding.iconLive.setVisibility(View.VISIBLE);
            else
                holder_binding.mBinding.iconLive.setVisibility(View.GONE);

            holder_binding.mBinding.txtTime.setText(itemData.broadSt + " ~ " + itemData.broadEt);
            holder_binding.mBinding.txtProgramTitle.setText(Util.parseProgramTitle(itemData.programTitle, itemData.chIdx, itemData.episodeTitle, itemData.broadcastType,null ));
            // Unlike the channel adapter, this call passes no channel key and always uses
            // mainImageUrl.
            Util.loadGlideImageList(mContext, mRequestManager, holder_binding.mBinding.ivProgram, itemData.mainImageUrl);

            // Only position 0 gets the top spacer; the other rows hide it explicitly so that a
            // recycled first row does not carry the spacer down the list.
            if (position == 0)
                holder_binding.mBinding.layoutTopMargin.setVisibility(View.VISIBLE);
            else
                holder_binding.mBinding.layoutTopMargin.setVisibility(View.GONE);
        }
    }

    /**
     * episodeContents가 비어 있는지 확인
     * @param item
     */
    public boolean isContentsEmpty(VodData item){
        // Only null or an exact empty string counts as empty; for example, "" returns true while "
        // " returns false, because equals does no trimming.
        if(item.episodeContents == null || item.episodeContents.equals(""))  {
            return true;
        }
        else
            return false;
    }
}
