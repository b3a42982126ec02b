/*
 * Shows autocomplete keyword suggestions under a static header and above a footer whose only
 * visible control is a close button. The constructor fixes the search word, and each bound row has
 * every occurrence of that word colored through getCheckSearchWord. A row click sends the keyword
 * back through OnClickListener.onItem, and the footer's close sends onClose. setList swaps the
 * rows while the highlighted word stays the same.
 */
package com.garredex.tv.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterAutoCompleteListBinding;
import com.garredex.tv.databinding.AdapterAutoCompleteListHeaderBinding;
import com.garredex.tv.databinding.AdapterSearchListFooterBinding;

import java.util.ArrayList;

public class AutoCompleteListAdapter extends BaseRecyclerViewAdapter {

    private final Context mContext;
    /**
     * Set once in the constructor, so each list passed to setList is highlighted against this same
     * word. It must not be null, because getCheckSearchWord calls isEmpty() on it.
     */
    private final String mSearchWord;

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onItem(String keyword);
        void onClose();
    }

    /**
     * getList returns this same reference, not a copy, so callers that change it see the rows
     * change after the next rebind.
     */
    private ArrayList<String> mArrData;



    public AutoCompleteListAdapter(Context context, String searchWord, ArrayList<String> arrData, OnClickListener onClickListener) {
        mContext = context;
        mSearchWord = searchWord;
        mArrData = arrData;
        mOnClickListener = onClickListener;
    }

    public ArrayList<String> getList() {
        return mArrData;
    }

    /**
     * A null argument leaves an empty list, and a non-null one is stored as given.
     * notifyDataSetChanged then rebinds every row, header and footer included.
     */
    public void setList(ArrayList<String> arrData) {
        mArrData = new ArrayList<>();
        if (arrData != null) {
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
        AdapterAutoCompleteListHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_auto_complete_list_header, parent, false);

        ListHeaderViewHoler holder = new ListHeaderViewHoler(headerBinding);

        return holder;
    }

    /**
     * The header layout has no data in it, so nothing is bound here.
     */
    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }




    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterAutoCompleteListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_auto_complete_list, parent, false);

        ListViewHoler holder = new ListViewHoler(binding);

        return holder;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler listViewHoler = null;
        listViewHoler = (ListViewHoler) holder;

        if (listViewHoler != null) {
            // position is used directly as an index into mArrData, so it must count basic rows
            // only, with the header left out.
            String item = mArrData.get(position);

            listViewHoler.mBinding.txtTitle.setText(getCheckSearchWord(item, mSearchWord));
            // The position is stored on the view under this key and read back in the click
            // handler, so the handler reads the position from the latest bind.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int) v.getTag(-1000);

                    if (mOnClickListener != null) {
                        // The keyword is looked up in mArrData when the click happens, not at bind
                        // time, so it comes from whichever list is current then.
                        mOnClickListener.onItem(mArrData.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getBasicItemCount() {
        int itemCount = 0;

        if (mArrData != null) {
            itemCount = mArrData.size();
        }
        return itemCount;
    }



    @Override
    public int getBasicItemType(int position) {
        // Every basic row reports the same type constant, so onCreateBasicItemViewHolder never has
        // to tell rows apart by viewType.
        return 2147483645;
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
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        ListFooterViewHoler listFooterViewHoler = null;
        listFooterViewHoler = (ListFooterViewHoler) holder;

        if (listFooterViewHoler != null) {

            // The footer layout is shared with the history list. Hiding the save toggle, the
            // divider and delete-all leaves close as the only control.
            listFooterViewHoler.mFooterBinding.txtSaveOnOff.setVisibility(View.GONE);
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
    }

    private class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterAutoCompleteListBinding mBinding;

        public ListViewHoler(AdapterAutoCompleteListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    private class ListHeaderViewHoler extends RecyclerView.ViewHolder {
        public AdapterAutoCompleteListHeaderBinding mHeaderBinding;

        public ListHeaderViewHoler(AdapterAutoCompleteListHeaderBinding binding) {
            super(binding.getRoot());
            mHeaderBinding = binding;
        }
    }

    private class ListFooterViewHoler extends RecyclerView.ViewHolder {
        public AdapterSearchListFooterBinding mFooterBinding;

        public ListFooterViewHoler(AdapterSearchListFooterBinding binding) {
            super(binding.getRoot());
            mFooterBinding = binding;
        }
    }

    /**
     * Builds a styled copy of str1 with one color span per non-overlapping match of searchWord.
     * For example, str1 "abcab" and searchWord "ab" give spans over 0–2 and 3–5. After the second
     * match start becomes 5, which is not below the length, and the loop stops. An empty
     * searchWord skips the loop and returns the text unstyled.
     */
    private SpannableStringBuilder getCheckSearchWord(String str1, String searchWord) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str1);
        int start = 0;
        int indexOfSearchWord = 0;

        // Colors every occurrence of the search word in the text
        while (!searchWord.isEmpty() && start < str1.length() && (indexOfSearchWord = str1.indexOf(searchWord, start)) != -1) {
            // Moving start to the end of the match keeps matches from overlapping: "aaa" searched
            // for "aa" colors only 0–2.
            int end = indexOfSearchWord + searchWord.length();
            start = end;
            // Each match needs its own span instance, because one span object added again with
            // setSpan is moved, not copied.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_bb50ff)), indexOfSearchWord, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
