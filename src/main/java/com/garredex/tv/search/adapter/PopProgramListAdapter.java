/*
 * Shows popular programs as title rows under a static header, with no footer. The list comes from
 * the constructor and has no setter. Tapping a row opens that program's detail view through
 * ViewControlManager and logs an analytics event with the program's title.
 */
package com.garredex.tv.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterPopProgramListBinding;
import com.garredex.tv.databinding.AdapterPopProgramListHeaderBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.ProgramData;

import java.util.ArrayList;
import java.util.HashMap;

public class PopProgramListAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;

    /**
     * Fixed at construction. getList returns this same reference.
     */
    private ArrayList<ProgramData> mArrData;

    private HashMap<Integer, ListViewHoler> mHolders = null;

    public PopProgramListAdapter(Context context, ArrayList<ProgramData> arrData) {
        mContext = context;
        mArrData = arrData;

        mHolders = new HashMap<>();
    }

    public ArrayList<ProgramData> getList(){
        return mArrData;
    };


    @Override
    public boolean useHeader() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        AdapterPopProgramListHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_pop_program_list_header, parent, false);

        ListHeaderViewHoler holder = new ListHeaderViewHoler(headerBinding);

        return holder;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holderBase, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterPopProgramListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_pop_program_list, parent, false);

        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holderBase, int position) {
        ListViewHoler listViewHoler = null;
        listViewHoler = (ListViewHoler) holderBase;

        if(listViewHoler!=null){
            ProgramData item = mArrData.get(position);

            // The position is stored on the row and read back on click, so the handler looks up
            // the program in mArrData when the click happens.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);
                    // programId selects which detail view ViewControlManager opens.
                    ViewControlManager.I.addProgramDetailView(mArrData.get(position).programId);
                    // The event uses "Search" and "hotkeyword" as its first two arguments and the
                    // program title as its value. It is logged after the detail view is requested.
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Search", "hotkeyword", mArrData.get(position).programTitle);
                }
            });

            listViewHoler.mBinding.txtTitle.setText(item.programTitle);
        }
    }

    @Override
    public int getBasicItemCount() {
        int itemCount = 0;

        if(mArrData != null){
            itemCount = mArrData.size();
        }
        return itemCount;
    }

    @Override
    public int getBasicItemType(int position) {
        // Every program row reports the same type constant, so holders are made without checking
        // viewType.
        return 2147483645;
    }

    @Override
    public boolean useFooter() {
        // With no footer, onCreateFooterViewHolder's null holder and the empty bind are never
        // used.
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterPopProgramListBinding mBinding;

        public ListViewHoler(AdapterPopProgramListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public class ListHeaderViewHoler extends RecyclerView.ViewHolder {
        public AdapterPopProgramListHeaderBinding mHeaderBinding;

        public ListHeaderViewHoler(AdapterPopProgramListHeaderBinding binding) {
            super(binding.getRoot());
            mHeaderBinding = binding;
        }
    }
}
