/*
 * Renders genre tab labels and remembers each bound tab view by position so that one tab can be
 * marked as selected. Every tab uses the single View.OnClickListener passed to the constructor,
 * and each tab's root view carries its position as a plain tag. setViewSelection uses that same
 * tag to pick the view to mark, so it can only affect tabs that have already been bound.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.databinding.AdapterProgramGenreTabBinding;
import com.garredex.tv.network.apidata.GenreTypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ProgramGenreTabAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<GenreTypeData> mArrData;
    private View.OnClickListener mOnClickListener = null;
    /**
     * Filled in onBindViewHolder and read only by setViewSelection.
     */
    private HashMap<Integer, View> mViewMaps = new HashMap<>();

    public ProgramGenreTabAdapter(Context context, ArrayList<GenreTypeData> dataList, View.OnClickListener listener) {
        mContext = context;
        mArrData = dataList;
        // The listener may be null, in which case tabs get no click handler.
        mOnClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mArrData == null ? 0 : mArrData.size();
    }

    /**
     * Marks only the view whose current position tag equals focus as selected. Positions never bound
     * have no entry and are skipped. A view stored under several keys gets the state of the position
     * it was last bound to.
     */
    public void setViewSelection(int focus){
        Set<Integer> arr = mViewMaps.keySet();
        for(int cc : arr){
            View v = mViewMaps.get(cc);
            // Comparing with Integer.equals does not unbox the tag, so a view without an Integer
            // tag is simply deselected.
            v.setSelected(Integer.valueOf(focus).equals(v.getTag()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterProgramGenreTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_program_genre_tab, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {
            GenreTypeData data = mArrData.get(position);
            holer.mBinding.txtTabName.setText(data.genreTitle);

            // The position tag is what setViewSelection compares against, and the shared listener
            // can read it to tell which tab was clicked.
            holer.mBinding.layoutRoot.setTag(position);
            if(mOnClickListener != null) {
                // The same listener instance is set on every tab.
                holer.mBinding.layoutRoot.setOnClickListener(mOnClickListener);
            }

            // Binding never changes the selected state; a reused view keeps its old state until
            // setViewSelection runs again.
            mViewMaps.put(position, holer.mBinding.layoutRoot);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the tab's binding for use in onBindViewHolder.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterProgramGenreTabBinding mBinding;
        public ListViewHoler(AdapterProgramGenreTabBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
