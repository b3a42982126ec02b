/*
 * Shows a single message row, chosen by an error type fixed at construction, followed by a footer
 * with a save-history toggle and a close button. There is no header. The toggle flips the stored
 * auto-save setting through SharedPreferencesManager and then calls onSaveOnOff. Close calls
 * onClose.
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
import com.garredex.tv.databinding.AdapterHistoryErrorListBinding;
import com.garredex.tv.databinding.AdapterSearchErrorListFooterBinding;

public class HistoryErrorListAdapter extends BaseRecyclerViewAdapter {
    /**
     * These are the only values the bind step checks for mErrorType, and each selects one message
     * string.
     */
    public static final int ERROR_TYPE_SAVE_NOT_USE = 0;
    public static final int ERROR_TYPE_EMPTY = 1;

    private Context mContext;
    /**
     * Fixed in the constructor. Showing a different error needs a new adapter.
     */
    private int mErrorType;
    /**
     * Built from mContext. Read when the footer label is chosen and written when the toggle is
     * clicked.
     */
    private SharedPreferencesManager mPm;

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onSaveOnOff();
        void onClose();
    }

    public HistoryErrorListAdapter(Context context, int errorType, OnClickListener onClickListener) {
        mContext = context;
        mErrorType = errorType;
        mOnClickListener = onClickListener;

        mPm = new SharedPreferencesManager(mContext);
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // useHeader returns false, so this null holder is never asked for.
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holderBase, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterHistoryErrorListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_history_error_list, parent, false);

        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holderBase, int position) {
        ListViewHoler holder = (ListViewHoler) holderBase;

        // Any other error type leaves txtTitle with whatever text the inflated layout holds.
        if(mErrorType == ERROR_TYPE_SAVE_NOT_USE) {
            holder.mBinding.txtTitle.setText(mContext.getString(R.string.search_history_error_save_option_off));
        }else if(mErrorType == ERROR_TYPE_EMPTY) {
            holder.mBinding.txtTitle.setText(mContext.getString(R.string.search_history_error_empty));
        }
    }

    @Override
    public int getBasicItemType(int position) {
        return 2147483645;
    }

    @Override
    public int getBasicItemCount() {
        // Exactly one row, the message, whatever the error type.
        return 1;
    }

    @Override
    public boolean useFooter() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterSearchErrorListFooterBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_search_error_list_footer, parent, false);

        ListFooterViewHoler holder = new ListFooterViewHoler(footerBinding);

        return holder;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holderBase, int position) {
        ListFooterViewHoler listFooterViewHoler = null;
        listFooterViewHoler = (ListFooterViewHoler) holderBase;

        // The setting is flipped before onSaveOnOff runs, so the listener already sees the new
        // value. The label here is set only at bind time, so it changes only once the footer is
        // bound again.
        listFooterViewHoler.mFooterBinding.txtSaveOnOff.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mPm.setSearchHistoryAutoSaveState(!mPm.getSearchHistoryAutoSaveState());
                if (mOnClickListener != null) {
                    mOnClickListener.onSaveOnOff();
                }
            }
        });
        // The label names the action a click would take: while auto-save is on it shows the
        // turn-off string, and while it is off the turn-on string.
        if (mPm.getSearchHistoryAutoSaveState() == true) {
            listFooterViewHoler.mFooterBinding.txtSaveOnOff.setText(mContext.getString(R.string.search_history_save_off));
        } else {
            listFooterViewHoler.mFooterBinding.txtSaveOnOff.setText(mContext.getString(R.string.search_history_save_on));
        }

        // The divider and delete-all are hidden because there is no history to delete, which
        // leaves the toggle and close visible.
        listFooterViewHoler.mFooterBinding.lineCenter.setVisibility(View.GONE);
        listFooterViewHoler.mFooterBinding.txtDeleteAll.setVisibility(View.GONE);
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
        public AdapterHistoryErrorListBinding mBinding;

        public ListViewHoler(AdapterHistoryErrorListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public class ListFooterViewHoler extends RecyclerView.ViewHolder {
        public AdapterSearchErrorListFooterBinding mFooterBinding;

        public ListFooterViewHoler(AdapterSearchErrorListFooterBinding binding) {
            super(binding.getRoot());
            mFooterBinding = binding;
        }
    }
}
