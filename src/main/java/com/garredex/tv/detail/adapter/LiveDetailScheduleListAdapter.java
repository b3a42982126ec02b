/*
 * Binds a list of schedule entries to rows that show the air time, an image, a live badge, a title
 * and contents, and keeps at most one row expanded via mSelectedPosition. Each row stores its
 * position as a view tag under key -1000 at bind time, and its click handler reads that tag back.
 * A tap on a row that is not selected makes it the selected row and rebinds every row. A tap on
 * the selected row forwards to one of the OnClickListener callbacks, chosen by the row's isLive
 * flag, chIdx and grpCode. onSwiped moves the alarm icon in proportion to the swipe, and
 * isAllProgramMatches decides whether every archive entry belongs to the row's program.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterLiveDetailScheduleListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class LiveDetailScheduleListAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private ArrayList<VodData> mArrayData;
    /**
     * Index of the single expanded row, first taken from the constructor and then changed only by
     * the click handlers; a value that matches no position leaves every row collapsed.
     */
    private int mSelectedPosition;
    private OnClickListener mOnClickListener;
    /**
     * Built from the fragment, so Glide ties its image requests to that fragment's lifecycle.
     */
    private RequestManager mRequestManager;
    private String mChIdx;


    public LiveDetailScheduleListAdapter(Context context, Fragment frag, ArrayList<VodData> data, int selectedPosition, String channelId, OnClickListener listener) {
        mContext = context;
        mArrayData = data;
        mSelectedPosition = selectedPosition;
        mChIdx = channelId;
        mOnClickListener = listener;
        mRequestManager = Glide.with(frag);
    }

    public class ListViewHoler extends RecyclerView.ViewHolder{
        AdapterLiveDetailScheduleListBinding mBinding;

        public ListViewHoler(AdapterLiveDetailScheduleListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        if (mArrayData != null) {
            return mArrayData.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AdapterLiveDetailScheduleListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_live_detail_schedule_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ListViewHoler instances.
        final ListViewHoler listViewHolder = (ListViewHoler) holder;
        final VodData organizationalData = mArrayData.get(position);

        final String startTime = organizationalData.broadSt;
        String endTime = organizationalData.broadEt;

        // For example, broadSt "10:00" and broadEt "11:00" give "10:00 ~ 11:00".
        listViewHolder.mBinding.txtTime.setText(startTime + " ~ " + endTime);
        Util.loadGlideChannelImageList(mContext, mRequestManager, organizationalData.chIdx, listViewHolder.mBinding.ivProgram, organizationalData.mainImageUrl);

        // Set on both branches so a recycled row never keeps the badge state of its previous item.
        if (organizationalData.isLive) {
            listViewHolder.mBinding.iconLive.setVisibility(View.VISIBLE);
        }
        else {
            listViewHolder.mBinding.iconLive.setVisibility(View.GONE);
        }

        //더보기 버튼에 대한 예외처리 !!
        if(organizationalData.chIdx.startsWith("LIVE")) {
            // For chIdx values that start with "LIVE", the title is composed by
            // Util.parseProgramTitle and the contents come from episodeContents.
            listViewHolder.mBinding.txtProgramTitle.setText(Util.parseProgramTitle(organizationalData.programTitle, organizationalData.chIdx, organizationalData.episodeTitle, organizationalData.broadcastType, null));
            if (!Util.isNullofEmpty(organizationalData.episodeContents)) {
                listViewHolder.mBinding.txtContents.setText(organizationalData.episodeContents);
                listViewHolder.mBinding.txtContents.setVisibility(View.VISIBLE);

                // The TextView has no text layout yet during binding, so the ellipsis check waits
                // for a layout pass. The listener removes itself only once a layout exists; until
                // then it runs again on later passes.
                listViewHolder.mBinding.txtContents.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (listViewHolder.mBinding.txtContents.getLayout() != null) {
                                    listViewHolder.mBinding.txtContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                // The first row never shows the more label. Live rows with a
                                // layout leave its visibility as it was.
                                if (position == 0) {
                                    listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                                } else {
                                    if (listViewHolder.mBinding.txtContents.getLayout() != null && !organizationalData.isLive) {
                                        // A non-zero ellipsis count on the last displayed line
                                        // means the text was cut. In that case the more label is
                                        // shown; otherwise it is hidden.
                                        if (listViewHolder.mBinding.txtContents.getLayout().getEllipsisCount(listViewHolder.mBinding.txtContents.getLineCount() - 1) > 0) {
                                            listViewHolder.mBinding.txtProgramMore.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
            }
            else {
                // Clearing the text and hiding the view keeps a recycled row from showing an
                // earlier item's contents.
                listViewHolder.mBinding.txtContents.setText("");
                listViewHolder.mBinding.txtContents.setVisibility(View.GONE);
            }
        }
        else {
            // For other channels, a null or empty archiveProgList skips all title and contents
            // updates for this row.
            if(organizationalData.archiveProgList != null && organizationalData.archiveProgList.size() > 0) {
                listViewHolder.mBinding.txtProgramTitle.setText(organizationalData.archiveProgList.get(0).groupTitle);

                // grpCode "1" shows the first archive entry's full contents with the same deferred
                // ellipsis check. Any other group lists up to two entry titles, each prefixed with
                // "- ".
                if (organizationalData.grpCode.equals("1")) {
                    listViewHolder.mBinding.txtContents.setText(organizationalData.archiveProgList.get(0).programContents);
                    listViewHolder.mBinding.txtContents.setVisibility(View.VISIBLE);

                    listViewHolder.mBinding.txtContents.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (listViewHolder.mBinding.txtContents.getLayout() != null) {
                                        listViewHolder.mBinding.txtContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                    if (position == 0) {
                                        listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                                    } else {
                                        if (listViewHolder.mBinding.txtContents.getLayout() != null && !organizationalData.isLive) {
                                            if (listViewHolder.mBinding.txtContents.getLayout().getEllipsisCount(listViewHolder.mBinding.txtContents.getLineCount() - 1) > 0) {
                                                listViewHolder.mBinding.txtProgramMore.setVisibility(View.VISIBLE);
                                            }
                                            else {
                                                listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            });

                }
                else {
                    if(!Util.isNullofEmpty(organizationalData.archiveProgList.get(0).programTitle)) {
                        listViewHolder.mBinding.txtClipFirstContents.setText("- " + organizationalData.archiveProgList.get(0).programTitle);
                        listViewHolder.mBinding.txtClipFirstContents.setVisibility(View.VISIBLE);

                        // The second line appears only when a second entry exists and has a title.
                        // For example, a one-entry list hides it.
                        if (organizationalData.archiveProgList.size() > 1 && !Util.isNullofEmpty(organizationalData.archiveProgList.get(1).programTitle)) {
                            listViewHolder.mBinding.txtClipSecondContents.setText("- " + organizationalData.archiveProgList.get(1).programTitle);
                            listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.VISIBLE);
                        }
                        else {
                            listViewHolder.mBinding.txtClipSecondContents.setText("");
                            listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.GONE);
                        }
                    }
                    else {
                        listViewHolder.mBinding.txtClipFirstContents.setText("");
                        listViewHolder.mBinding.txtClipFirstContents.setVisibility(View.GONE);
                        listViewHolder.mBinding.txtClipSecondContents.setText("");
                        listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.GONE);
                    }

                    // The more label appears only when every archive entry has the row's
                    // programId, at least three entries exist and the row is not live. For
                    // example, three entries all with programId "P1" on a non-live row show it. If
                    // the entries match but there are fewer than three, the label's visibility is
                    // left unchanged.
                    if (isAllProgramMatches(organizationalData)) {
                        if (organizationalData.archiveProgList != null && organizationalData.archiveProgList.size() > 2 && organizationalData.archiveProgList.get(2) != null && !organizationalData.isLive) {
                            listViewHolder.mBinding.txtProgramMore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The position is read back through this tag when the row is tapped.
        listViewHolder.mBinding.layoutMain.setTag(-1000, position);
        // Branches are tested in order. A live row gets live-detail behavior whatever its chIdx.
        // Then an exact chIdx "LIVE" is checked, then "LIVE2"/"LIVE4", and finally grpCode.
        if (organizationalData.isLive) {
            listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int onClickpos = (int) v.getTag(-1000);
                    // The first tap expands the row and a second tap on the same row opens the
                    // live detail. This happens only when chIdx is non-empty and a listener
                    // exists.
                    if (mSelectedPosition == onClickpos) {
                        if (!Util.isNullofEmpty(mArrayData.get(onClickpos).chIdx) && mOnClickListener != null) {
                            mOnClickListener.onMoveLiveDetail(mArrayData.get(onClickpos).chIdx);
                        }
                    }
                    else {
                        mSelectedPosition = onClickpos;
                        // A full rebind is needed so that the previously expanded row collapses
                        // and the new one expands.
                        notifyDataSetChanged();
                    }
                }
            });
        } else if(organizationalData.chIdx.equals("LIVE")) {
            // Rows with a vodFileId open clip detail. When episodeContents is empty there is
            // nothing to expand, so the first tap navigates at once.
            if (!Util.isNullofEmpty(organizationalData.vodFileId)) {
                listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        int onClickpos = (int) v.getTag(-1000);
                        if (Util.isNullofEmpty(mArrayData.get(onClickpos).episodeContents)) {
                            if (mOnClickListener != null) {
                                mOnClickListener.onMoveClipDetail(mArrayData.get(onClickpos));
                            }
                        }
                        else {
                            if (mSelectedPosition == onClickpos) {
                                if (mOnClickListener != null) {
                                    mOnClickListener.onMoveClipDetail(mArrayData.get(onClickpos));
                                }
                            }
                            else {
                                mSelectedPosition = onClickpos;
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            } else {
                // Rows without a vodFileId open the program home instead. Rows whose contentsDiv
                // is "NW" never navigate, and a programId is always required.
                listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        int onClickpos = (int) v.getTag(-1000);
                        if (Util.isNullofEmpty(mArrayData.get(onClickpos).episodeContents)) {
                            if (!organizationalData.contentsDiv.equals("NW")) {
                                if (mOnClickListener != null && !Util.isNullofEmpty(mArrayData.get(onClickpos).programId)) {
                                    mOnClickListener.onMoveProgramHome(mArrayData.get(onClickpos).programId);
                                }
                            }
                        } else {
                            if (mSelectedPosition == onClickpos) {
                                if (!organizationalData.contentsDiv.equals("NW")) {
                                    if (mOnClickListener != null && !Util.isNullofEmpty(mArrayData.get(onClickpos).programId)) {
                                        mOnClickListener.onMoveProgramHome(mArrayData.get(onClickpos).programId);
                                    }
                                }
                            } else {
                                mSelectedPosition = onClickpos;
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        } else if(organizationalData.chIdx.equals("LIVE2") || organizationalData.chIdx.equals("LIVE4")){
            // 이 채널들은 클릭 동작 없음
            listViewHolder.mBinding.layoutMain.setOnClickListener(null);
        } else {
            // grpCode "1" rows open VOD detail with the first archive entry after the
            // select-then-confirm tap sequence.
            if (organizationalData.grpCode.equals("1")) {
                listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        int onClickpos = (int) v.getTag(-1000);
                        if (mSelectedPosition == onClickpos) {
                            // Does nothing unless archiveProgList holds at least one entry. Navigation needs
                            // that entry's VOD file id.
                            if (mOnClickListener != null && mArrayData.get(onClickpos).archiveProgList != null && mArrayData.get(onClickpos).archiveProgList.size() > 0 && !Util.isNullofEmpty(mArrayData.get(onClickpos).archiveProgList.get(0).vodFileId)) {
                                mOnClickListener.onMoveVodDetail(mArrayData.get(onClickpos).archiveProgList.get(0));
                            }
                        } else {
                            mSelectedPosition = onClickpos;
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // Other groups open the program home of the first archive entry, but only when
                // isAllProgramMatches holds for the row.
                listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        int onClickpos = (int) v.getTag(-1000);
                        if (mSelectedPosition == onClickpos) {
                            if (isAllProgramMatches(organizationalData)) {
                                if (mOnClickListener != null && mArrayData.get(onClickpos).archiveProgList != null && mArrayData.get(onClickpos).archiveProgList.size() > 0 && !Util.isNullofEmpty(mArrayData.get(onClickpos).archiveProgList.get(0).programId)) {
                                    mOnClickListener.onMoveProgramHome(mArrayData.get(onClickpos).archiveProgList.get(0).programId);
                                }
                            }
                        } else {
                            mSelectedPosition = onClickpos;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        // The episode contents area is visible only on the selected row.
        if (mSelectedPosition == position) {
            listViewHolder.mBinding.layoutEpisodeContents.setVisibility(View.VISIBLE);
        }
        else {
            listViewHolder.mBinding.layoutEpisodeContents.setVisibility(View.GONE);
        }

        // Only the last row shows the bottom margin view, which gives the end of the list extra
        // space.
        if (position == mArrayData.size() - 1) {
            listViewHolder.mBinding.layoutBottomMargin.setVisibility(View.VISIBLE);
        }
        else {
            listViewHolder.mBinding.layoutBottomMargin.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true only when episodeContents is null or "" and archiveProgList is null or empty.
     * For example, empty contents with one archive entry returns false.
     */
    public boolean isContentsEmpty(VodData data) {
        if (!(data.episodeContents == null || data.episodeContents.equals(""))) {
            return false;
        } else {
            return !(data.archiveProgList != null && data.archiveProgList.size() > 0);
        }
    }

    /**
     * Scales the swipe offset by the ratio of icon width to row width. For example, with a row
     * width of 1000, an icon width of 100 and dX -500, the icon moves by -50. A leftward swipe
     * farther than the row width leaves the icon where it was.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, float dX) {
        if(viewHolder instanceof ListViewHoler){
            AdapterLiveDetailScheduleListBinding binding = ((ListViewHoler)viewHolder).mBinding;

            float width = (float) binding.getRoot().getMeasuredWidth();

            if( -1f * dX <= width){
                float translationX = (dX * binding.ivAlarm.getMeasuredWidth()) / width;
                binding.ivAlarm.setTranslationX(translationX);
            }

        }
    }

    /**
     * Navigation targets the adapter hands off to; the adapter itself never navigates.
     */
    public interface OnClickListener{
        void onMoveLiveDetail(String chIdx);
        void onMoveProgramHome(String programId);
        void onMoveVodDetail(VodData data);
        void onMoveClipDetail(VodData data);
    }

    /**
     * Reports scrolls and flings as handled and leaves down and single-tap events unhandled.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }

    /**
     * Returns false when the row has no programId or any archive entry's programId is empty or
     * different. A null or empty list with a non-empty programId returns true. For example, "P1"
     * against entries P1, P1 gives true, while P1, P2 gives false.
     */
    private boolean isAllProgramMatches(VodData data) {
        if (Util.isNullofEmpty(data.programId)) {
            return false;
        }
        else {
            if (data.archiveProgList != null) {
                for (int i = 0; i < data.archiveProgList.size(); i++) {
                    if (Util.isNullofEmpty(data.archiveProgList.get(i).programId)) {
                        return false;
                    } else if (!data.programId.equals(data.archiveProgList.get(i).programId)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
