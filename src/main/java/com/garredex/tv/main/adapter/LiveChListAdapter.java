/*
 * Lists live channels, each with a logo, thumbnail, title, broadcast time range and a progress bar
 * for how far the current broadcast has run. onBindViewHolder calls timeCal, which turns the
 * "HH:mm" start, end and device clock times into minutes with timeToInt and returns the elapsed
 * share as a percentage. That percentage scales a bar whose full width is
 * TIME_FRONTBAR_DEFAULT_VALUE_DP. Channel ids decide the logo, whether the on-air icon and
 * progress bar show, and what a tap does. A SOCIAL channel opens an in-app browser activity with
 * its URL, and any other channel opens the live detail view through ViewControlManager.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterLiveChListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.ChannelList;
import com.garredex.tv.player.InAppBrowserPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveChListAdapter extends RecyclerView.Adapter {

    // 시간 진행 바의 최대 너비(dp)
    private static final float TIME_FRONTBAR_DEFAULT_VALUE_DP = 114.0F;

    private final Context mContext;
    private ArrayList<ChannelList> mArrData;
    private final RequestManager mRequestManager;

    public LiveChListAdapter(Context context, RequestManager glideRequest, ArrayList<ChannelList> arrData) {
        mContext = context;
        mArrData = arrData;
        mRequestManager = glideRequest;
    }

    /**
     * Returns the stored list itself, so changes the caller makes affect what the adapter binds.
     */
    public ArrayList<ChannelList> getList() { return mArrData; }

    /**
     * Replaces the list reference and redraws every row. Passing null leaves the adapter with no
     * items.
     */
    public void setList(final ArrayList<ChannelList> arrData) {
        mArrData = new ArrayList<>();

        mArrData = arrData;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterLiveChListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_live_ch_list, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        if(listViewHolder != null) {
            ChannelList data = mArrData.get(position);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) listViewHolder.mBinding.timeFrontbar.getLayoutParams();
            // The rate is the percent of the broadcast already elapsed. It can be below 0 before
            // the start or above 100 after the end.
            float timeRate = timeCal(data.broadSt, data.broadEt);
            float timeBarDpValue = Util.convertDpToPx(mContext, TIME_FRONTBAR_DEFAULT_VALUE_DP);
            // Scales the full bar width by the rate. For example, at 25% with 114 dp at 3x
            // density: 342 px * 25 / 100 = 85.5 px, which becomes 85 px when cast.
            float timeBarSize = timeBarDpValue * timeRate / 100;

            // Clamps the width to the range 0 to full width, so a broadcast that has not started
            // shows an empty bar and one that has ended shows a full bar. If start equals end, the
            // rate is NaN and neither branch matches; the int cast then gives 0.
            if(timeBarSize <= 0) {
                timeBarSize = 0;
            }else if(timeBarSize > Util.convertDpToPx(mContext, TIME_FRONTBAR_DEFAULT_VALUE_DP)) {
                timeBarSize = Util.convertDpToPx(mContext, TIME_FRONTBAR_DEFAULT_VALUE_DP);
            }

            layoutParams.width= (int)timeBarSize;
            listViewHolder.mBinding.timeFrontbar.setLayoutParams(layoutParams);

            // Exact, case-sensitive matches pick the logo, and any other id gets the generic
            // channel logo.
            if(data.chIdx.equals("LIVE")) {
                listViewHolder.mBinding.iconLive.setImageResource(R.drawable.onair_list_logo_jtbc);
            }else if(data.chIdx.equals("LIVE2")) {
                listViewHolder.mBinding.iconLive.setImageResource(R.drawable.onair_list_logo_jtbc2);
            }else if(data.chIdx.equals("LIVE4")) {
                listViewHolder.mBinding.iconLive.setImageResource(R.drawable.onair_list_logo_jtbc4);
            }else if(data.chIdx.equals("SOCIAL")) {
                listViewHolder.mBinding.iconLive.setImageResource(R.drawable.onair_list_logo_social);
            }else {
                listViewHolder.mBinding.iconLive.setImageResource(R.drawable.onair_list_logo_ch);
            }

            // Only the three LIVE ids show the on-air icon and progress bar. SOCIAL and all other
            // channels hide them, so their computed width has no visible effect.
            if(data.chIdx.equalsIgnoreCase("LIVE") || data.chIdx.equalsIgnoreCase("LIVE2") || data.chIdx.equalsIgnoreCase("LIVE4")) {
                listViewHolder.mBinding.iconOnair.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.iconOnair.setImageResource(R.drawable.onair_list_small);

                listViewHolder.mBinding.timeFrontbar.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.timeBackbar.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.timePointer.setVisibility(View.VISIBLE);
            }else {
                listViewHolder.mBinding.iconOnair.setVisibility(View.GONE);

                listViewHolder.mBinding.timeFrontbar.setVisibility(View.GONE);
                listViewHolder.mBinding.timeBackbar.setVisibility(View.GONE);
                listViewHolder.mBinding.timePointer.setVisibility(View.GONE);
            }

            // Falls back to the main image when the program image is empty. This call needs
            // programImageURI to be non-null.
            String imgUrl = data.programImageURI.equals("") ? data.mainImageUrl : data.programImageURI;
            // This overload of the Glide helper also receives the channel id.
            Util.loadGlideImageList(mContext, mRequestManager, data.chIdx, listViewHolder.mBinding.imgThumb, imgUrl);

            timeCal(data.broadSt, data.broadEt);

            String title;
            if(data.episodeTitle != null && !data.episodeTitle.equals("")) {
                // Adds the episode to the title, for example programTitle "News" and episodeTitle
                // "12" give "News 12회". A REPEAT broadcast then gets "(재)" appended.
                title = String.format("%s %s회", data.programTitle, data.episodeTitle);
                if(data.broadcastType.equals("REPEAT")) {
                    title += "(재)";
                }

            }else {
                title = data.programTitle;
            }

            listViewHolder.mBinding.txtTitle.setText(title);
            listViewHolder.mBinding.txtTime.setText(String.format("%s - %s", data.broadSt, data.broadEt));

            // Unlike the clip adapters, the position is stored as the plain view tag with no key.
            listViewHolder.mBinding.layoutRoot.setTag(position);
            listViewHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = (int) view.getTag();

                    // Both branches log the same analytics event, keyed by channel id. Only the
                    // navigation differs.
                    if("SOCIAL".equalsIgnoreCase(mArrData.get(pos).chIdx)) {
                        Intent intent = new Intent(mContext, InAppBrowserPlayerActivity.class);
                        intent.putExtra("intent_extra_social_url", mArrData.get(pos).socialurl);
                        mContext.startActivity(intent);
                        // 파이어베이스 애널리틱스 전송
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_Now", "Now_Channel", "Live_" + mArrData.get(pos).chIdx);
                    } else {
                        // 파이어베이스 애널리틱스 전송
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_Now", "Now_Channel", "Live_" + mArrData.get(pos).chIdx);
                        ViewControlManager.I.addLiveDetailView(mArrData.get(pos).chIdx);
                    }
                }
            });
        }
    }

    /**
     * Returns elapsed time as a percentage of the broadcast length, using minutes since midnight.
     * For example, 10:00 to 11:00 at 10:15 gives (615 - 600) / (660 - 600) * 100 = 25.
     */
    private float timeCal(String startTime, String endTime) {
        float sTime = timeToInt(startTime);
        float eTime = timeToInt(endTime);
        float cTime = timeToInt(nowTime());

        // A program that ends after midnight is measured on a day extended past 24:00.
        if(eTime < sTime) {
            if(cTime <= eTime) {
                cTime += 24 * 60;
            }
            eTime += 24 * 60;
        }

        float a = eTime - sTime;
        float b = cTime - sTime;

        return (b/a)*100;
    }

    /**
     * Formats the device clock as "HH:mm" in the default time zone, so it is compared with broadSt
     * and broadEt as if they use the same zone.
     */
    private String nowTime() {

        // 현재 시간을 구한다.
        Date date = new Date();

        // 현재 시간을 dataformat 에 맞추어 변형 시켜준다.
        final SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm");
        return sdfNow.format(date);
    }

    /**
     * Converts "HH:mm" to minutes since midnight, for example "09:05" gives 545. Input without a
     * colon or with non-numeric parts throws.
     */
    private float timeToInt(String time) {
        String[] t = time.split(":");

        int hh = Integer.parseInt(t[0]);
        int mi = Integer.parseInt(t[1]);

        return hh * 60 + mi;
    }

    /**
     * The holder keeps the generated binding so bind code can reach each child view directly.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        AdapterLiveChListBinding mBinding;

        public ListViewHolder(AdapterLiveChListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
