/*
 * Shows the programs of one genre as poster tiles with titles, capped at the first six entries of
 * the list. changeArrData swaps in a new list and redraws every tile. A tap opens the program's
 * detail view through ViewControlManager with the program id and contents division, then logs a
 * Firebase Analytics event that includes the program id.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterProgramGenreListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramGenreListAdapter extends RecyclerView.Adapter {
    private RequestManager mRequestManager;
    private Context mContext;
    private ArrayList<VodData> mArrData;

    public ProgramGenreListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> dataList) {
        mContext = context;
        mArrData = dataList;
        mRequestManager = requestManager;
    }

    /**
     * The final field value is the caller's own list, not a copy; the empty list created first is
     * replaced at once, and a null dataList makes the adapter show nothing.
     */
    public void changeArrData(ArrayList<VodData> dataList) {
        mArrData = new ArrayList<>();
        mArrData = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is capped at six: ten items show 6, four show 4, and a null list shows 0.
        if(mArrData == null) {
            return 0;
        }
        else if(mArrData.size() > 6) {
            return 6;
        }
        else {
            return mArrData.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterProgramGenreListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_program_genre_list, parent, false);
        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {
            VodData data = mArrData.get(position);
            // Poster images go through the poster loader rather than the list-image loader used
            // elsewhere.
            Util.loadGlideImagePoster(mContext, mRequestManager, holer.mBinding.imgThumb, data.progPosterImg);

            holer.mBinding.txtTitle.setText(data.programTitle);
            // The position is stored under key -1000 and read back at click time to find the
            // tapped program.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int index = (int)v.getTag(-1000);
                    // Both values are read from the list as it stands when the tap happens.
                    ViewControlManager.I.addProgramDetailView(mArrData.get(index).programId, mArrData.get(index).contentsDiv);
                    // For programId "P1", the event is sent with "Vod_View", "Vod_Genre" and
                    // "Vod_Genre_P1".
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View","Vod_Genre","Vod_Genre_" + mArrData.get(index).programId);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All tiles report one fixed type and share one holder pool.
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the tile's binding for use in onBindViewHolder.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterProgramGenreListBinding mBinding;
        public ListViewHoler(AdapterProgramGenreListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
