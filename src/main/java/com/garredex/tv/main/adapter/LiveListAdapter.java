/*
 * Builds the live channel list with a spacer header row that is always present and a spacer footer
 * row that appears only when there are two or more items; both spacers use the same space layout.
 * Each item row shows a channel icon and logo or name, the program title, the broadcast time span
 * and up to two upcoming programs, all read from the LiveHomeListData at the same index. Touches
 * on a row go to one shared GestureDetector, whose single-tap callback calls the registered
 * OnClickListener. The listener must be set before rows are bound, because handlers are attached
 * only while it is non-null.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.baseAdapter.BaseRecyclerViewAdapter;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterLiveListBinding;
import com.garredex.tv.databinding.AdapterLiveListSpaceBinding;
import com.garredex.tv.network.apidata.LiveHomeListData;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveListAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<LiveHomeListData> mArrData;
    /**
     * Keyed by the position each holder was bound to; entries are only added or overwritten, never
     * removed, so a recycled holder can stay under an old key as well as its current one.
     */
    private HashMap<Integer, ListViewHoler> mHolders = null;
    /**
     * One detector is shared by every row's touch listener; it is built in the constructor, so it
     * exists before any row is bound.
     */
    private GestureDetector mGestureDetector; //제스처 정의용
    /**
     * Set through setOnItemClickListener; while it is null, bound rows get no touch or click
     * handlers at all.
     */
    private LiveListAdapter.OnClickListener mOnClickListener = null;

    /**
     * The callback takes no arguments, so the receiver is not told which row was tapped.
     */
    public interface OnClickListener{
        void onClick();
    }

    public LiveListAdapter(Context context, ArrayList<LiveHomeListData> dataList) {
        mContext = context;
        mArrData = dataList;
        mHolders = new HashMap<>();
        mGestureDetector = new GestureDetector(mContext, new GestureListener());
    }

    /**
     * Returns the same list object the constructor received, so edits made through it change what
     * the adapter shows once it is notified.
     */
    public ArrayList<LiveHomeListData> getList() {
        return mArrData;
    }

    /**
     * Takes effect only for rows bound after this call, since onBindViewHolder attaches the
     * handlers only when the listener is non-null.
     */
    public void setOnItemClickListener(OnClickListener listener){
        mOnClickListener = listener;
    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as zero items.
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // Every item reports this one fixed type, so all item rows share a single holder pool.
        return Integer.MAX_VALUE - 2;
    }

    @Override
    public boolean useHeader(){
        // The header spacer is shown even when the list is empty.
        return true;
    }

    @Override
    public boolean useFooter(){
        // For example, one item gives the header plus one row and no footer, while two items add
        // the footer spacer.
        return mArrData.size() > 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Header and footer both inflate the spacer layout and carry no data, which is why their
        // bind methods below are empty.
        AdapterLiveListSpaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_live_list_space, parent, false);

        AdapterLiveListSpaceHolder holder = new AdapterLiveListSpaceHolder(binding);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        AdapterLiveListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_live_list, parent, false);

        ListViewHoler holder = new ListViewHoler(binding);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        AdapterLiveListSpaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_live_list_space, parent, false);

        AdapterLiveListSpaceHolder holder = new AdapterLiveListSpaceHolder(binding);
        return holder;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on only item positions reaching this method; header and footer holders
        // are a different class.
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer != null) {
            // The position is used directly as an index into mArrData.
            LiveHomeListData data = mArrData.get(position);
            // With more than one item, each row starts fully transparent, and nothing in this
            // adapter sets its alpha back.
            if(getBasicItemCount() > 1){
                holer.mBinding.getRoot().setAlpha(0.0f);
            }

            // Util.isOnAir decides by channel id: on-air rows get a logo image for the four known
            // ids and leave imgType unchanged for any other id, while other rows show the channel
            // name as text instead.
            if(Util.isOnAir(data.chIdx)) {
                holer.mBinding.iconLive.setImageResource(R.drawable.ic_live_onair01);

                if (data.chIdx.equals("LIVE")) {
                    holer.mBinding.imgType.setImageResource(R.drawable.ic_live_logo01_jtbc);
                } else if (data.chIdx.equals("LIVE2")) {
                    holer.mBinding.imgType.setImageResource(R.drawable.ic_live_logo01_jtbc2);
                } else if (data.chIdx.equals("LIVE4")) {
                    holer.mBinding.imgType.setImageResource(R.drawable.ic_live_logo01_jtbc4);
                } else if (data.chIdx.equals("SOCIAL")) {
                    holer.mBinding.imgType.setImageResource(R.drawable.ic_live_logo01_social);
                }

                // Example: programTitle "News" with episodeTitle "12" gives "News 12회", and
                // broadcastType "REPEAT" then makes it "News 12회(재)"; a null or empty episodeTitle
                // leaves just the program title.
                String proInfo = "";
                if(data.episodeTitle != null && !data.episodeTitle.equals("")) {
                    proInfo = String.format("%s %s회", data.programTitle, data.episodeTitle);
                    if(data.broadcastType.equals("REPEAT")){
                        proInfo += "(재)";
                    }
                }
                else{
                    proInfo = data.programTitle;
                }
                holer.mBinding.txtTitle.setText(proInfo);
            }
            else{
                holer.mBinding.iconLive.setImageResource(R.drawable.ic_live_ch01);
                holer.mBinding.txtType.setText(data.channelTitle);
                holer.mBinding.txtTitle.setText(data.programTitle);
            }

            // For example, broadSt "09:00" and broadEt "10:00" show as "09:00 - 10:00".
            holer.mBinding.txtTime.setText(String.format("%s - %s", data.broadSt, data.broadEt));
            // Only an empty string hides the slot; because "".equals is used, a null nextProg1
            // does not throw and keeps the layout visible.
            if("".equals(data.nextProg1)){
                holer.mBinding.layoutNext1.setVisibility(View.GONE);
            }
            else{
                holer.mBinding.layoutNext1.setVisibility(View.VISIBLE);
            }
            if("".equals(data.nextProg2)){
                holer.mBinding.layoutNext2.setVisibility(View.GONE);
            }
            else{
                holer.mBinding.layoutNext2.setVisibility(View.VISIBLE);
            }
            // The texts are set every time, whatever the visibility, so a recycled row never keeps
            // the previous item's values.
            holer.mBinding.txtNextTime1.setText(data.nextTime1);
            holer.mBinding.txtNextTime2.setText(data.nextTime2);
            holer.mBinding.txtNextTitle1.setText(data.nextProg1);
            holer.mBinding.txtNextTitle2.setText(data.nextProg2);

            if (mOnClickListener != null) {
                // The position is stored as the root view's plain tag.
                holer.mBinding.getRoot().setTag(position);
                // Every event goes to the shared detector, and its result is returned, so whenever
                // the detector does not consume an event, the view's own click handling still
                // runs.
                holer.mBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        //여기서 제스처리스너로 보내서 제스처릭니터의 On따라서 처리 하면 된다.
                        return mGestureDetector.onTouchEvent(motionEvent);
                    }
                });
                // A tap therefore reaches this handler as well as onSingleTapUp, but this one only
                // logs.
                holer.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.d("onClick", "onClick");
                    }
                });
            }
        }

        // The holder is recorded after binding, replacing any holder stored earlier for the same
        // position.
        mHolders.put(position, holer);
    }
    private boolean isScroll = false;

    /**
     * Only onSingleTapUp acts on the list; the other callbacks just decide whether the detector
     * reports an event as handled.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        /**
         * Returning true marks move events as handled, so the touch listener consumes them instead
         * of passing them on to the view.
         */
        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        /**
         * The adapter listener is called only when isScroll is false; both branches return false,
         * so the tap still reaches the view's click listener.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if(!isScroll) {
                mOnClickListener.onClick();
                return false;
            }
            else{
                return false;
            }
        }
    }

    private float savedY = 0;

    /**
     * Exposes the row's data binding so the bind code can reach its child views directly.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterLiveListBinding mBinding;
        public ListViewHoler(AdapterLiveListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Holder for the header and footer spacer rows; it only keeps their binding.
     */
    public class AdapterLiveListSpaceHolder extends RecyclerView.ViewHolder {
        public AdapterLiveListSpaceBinding mBinding;
        public AdapterLiveListSpaceHolder(AdapterLiveListSpaceBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
