/*
 * Lists saved search-history keywords between a static header and a footer with controls for the
 * save setting, delete-all and close. Each row reports a tap on its text as onItemClick with the
 * keyword, and a tap on its delete button as onDelete with its index. The adapter never changes
 * the list itself. Deleting is left to the listener, which can then hand a new list to setList.
 * The save toggle writes the auto-save setting through SharedPreferencesManager before it tells
 * the listener.
 */
package com.garredex.tv.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.AdapterHistoryListBinding;
import com.garredex.tv.databinding.AdapterSearchListFooterBinding;
import com.garredex.tv.databinding.AdapterSearchListHeaderBinding;

import java.util.ArrayList;

public class HistoryListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;

    /**
     * getList hands out this same reference. The delete callbacks only report a position or
     * intent, so changes to this list come from outside.
     */
    private ArrayList<String> mArrData;

    private OnClickListener mOnClickListener;
    /**
     * Used only by the footer, to choose the toggle label and to flip the stored auto-save state.
     */
    private SharedPreferencesManager mPm;

    public interface OnClickListener {
        public abstract void onItemClick(String item);
        public abstract void onDelete(int position);
        public abstract void onAllDelete();
        public abstract void onClose();
        public abstract void onSaveOnOff();
    }

    public HistoryListAdapter(Context context, ArrayList<String> arrData, OnClickListener onClickListener) {
        mContext = context;

        mArrData = arrData;

        mOnClickListener = onClickListener;

        mPm = new SharedPreferencesManager(mContext);
    }

    public ArrayList<String> getList(){
        return mArrData;
    };

    /**
     * A null argument leaves an empty list, and a non-null one is stored as given.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setList(ArrayList<String> arrData) {
        mArrData = new ArrayList<>();
        if(arrData!=null){
            mArrData = arrData;
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean useHeader() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        AdapterSearchListHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_search_list_header, parent, false);

        ListHeaderViewHoler  holder = new ListHeaderViewHoler(headerBinding);

        return holder;
    }

    /**
     * The header shows fixed layout content only.
     */
    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holderBase, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterHistoryListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_history_list, parent, false);

        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holderBase, int position) {
        ListViewHoler listViewHoler = null;
        listViewHoler = (ListViewHoler) holderBase;

        if(listViewHoler!=null){
            // position indexes mArrData directly, so it counts basic rows only, with the header
            // left out.
            String item = mArrData.get(position);

            listViewHoler.mBinding.txtTitle.setText(item);
            // The row's position is stored under this key and read back on click. The delete
            // button below gets its own copy under the same key.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);
                    if(mOnClickListener != null){
                        // The keyword string is passed, looked up in mArrData when the click
                        // happens.
                        mOnClickListener.onItemClick(mArrData.get(position));
                    }
                }
            });
            listViewHoler.mBinding.btnDelete.setTag(-1000, position);
            listViewHoler.mBinding.btnDelete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int)v.getTag(-1000);
                    if(mOnClickListener != null){
                        // Only the index is passed, not the keyword. The listener has to map it to
                        // the entry and remove it, then call setList or notify, or the row stays
                        // on screen.
                        mOnClickListener.onDelete(position);
                    }
                }
            });
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // All history rows share one view type, so viewType is not checked when holders are
        // created.
        return 2147483645;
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
    public boolean useFooter() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterSearchListFooterBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_search_list_footer, parent, false);

        ListFooterViewHoler holder = new ListFooterViewHoler(footerBinding);

        return holder;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holderBase, int position) {
        ListFooterViewHoler listFooterViewHoler = null;
        listFooterViewHoler = (ListFooterViewHoler) holderBase;

        listFooterViewHoler.mFooterBinding.txtSaveOnOff.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The state is flipped before onSaveOnOff is called. The label below is refreshed
                // only when the footer is bound again.
                mPm.setSearchHistoryAutoSaveState(!mPm.getSearchHistoryAutoSaveState());
                if (mOnClickListener != null) {
                    mOnClickListener.onSaveOnOff();
                }
            }
        });
        // The label shows the opposite of the current state: the turn-off string while saving is
        // on, the turn-on string while it is off.
        if (mPm.getSearchHistoryAutoSaveState()) {
            listFooterViewHoler.mFooterBinding.txtSaveOnOff.setText(mContext.getString(R.string.search_history_save_off));
        } else {
            listFooterViewHoler.mFooterBinding.txtSaveOnOff.setText(mContext.getString(R.string.search_history_save_on));
        }
        // This reports intent only. Clearing the list is left to the listener.
        listFooterViewHoler.mFooterBinding.txtDeleteAll.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onAllDelete();
                }
            }
        });
        listFooterViewHoler.mFooterBinding.txtClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClose();
                }
            }
        });
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterHistoryListBinding mBinding;

        public ListViewHoler(AdapterHistoryListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public class ListHeaderViewHoler extends RecyclerView.ViewHolder {
        public AdapterSearchListHeaderBinding mHeaderBinding;

        public ListHeaderViewHoler(AdapterSearchListHeaderBinding binding) {
            super(binding.getRoot());
            mHeaderBinding = binding;
        }
    }

    public class ListFooterViewHoler extends RecyclerView.ViewHolder {
        public AdapterSearchListFooterBinding mFooterBinding;

        public ListFooterViewHoler(AdapterSearchListFooterBinding binding) {
            super(binding.getRoot());
            mFooterBinding = binding;
        }
    }
}
