/*
 * Lists ClipOriginalMenuData entries by program title and reports the tapped entry's programId to
 * a listener supplied by the host. Unlike the clip list adapters, it always shows the whole list
 * and leaves navigation to the listener instead of doing it here.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterClipOriginalMenuListBinding;
import com.garredex.tv.network.apidata.ClipOriginalMenuData;

import java.util.ArrayList;

/**
 * 클립 오리지널 메뉴 리스트 어댑터
 */
public class ClipOriginalMenuListAdapter extends RecyclerView.Adapter {

    private Context mContext = null;
    private OnClickListener mOnClickListener = null;
    private ArrayList<ClipOriginalMenuData> mArrData = null;

    /**
     * Callback to the host; it receives only the programId of the tapped entry.
     */
    public interface OnClickListener {
        void onItemClick(String programId);
    }

    public ClipOriginalMenuListAdapter(Context context, ArrayList<ClipOriginalMenuData> arrData, OnClickListener onClickListener) {
        super();

        mContext = context;
        mArrData = arrData;
        mOnClickListener = onClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // One fixed view type for every row, so onCreateViewHolder ignores viewType.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemCount() {
        if (mArrData == null) {
            return 0;
        }

        return mArrData.size();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClipOriginalMenuListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_original_menu_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListViewHoler listViewHoler = (ListViewHoler) holder;
        if (listViewHoler != null) {
            // The divider line is hidden above the first row and shown on every later one, so
            // lines only separate entries.
            listViewHoler.mBinding.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            listViewHoler.mBinding.txtTitle.setText(mArrData.get(position).programTitle);

            // The position is saved under key -1000 and read back on click, and each bind replaces
            // it, so recycled rows report the entry they currently show.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);

                    // With no listener set, taps are ignored.
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(mArrData.get(position).programId);
                    }

                }
            });
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipOriginalMenuListBinding mBinding;

        public ListViewHoler(AdapterClipOriginalMenuListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

    }

}
