/*
 * Shows a list of ProgramData items and passes the tapped item to an OnClickListener. Each row
 * shows a poster loaded through the given Glide RequestManager and the program title. A loading
 * footer row is shown only while the most recent batch held at least 15 items: the constructor
 * checks the initial list, and addList checks each appended batch. The list is held by reference
 * and grown in place, so getList returns the same list the rows are bound from.
 */
package com.garredex.tv.program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.AdapterListLoadingHolder;
import com.garredex.tv.databinding.AdapterListLoadingHolderBinding;
import com.garredex.tv.databinding.AdapterProgramListBinding;
import com.garredex.tv.network.apidata.ProgramData;

import java.util.ArrayList;
import java.util.HashMap;

public class ProgramListAdapter extends BaseRecyclerViewAdapter
{
    private final Context mContext;
    private RequestManager mRequestManager;
    private ArrayList<ProgramData> mArrData;
    private boolean mUseFooter;
    private HashMap<Integer, ListViewHoler> mHolders = null;
    private OnClickListener mOnClickListener = null;

    /**
     * list must be non-null, since its size is read here. For example, 20 items turn the footer on
     * and 10 leave it off.
     */
    public ProgramListAdapter(Context context, RequestManager requestManager, ArrayList<ProgramData> list, OnClickListener listener)
    {
        this.mUseFooter = false;
        this.mContext = context;
        this.mArrData = list;
        this.mHolders = new HashMap<>();
        this.mOnClickListener = listener;
        this.mUseFooter = (mArrData.size() >= 15);
        this.mRequestManager = requestManager;
    }

    public ArrayList<ProgramData> getList()
    {
        return mArrData;
    }

    /**
     * Appends the batch and resets the footer from the batch size alone. For example, a first list
     * of 15 followed by a batch of 7 turns the footer off. No notify method is called here, so the
     * RecyclerView picks up the new rows only after a separate notify.
     */
    public void addList(ArrayList<ProgramData> addArray)
    {
        if (mArrData == null)
            mArrData = new ArrayList<>();

        mArrData.addAll(addArray);
        this.mUseFooter = (addArray.size() >= 15);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType)
    {
        AdapterProgramListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_list, parent, false);
        return new ListViewHoler(mBinding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position)
    {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null)
        {
            ProgramData data = mArrData.get(position);

            // The position is stored under key -1000 at bind time, and the click handler looks the
            // item up in mArrData at click time.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener()
            {
                @Override
                public void onSingleClick(View view)
                {
                    int pos = (int) view.getTag(-1000);

                    if (mOnClickListener != null)
                        mOnClickListener.onItemClick(mArrData.get(pos));
                }
            });

            Util.loadGlideImagePoster(mContext, mRequestManager, holer.mBinding.imgThumb, data.progPosterImg);
            holer.mBinding.txtTitle.setText(data.programTitle);
        }

        mHolders.put(position, holer);
    }

    @Override
    public int getBasicItemCount()
    {
        // A null list counts as zero rows; addList replaces a null list with an empty one before
        // appending.
        if (mArrData != null)
            return mArrData.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType)
    {
        return null;
    }

    /**
     * Used only while useFooter returns true; onBindFooterView leaves the holder as inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType)
    {
        AdapterListLoadingHolderBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_list_loading_holder, parent, false);
        return new AdapterListLoadingHolder(mBinding);
    }

    @Override
    public int getBasicItemType(int position)
    {
        // Every basic row shares one type, so all of them use ListViewHoler.
        return 2147483645;
    }

    @Override
    public boolean useHeader()
    {
        return false;
    }

    @Override
    public boolean useFooter()
    {
        return mUseFooter;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position)
    {
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position)
    {
    }

    public class ListViewHoler extends RecyclerView.ViewHolder
    {
        public AdapterProgramListBinding mBinding;

        public ListViewHoler(@NonNull AdapterProgramListBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnClickListener
    {
        void onItemClick(ProgramData data);
    }
}
