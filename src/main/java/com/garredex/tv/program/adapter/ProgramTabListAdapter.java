/*
 * Supplies a RecyclerView with four fixed tab labels and highlights the selected one. The selected
 * index comes from the constructor and can later be changed with setSelectedPosition or by a tap.
 * Each change rebinds every row, so only the selected tab shows the accent colour and the visible
 * bottom line. Taps are reported to the OnItemClickListener with the tapped index.
 */
package com.garredex.tv.program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterProgramTabListBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class ProgramTabListAdapter extends RecyclerView.Adapter{

    private OnItemClickListener mOnItemClickListener = null;
    private final Context mContext;

    private final ArrayList<String> mArrayData= new ArrayList<>(Arrays.asList("인기순", "업데이트순", "가나다순", "장르별"));

    /**
     * Index of the highlighted tab; it is not range-checked, so a value outside 0..3 leaves every
     * tab unhighlighted.
     */
    private int mSelectedPosition;

    public ProgramTabListAdapter(Context context, int position, OnItemClickListener listener) {
        this.mContext = context;
        this.mSelectedPosition = position;
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public class ListViewHoler extends RecyclerView.ViewHolder{

        AdapterProgramTabListBinding mBinding;

        public ListViewHoler(AdapterProgramTabListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return mArrayData != null ? mArrayData.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        AdapterProgramTabListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_tab_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ListViewHoler holer = (ListViewHoler) holder;
        if(holer != null)
        {
            // Rows are recycled, so both branches set the colour and the line visibility; without
            // the else branch a reused row would keep a stale highlight.
            if(mSelectedPosition == position)
            {
                holer.mBinding.txtTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_bb50ff));
                holer.mBinding.lineBottom.setVisibility(View.VISIBLE);
            }
            else
            {
                holer.mBinding.txtTabName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                holer.mBinding.lineBottom.setVisibility(View.INVISIBLE);
            }

            holer.mBinding.txtTabName.setText(this.mArrayData.get(position));

            // The listener keeps the position it was bound with, which stays valid because the
            // four labels never change. The caller is notified before the highlight moves.
            holer.mBinding.layoutItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(position);
                    }

                    mSelectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setSelectedPosition(int position)
    {
        // Rebinds all rows so the previously selected tab loses its highlight without its index
        // being tracked.
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

}
