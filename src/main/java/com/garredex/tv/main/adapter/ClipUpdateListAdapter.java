/*
 * Shows up to six programs from a VodData list as poster cards with a program title. Item taps are
 * not handled here: the program id of the tapped item is passed to the OnClickListener the caller
 * supplies. The list can be swapped with changeArrData, which redraws the whole list. Each card
 * stores its bind-time position as tag -1000 so the shared click handler can find the item.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterClipNewUpdateListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ClipUpdateListAdapter extends RecyclerView.Adapter {

	private Context mContext;
    private OnClickListener mOnClickListener;

    private ArrayList<VodData> mArrData;
    private RequestManager mRequestManager;

    public ClipUpdateListAdapter(@NonNull Context context, @NonNull RequestManager glideRequest, final ArrayList<VodData> sectionData, @NonNull OnClickListener listener) {
        mContext = context;
        mOnClickListener = listener;
        mArrData = sectionData;
        mRequestManager = glideRequest;
    }

    /**
     * The new list replaces the stored reference outright, and notifyDataSetChanged then rebinds
     * every visible row against it.
     */
    public void changeArrData(final ArrayList<VodData> sectionData) {
        mArrData = new ArrayList<>();

        mArrData = sectionData;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The visible count is capped at six. For example, a list of 10 shows 6, a list of 4 shows
        // 4, and null shows 0. Items after index 5 are never bound.
        return mArrData == null ? 0 : (mArrData.size() > 6 ) ? 6 : mArrData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return Integer.MAX_VALUE;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClipNewUpdateListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_new_update_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ListViewHoler listViewHoler = (ListViewHoler)holder;
        if(listViewHoler != null) {

            VodData data = mArrData.get(position);

            // Loads the poster image field, not the list thumbnail field used by the clip card
            // adapters.
            Util.loadGlideImagePoster(mContext, mRequestManager, listViewHoler.mBinding.imgThumb, data.posterImageURI);
            listViewHoler.mBinding.txtTitle.setText(data.programTitle);

            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener(){
				@Override
				public void onSingleClick(View view) {
                    // Reads the position stored at bind time. This local hides the method's
                    // position parameter.
                    int position = (int) view.getTag(-1000);

                    // The null check means a click does nothing if no listener is set.
                    if(mOnClickListener != null)
                        mOnClickListener.onItemClick(mArrData.get(position).programId);
    			}
    		});
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipNewUpdateListBinding mBinding;

        public ListViewHoler(AdapterClipNewUpdateListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Callback for item taps. It receives only the program id of the tapped item.
     */
    public interface OnClickListener {
        void onItemClick(String programId);
    }
}
