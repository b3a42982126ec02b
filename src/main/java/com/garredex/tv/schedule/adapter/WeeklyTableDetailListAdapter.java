/*
 * Binds a list of weekly schedule rows (VodData) to RecyclerView items, filling in the time range,
 * thumbnail, title and description lines, then attaching a tap handler chosen by the row's isLive
 * flag, chIdx and grpCode. The rows share one piece of state, mSelectedPosition: tapping an
 * unselected row selects it and rebinds everything so its layoutEpisodeContents panel opens, and
 * tapping the already selected row calls an OnClickListener navigation method. Each row's position
 * is stored on layoutMain under tag key -1000, so handlers look up the row at tap time. As an
 * ItemTouchHelper listener, the adapter also slides the alarm icon in step with a swipe.
 */
package com.garredex.tv.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.ItemTouchHelperCallback;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterWeeklyTableChannelDetailListBinding;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so each bind casts the holder to
 * ListViewHolder. onSwiped is the ItemTouchHelperCallback hook.
 */
public class WeeklyTableDetailListAdapter extends RecyclerView.Adapter implements ItemTouchHelperCallback.ItemTouchHelperListener {
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * The list passed to the constructor is kept by reference, and no method here changes it. Tap
     * handlers read rows from this list by the tagged position.
     */
    private ArrayList<VodData> mArrayData;
    private OnClickListener mOnClickListener;

    /**
     * This is the index of the row whose episode panel is open. A value outside 0..size-1 leaves
     * every row collapsed until the first tap selects one.
     */
    private int mSelectedPosition;

    /**
     * These are the navigation targets a tap can lead to. Every call site checks that
     * mOnClickListener is non-null first, so passing null just disables navigation.
     */
    public interface OnClickListener {
        void onMoveProgramHome(String programId);
        void onMoveLiveDetail(String chidx);
        void onMoveClipDetail(VodData vodData);
        void onMoveVodDetail(VodData vodData);
    }

