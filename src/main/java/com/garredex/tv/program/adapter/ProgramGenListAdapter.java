/*
 * Lists a fixed set of seven genre codes as tappable titles and reports the tapped code to an
 * OnClickListener. Each row shows the string resource that getProgramGenTitle maps its code to.
 * The title uses one color when the code equals the genre passed to the constructor and another
 * color otherwise. Header and footer are disabled, so every row is a basic item bound by
 * onBindBasicItemView.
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
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterProgramGenListBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class ProgramGenListAdapter extends BaseRecyclerViewAdapter
{
    private final Context mContext;
    /**
     * Holds the codes in display order; a row's position indexes this list directly.
     */
    private ArrayList<String> mArrData = null;

    private OnClickListener mOnClickListener = null;
    /**
     * Genre code that gets the highlight color. It is compared with equals, so an unknown or empty
     * code highlights no row.
     */
    private String mSeletedGen = "";

    public ProgramGenListAdapter(Context context, String gen, OnClickListener listener)
    {
        this.mContext = context;
        mSeletedGen = gen;
        mOnClickListener = listener;
        mArrData = new ArrayList<>(Arrays.asList("DRA", "ENT", "CUL", "CUR", "REP", "SPE", "DIG"));
    }

    /**
     * Returns the adapter's own list, so changes made through it change the data the rows are
     * bound from.
     */
    public ArrayList<String> getList()
    {
        return mArrData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType)
    {
        AdapterProgramGenListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_gen_list, parent, false);
        return new ListViewHoler(mBinding);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position)
    {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null)
        {
            holer.mBinding.txtGenTitle.setText(getProgramGenTitle(mArrData.get(position)));

            if (mArrData.get(position).equals(mSeletedGen))
                holer.mBinding.txtGenTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_bb50ff));
            else
                holer.mBinding.txtGenTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));

            // Stores the position on the row under key -1000, so the click handler reads the
            // position the row was last bound to.
            holer.mBinding.layoutRoot.setTag(-1000, position);
            holer.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener()
            {
                @Override
                public void onSingleClick(View view)
                {
                    // For example, tapping the third row reads 2 and reports CUL.
                    int pos = (int) view.getTag(-1000);

                    if (mOnClickListener != null)
                        mOnClickListener.onClick(mArrData.get(pos));

                    // Rebinds every row after the listener returns, redrawing the titles and
                    // colors.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getBasicItemCount()
    {
        // An absent list counts as zero rows.
        if (mArrData != null)
            return mArrData.size();
        else
            return 0;
    }

    /**
     * Never used because useHeader returns false; the same holds for the footer methods below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType)
    {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType)
    {
        return null;
    }

    @Override
    public int getBasicItemType(int position)
    {
        // Every row reports the same type, so one kind of view holder serves the whole list.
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
        return false;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position)
    {
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position)
    {
    }

    /**
     * Keeps the row's binding so onBindBasicItemView can reach the title and root views without
     * lookups.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder
    {
        public AdapterProgramGenListBinding mBinding;

        public ListViewHoler(@NonNull AdapterProgramGenListBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Maps a genre code to its localized title. Any code outside the seven cases yields an empty
     * string.
     */
    private String getProgramGenTitle(String gen)
    {
        String genTitle = "";
        switch (gen)
        {
            case "DRA":
                genTitle = mContext.getString(R.string.program_title_dra);
                break;
            case "ENT":
                genTitle = mContext.getString(R.string.program_title_ent);
                break;
            case "CUL":
                genTitle = mContext.getString(R.string.program_title_cul);
                break;
            case "CUR":
                genTitle = mContext.getString(R.string.program_title_cur);
                break;
            case "REP":
                genTitle = mContext.getString(R.string.program_title_rep);
                break;
            case "SPE":
                genTitle = mContext.getString(R.string.program_title_spe);
                break;
            case "DIG":
                genTitle = mContext.getString(R.string.program_title_dig);
                break;
            default:
                genTitle = "";
        }
        return genTitle;
    }

    public interface OnClickListener
    {
        void onClick(String gen);
    }
}
