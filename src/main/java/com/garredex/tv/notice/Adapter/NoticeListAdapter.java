/*
 * Shows notices in a RecyclerView as an accordion. Each row has a title and a date, and at most
 * one row shows its body as HTML in a WebView. mSelectedPosition is the only shared state. Binding
 * reads it to set visibility and the open or close icon, and a row click toggles it and rebinds
 * every row.
 */
package com.garredex.tv.notice.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterNoticeListBinding;
import com.garredex.tv.network.apidata.NoticeData;

import java.util.ArrayList;

public class NoticeListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<NoticeData> mArrayData;

    /**
     * Index of the expanded row, or -1 when none is open. The two-argument constructor leaves it
     * at 0, so the first notice starts expanded.
     */
    private int mSelectedPosition = 0;

    public NoticeListAdapter(Context context, ArrayList<NoticeData> arrayData) {
        mContext = context;
        mArrayData = arrayData;
    }

    /**
     * position picks the row that starts expanded. A value outside the list leaves every row
     * collapsed.
     */
    public NoticeListAdapter(Context context, ArrayList<NoticeData> arrayData, int position) {
        mContext = context;
        mArrayData = arrayData;
        mSelectedPosition = position;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // A null list counts as empty, so nothing is drawn.
        if (mArrayData != null) count = mArrayData.size();

        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNoticeListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_notice_list , parent, false);
        return new ListViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder)holder;

        NoticeData noticeData = mArrayData.get(position);

        if(viewHolder != null) {
            viewHolder.mBinding.txtTitle.setText(noticeData.title);
            viewHolder.mBinding.txtDate.setText(noticeData.regDt);

            viewHolder.mBinding.webViewText.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The body is loaded on every bind, open or closed. Expanding a row later only changes
            // its visibility.
            viewHolder.mBinding.webViewText.loadDataWithBaseURL(null, parserContents(noticeData.contents), "text/html; charset=utf-8", "UTF-8", null);

            if (mSelectedPosition == position) {
                viewHolder.mBinding.webViewText.setVisibility(View.VISIBLE);
                viewHolder.mBinding.imgMore.setImageResource(R.drawable.hmenu_notice_btn_list_close);
            } else {
                viewHolder.mBinding.webViewText.setVisibility(View.GONE);
                viewHolder.mBinding.imgMore.setImageResource(R.drawable.hmenu_notice_btn_list_open);
            }

            // The position is saved as a view tag and read back on click, so the click uses the
            // index from the latest bind of this view.
            viewHolder.mBinding.layoutRoot.setTag(-1000, position);
            viewHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = (int)view.getTag(-1000);

                    // Clicking the open row closes it by setting -1. Clicking another row moves
                    // the selection there: with row 2 open, a click on row 5 closes 2 and opens 5.
                    if (mSelectedPosition == pos) {
                        mSelectedPosition = -1;
                    } else {
                        mSelectedPosition = pos;
                    }

                    // All rows are rebound, because both the old and the new selected rows need
                    // their visibility and icon updated.
                    notifyDataSetChanged();
                }
            });
        }
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {
        AdapterNoticeListBinding mBinding;

        public ListViewHolder(AdapterNoticeListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }
    }

    /**
     * Wraps the notice's HTML fragment in a full page. The page has a fixed viewport width, zeroed
     * margins and images no wider than the page, and the fragment goes inside the body div
     * unchanged.
     */
    private String parserContents(String content) {
        return "<!DOCTYPE html><html lang=\"ko\"><title>JTBC</title><meta charset=\"utf-8\" /><meta name=\"viewport\" content=\"width=275, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" /><style>html, body, div, h1, h2, h3, h4, h5, h6, p {margin:0;padding:0;border:0;outline:0;font-size:100%;font:inherit;vertical-align:baseline;} body{-webkit-text-size-adjust: none; background-color:#ffffff}          div#body {padding: 7px 7px 0; color:#000;} div#body img{max-width:100%;}    </style><body><div id=\"body\">" + content + "</div></body></html>";
    }
}
