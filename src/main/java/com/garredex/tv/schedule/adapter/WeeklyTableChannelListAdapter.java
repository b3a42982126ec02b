/*
 * Shows a list of LiveChannelData rows and keeps one row highlighted. onCreateViewHolder inflates
 * a data-bound row. onBindViewHolder paints each row from its item and from whether its position
 * equals mSelectedPosition. A row tap reports the position to the caller, then moves the
 * highlight. The selection state lives only in this adapter, so the full rebind after a tap is
 * what repaints both the old and the new highlighted rows.
 */
package com.garredex.tv.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterLiveChannelListBinding;
import com.garredex.tv.network.apidata.LiveChannelData;

import java.util.ArrayList;

public class WeeklyTableChannelListAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Index of the highlighted row. It starts at 0, so the first channel shows as selected before
     * any tap, and only the row click handler changes it.
     */
    private int mSelectedPosition = 0;
    /**
     * View tag key under which each row stores its adapter position, so the shared click logic can
     * read back which row was tapped.
     */
    private final int ID_POSITION = -1;
    /**
     * Kept as passed in, without a copy. It may be null, in which case getItemCount reports zero
     * rows.
     */
    private ArrayList<LiveChannelData> mArrayData;
    private OnItemClickListener mOnItemClickListener;

    public WeeklyTableChannelListAdapter(Context context, ArrayList<LiveChannelData> arrayData, OnItemClickListener onItemClickListener) {
        mContext = context;
        mArrayData = arrayData;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        if (mArrayData != null)
            return mArrayData.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        AdapterLiveChannelListBinding binding = (AdapterLiveChannelListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_live_channel_list, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListViewHolder listViewHolder = (ListViewHolder) holder;
        if(listViewHolder != null) {

            // RecyclerView passes a position below getItemCount, so this get stays in range while
            // the list is unchanged.
            LiveChannelData data = mArrayData.get(position);

            // The selected and unselected branches differ only in the background colour and in the
            // _s versus _n icon variants. The rest of the row logic is the same.
            if (mSelectedPosition == position)
            {
                listViewHolder.mBinding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e9e9e9));
                // Util.isOnAir chooses between an image title with the on-air icon and a text
                // title with the channel icon. Every branch sets both sides' visibility because a
                // recycled view may still carry the other state.
                if(Util.isOnAir(data.chIdx))
                {
                    listViewHolder.mBinding.iconCh.setVisibility(View.GONE);
                    listViewHolder.mBinding.iconOnair.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.iconOnair.setImageResource(R.drawable.week_list_onair_icon_s);
                    listViewHolder.mBinding.imgChannelTitle.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.txtChannelTitle.setVisibility(View.GONE);
                    // chIdx "LIVE" and "LIVE2" each pick their own logo. Any other on-air chIdx
                    // falls through to the third logo.
                    if(data.chIdx.equals("LIVE"))
                        listViewHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.week_list_logo_jtbc);
                    else if(data.chIdx.equals("LIVE2"))
                        listViewHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.week_list_logo_jtbc2);
                    else
                        listViewHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.week_list_logo_jtbc4);
                }
                else
                {
                    listViewHolder.mBinding.iconOnair.setVisibility(View.GONE);
                    listViewHolder.mBinding.iconCh.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.iconCh.setImageResource(R.drawable.week_list_icon_s);
                    listViewHolder.mBinding.imgChannelTitle.setVisibility(View.GONE);
                    listViewHolder.mBinding.txtChannelTitle.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.txtChannelTitle.setText(data.channelTitle);
                }
            }
            else
            {
                listViewHolder.mBinding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                if(Util.isOnAir(data.chIdx))
                {
                    listViewHolder.mBinding.iconCh.setVisibility(View.GONE);
                    listViewHolder.mBinding.iconOnair.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.iconOnair.setImageResource(R.drawable.week_list_onair_icon_n);
                    listViewHolder.mBinding.imgChannelTitle.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.txtChannelTitle.setVisibility(View.GONE);
                    if(data.chIdx.equals("LIVE"))
                        listViewHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.week_list_logo_jtbc);
                    else if(data.chIdx.equals("LIVE2"))
                        listViewHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.week_list_logo_jtbc2);
                    else
                        listViewHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.week_list_logo_jtbc4);
                }
                else
                {
                    listViewHolder.mBinding.iconOnair.setVisibility(View.GONE);
                    listViewHolder.mBinding.iconCh.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.iconCh.setImageResource(R.drawable.week_list_icon_n);
                    listViewHolder.mBinding.imgChannelTitle.setVisibility(View.GONE);
                    listViewHolder.mBinding.txtChannelTitle.setVisibility(View.VISIBLE);
                    listViewHolder.mBinding.txtChannelTitle.setText(data.channelTitle);
                }
            }

            // The position is stored on the view, and the handler reads it back from the tag
            // rather than using the bind-time parameter.
            listViewHolder.mBinding.layoutItem.setTag(ID_POSITION, position);
            listViewHolder.mBinding.layoutItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View arg0) {
                    // Tapping the row last bound at position 3 reads 3 here, reports 3 to the
                    // listener, then sets mSelectedPosition to 3.
                    int position = (int)arg0.getTag(ID_POSITION);
                    // The listener may be null; the highlight still moves in that case.
                    if(mOnItemClickListener != null)
                        mOnItemClickListener.OnItemClick(position);
                    mSelectedPosition = position;
                    // A full refresh rebinds every row, which clears the previous highlight as
                    // well as drawing the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        AdapterLiveChannelListBinding mBinding;

        public ListViewHolder(AdapterLiveChannelListBinding dataBinding) {
            super(dataBinding.getRoot());
            mBinding = dataBinding;
        }
    }

    /**
     * Receives the tapped adapter position. It is called before the adapter updates its own
     * selection.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