    /**
     * seletedPosition lets a caller open one row's panel from the first bind.
     */
    public WeeklyTableDetailListAdapter(Context context, RequestManager requestManager, ArrayList<VodData> itemList, int seletedPosition, OnClickListener onClickListener) {
        mContext = context;
        mRequestManager = requestManager;
        mArrayData = itemList;
        mSelectedPosition = seletedPosition;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        if (mArrayData != null) {
            return mArrayData.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        AdapterWeeklyTableChannelDetailListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_weekly_table_channel_detail_list, parent, false);
        return new ListViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHolder listViewHolder = (ListViewHolder)holder;
        if (listViewHolder != null) {

            VodData organizationalData = mArrayData.get(position);

            // For example, broadSt "21:00" and broadEt "22:00" show as "21:00 ~ 22:00".
            listViewHolder.mBinding.txtTime.setText(organizationalData.broadSt + " ~ " + organizationalData.broadEt);
            //thumbnail
            Util.loadGlideImageList(mContext, mRequestManager, organizationalData.chIdx, listViewHolder.mBinding.ivProgram, organizationalData.mainImageUrl);

            // The alarm button only flips its own selected state and background drawable. No data
            // field or callback is touched.
            listViewHolder.mBinding.ivAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        v.setBackgroundResource(R.drawable.live_epg_alarm_off);
                        v.setSelected(false);
                    }else {
                        v.setBackgroundResource(R.drawable.live_epg_alarm_on);
                        v.setSelected(true);
                    }
                }
            });

            //on air check
            if (organizationalData.isLive) {
                listViewHolder.mBinding.iconLive.setVisibility(View.VISIBLE);
            }else {
                listViewHolder.mBinding.iconLive.setVisibility(View.GONE);
            }

            //프로그램 제목 세팅
            if (Util.isOnAir(organizationalData.chIdx)) {

                // In the on-air case, the two clip lines are cleared and hidden, so a recycled
                // view does not keep clip text from an earlier row.
                listViewHolder.mBinding.txtProgramTitle.setText(Util.parseProgramTitle(organizationalData.programTitle, organizationalData.chIdx, organizationalData.episodeTitle, organizationalData.broadcastType, null));
                listViewHolder.mBinding.txtClipFirstContents.setText("");
                listViewHolder.mBinding.txtClipFirstContents.setVisibility(View.GONE);
                listViewHolder.mBinding.txtClipSecondContents.setText("");
                listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.GONE);
                if (!Util.isNullofEmpty(organizationalData.episodeContents)) {
                    listViewHolder.mBinding.txtContents.setText(organizationalData.episodeContents);
                    listViewHolder.mBinding.txtContents.setVisibility(View.VISIBLE);
                    // Ellipsizing is only known after layout, so the check waits for a layout
                    // pass. The listener removes itself once getLayout() is non-null, so it runs
                    // once per bind. It shows txtProgramMore when the last visible line was cut
                    // short.
                    listViewHolder.mBinding.txtContents.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if(listViewHolder.mBinding.txtContents.getLayout() != null)  {
                                listViewHolder.mBinding.txtContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (listViewHolder.mBinding.txtContents.getLayout().getEllipsisCount(listViewHolder.mBinding.txtContents.getLineCount() - 1) > 0)                              {
                                    listViewHolder.mBinding.txtProgramMore.setVisibility(View.VISIBLE);
                                }else {
                                    listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } else {
                    listViewHolder.mBinding.txtContents.setText("");
                    listViewHolder.mBinding.txtContents.setVisibility(View.GONE);
                    listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                }
            } else {

                // Rows with no archive entries show only a title. The tap handler is removed, the
                // panel is hidden, and the margins are set here. The early return skips the tag,
                // click and selection steps below, so such a row can never be selected. The bottom
                // margin needs position != 0, so a one-row list gets only the top margin.
                if (organizationalData.archiveProgList == null || organizationalData.archiveProgList.isEmpty() || organizationalData.archiveProgList.equals("")) {

                    listViewHolder.mBinding.txtProgramTitle.setText(organizationalData.programTitle);
                    listViewHolder.mBinding.layoutMain.setOnClickListener(null);
                    listViewHolder.mBinding.layoutEpisodeContents.setVisibility(View.GONE);
                    listViewHolder.mBinding.layoutTopMargin.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    listViewHolder.mBinding.layoutBottomMargin.setVisibility(position != 0 && position == mArrayData.size() - 1 ? View.VISIBLE : View.GONE);
                    return;

                } else {

                    // Outside the on-air case, the title comes from the first archive entry's
                    // groupTitle, not from the row's own programTitle.
                    listViewHolder.mBinding.txtProgramTitle.setText(organizationalData.archiveProgList.get(0).groupTitle);

                    // A grpCode of "1" uses the first archive entry's programContents as the
                    // description, with the same ellipsis check that decides whether
                    // txtProgramMore is shown.
                    if (organizationalData.grpCode.equals("1")) {
                        listViewHolder.mBinding.txtClipFirstContents.setVisibility(View.GONE);
                        listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.GONE);
                        listViewHolder.mBinding.txtContents.setText(organizationalData.archiveProgList.get(0).programContents);
                        listViewHolder.mBinding.txtContents.setVisibility(View.VISIBLE);
                        listViewHolder.mBinding.txtContents.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if(listViewHolder.mBinding.txtContents.getLayout() != null)  {
                                    listViewHolder.mBinding.txtContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    if (listViewHolder.mBinding.txtContents.getLayout().getEllipsisCount(listViewHolder.mBinding.txtContents.getLineCount() - 1) > 0)                              {
                                        listViewHolder.mBinding.txtProgramMore.setVisibility(View.VISIBLE);
                                    }else {
                                        listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });

                    } else {
                        listViewHolder.mBinding.txtContents.setVisibility(View.GONE);

                        // Other groups show up to two "- title" lines from the first two archive
                        // entries. The second line appears only when the first is non-empty, the
                        // list has more than one entry, and the second title is non-empty.
                        if (!Util.isNullofEmpty(organizationalData.archiveProgList.get(0).programTitle)) {
                            listViewHolder.mBinding.txtClipFirstContents.setText("- " + organizationalData.archiveProgList.get(0).programTitle);
                            listViewHolder.mBinding.txtClipFirstContents.setVisibility(View.VISIBLE);

                            listViewHolder.mBinding.txtClipSecondContents.setText("");
                            listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.GONE);
                            if (organizationalData.archiveProgList.size() > 1) {
                                if (!Util.isNullofEmpty(organizationalData.archiveProgList.get(1).programTitle)) {
                                    listViewHolder.mBinding.txtClipSecondContents.setText("- " + organizationalData.archiveProgList.get(1).programTitle);
                                    listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        else {
                            listViewHolder.mBinding.txtClipFirstContents.setText("");
                            listViewHolder.mBinding.txtClipFirstContents.setVisibility(View.GONE);
                            listViewHolder.mBinding.txtClipSecondContents.setText("");
                            listViewHolder.mBinding.txtClipSecondContents.setVisibility(View.GONE);
                        }

                        // The "more" label appears only when there are more entries than the two
                        // lines can show and every entry belongs to this row's programId. For
                        // example, three entries that all match show it, but three entries where
                        // one differs hide it.
                        if (isAllProgramMatches(organizationalData)) {
                            if (organizationalData.archiveProgList != null && organizationalData.archiveProgList.size() > 2) {
                                listViewHolder.mBinding.txtProgramMore.setVisibility(View.VISIBLE);
                            } else {
                                listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                            }
                        } else {
                            listViewHolder.mBinding.txtProgramMore.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Handlers read this tag instead of capturing position, so after a rebind they act on
            // the position last bound to the view.
            listViewHolder.mBinding.layoutMain.setTag(-1000, position);

            //click event
            if (organizationalData.isLive) {
                // Live rows need two taps: the first selects the row, and a second tap on the
                // selected row opens live detail with its chIdx, if chIdx is non-empty.
                listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                        int tagNum = (int) v.getTag(-1000);
                        if (mSelectedPosition == tagNum) {
                            if (!Util.isNullofEmpty(mArrayData.get(tagNum).chIdx)) {
                                if (mOnClickListener != null) {
                                    mOnClickListener.onMoveLiveDetail(mArrayData.get(tagNum).chIdx);
                                }
                            }
                        } else {
                            mSelectedPosition = tagNum;
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // For a non-live row on the "LIVE" channel, a vodFileId leads to clip detail, and
                // without one the tap leads to the program home.
                if (organizationalData.chIdx.equals("LIVE")) {
                    if (!Util.isNullofEmpty(organizationalData.vodFileId)) {
                        listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {

                                int tagNum = (int) v.getTag(-1000);

                                // A row with episode text is selected on the first tap and opens
                                // on the second. A row without it opens at once, since it has no
                                // panel content to reveal.
                                if (!Util.isNullofEmpty(mArrayData.get(tagNum).episodeContents)) {
                                    if (mSelectedPosition != tagNum) {
                                        mSelectedPosition = tagNum;
                                        notifyDataSetChanged();
                                    } else {
                                        if (mOnClickListener != null) {
                                            mOnClickListener.onMoveClipDetail(mArrayData.get(tagNum));
                                        }
                                    }
                                } else {
                                    if (mOnClickListener != null) {
                                        mOnClickListener.onMoveClipDetail(mArrayData.get(tagNum));
                                    }
                                }
                            }
                        });
                    } else {
                        listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {

                                int tagNum = (int) v.getTag(-1000);

                                if (!Util.isNullofEmpty(mArrayData.get(tagNum).episodeContents)) {
                                    if (mSelectedPosition != tagNum) {
                                        mSelectedPosition = tagNum;
                                        notifyDataSetChanged();
                                    } else {
                                        // contentsDiv "NW" rows never open the program home. This
                                        // value comes from the row captured at bind time, not from
                                        // the list lookup by tag.
                                        if (!organizationalData.contentsDiv.equals("NW")) {
                                            if (mOnClickListener != null) {
                                                if (!Util.isNullofEmpty(mArrayData.get(tagNum).programId)) {
                                                    mOnClickListener.onMoveProgramHome(mArrayData.get(tagNum).programId);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (!organizationalData.contentsDiv.equals("NW")) {
                                        if (mOnClickListener != null) {
                                            if (!Util.isNullofEmpty(mArrayData.get(tagNum).programId)) {
                                                mOnClickListener.onMoveProgramHome(mArrayData.get(tagNum).programId);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // The click handler is cleared for these two channels.
                    if (organizationalData.chIdx.equals("LIVE2") || organizationalData.chIdx.equals("LIVE4")) {
                        // no click action for these channels
                        listViewHolder.mBinding.layoutMain.setOnClickListener(null);
                    } else {
                        //본방
                        if (organizationalData.grpCode.equals("1")) {
                            // The selected tap opens VOD detail for the first archive entry, but
                            // only when that entry has a non-empty vodFileId.
                            listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {

                                    int tagNum = (int) v.getTag(-1000);

                                    if (mSelectedPosition == tagNum) {
                                        if (mOnClickListener != null) {
                                            // archiveProgList.get(0) relies on the list being
                                            // non-empty, which the early return above guarantees
                                            // for rows that reach this point.
                                            if (!Util.isNullofEmpty(mArrayData.get(tagNum).archiveProgList.get(0).vodFileId)) {
                                                mOnClickListener.onMoveVodDetail(mArrayData.get(tagNum).archiveProgList.get(0));
                                            }
                                        }
                                    } else {
                                        mSelectedPosition = tagNum;
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            //클립
                            listViewHolder.mBinding.layoutMain.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {

                                    // The selected tap opens the first archive entry's program
                                    // home only when isAllProgramMatches holds for the row
                                    // captured at bind time. Otherwise the second tap does
                                    // nothing.
                                    int tagNum = (int) v.getTag(-1000);

                                    if (mSelectedPosition == tagNum) {
                                        if (isAllProgramMatches(organizationalData)) {
                                            if (mOnClickListener != null) {
                                                if (!Util.isNullofEmpty(mArrayData.get(tagNum).archiveProgList.get(0).programId)) {
                                                    mOnClickListener.onMoveProgramHome(mArrayData.get(tagNum).archiveProgList.get(0).programId);
                                                }
                                            }
                                        }
                                    } else {
                                        mSelectedPosition = tagNum;
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }


                    }
                }
            }

            // Because every handler that changes the selection calls notifyDataSetChanged, all
            // rows rebind. The old row collapses here and the new one opens.
            if (mSelectedPosition == position) {
                listViewHolder.mBinding.layoutEpisodeContents.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.mBinding.layoutEpisodeContents.setVisibility(View.GONE);
            }

            // The first row gets top spacing and the last gets bottom spacing. In a one-row list
            // the position == 0 case wins, so it gets only the top margin, matching the
            // early-return branch above.
            if (position == 0) {
                listViewHolder.mBinding.layoutTopMargin.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.layoutBottomMargin.setVisibility(View.GONE);
            }else if (position == mArrayData.size()-1) {
                listViewHolder.mBinding.layoutTopMargin.setVisibility(View.GONE);
                listViewHolder.mBinding.layoutBottomMargin.setVisibility(View.VISIBLE);
            }else {
                listViewHolder.mBinding.layoutTopMargin.setVisibility(View.GONE);
                listViewHolder.mBinding.layoutBottomMargin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A holder keeps its binding for reuse across binds.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        AdapterWeeklyTableChannelDetailListBinding mBinding;
        /**
         * isSwiped latches to true once a swipe covers the full list width. After that, onSwiped
         * ignores this holder.
         */
        boolean isSwiped = false;

        public ListViewHolder(AdapterWeeklyTableChannelDetailListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Returns true when episodeContents is null or the empty string, and false for any other text,
     * including whitespace.
     */
    public boolean isContentsEmpty(VodData mProgramInfo) {

        if (mProgramInfo.episodeContents == null || mProgramInfo.episodeContents.equals("")) {
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, float dX) {
        if (viewHolder instanceof ListViewHolder) {
            ListViewHolder holder = (ListViewHolder) viewHolder;
            AdapterWeeklyTableChannelDetailListBinding viewBinding = holder.mBinding;

            // The measured width is used, so the view must already have been through a measure
            // pass.
            float listWidth = viewBinding.getRoot().getMeasuredWidth();

            if (!holder.isSwiped) {
                float dXpercent = dX * -1;
                if (dXpercent <= listWidth) {
                    // This logs the width and offset through Util.e on each step that moves the
                    // icon.
                    Util.e("listWidth", listWidth + ", dx : " + dX);
                    float direction = -1f;
                    float translationX = (viewBinding.ivAlarm.getMeasuredWidth() * direction * dXpercent) / listWidth;
                    viewBinding.ivAlarm.setTranslationX(translationX);

                    if (Math.abs(dX) >= listWidth) {
                        holder.isSwiped = true;
                    }
                }
            }
        }
    }

    /**
     * Returns false when the row's programId is empty, or when any archive entry's programId is
     * empty or differs from it. A null or empty archive list returns true. For example, row "P1"
     * with entries P1, P1 gives true, and with entries P1, P2 gives false.
     */
    private boolean isAllProgramMatches(VodData mLiveEpgData) {
        if (Util.isNullofEmpty(mLiveEpgData.programId)) {
            return false;
        }
        // The loop returns on the first entry that fails, so later entries are not checked.
        if (mLiveEpgData.archiveProgList != null) {
            for (int i = 0 ; i < mLiveEpgData.archiveProgList.size() ; i++) {
                if (Util.isNullofEmpty(mLiveEpgData.archiveProgList.get(i).programId)) {
                    return false;
                } else {
                    if (!mLiveEpgData.programId.equals(mLiveEpgData.archiveProgList.get(i).programId)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
