/*
 * Supplies the rows of a wide home-screen widget's channel list as a RemoteViewsFactory. The
 * constructor starts one asynchronous fetch of recommended channels with the "all" argument. A
 * non-empty reply replaces mArrData and broadcasts "widget_wide_action_data_change" to
 * JTBCWidgetWide. getCount and getViewAt then read mArrData, styling each row by the saved skin
 * and attaching a fill-in click intent with the channel index and social URL. The lifecycle
 * callbacks are empty, so this fetch is the only load an instance makes.
 */
package com.garredex.tv.widget.Adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.garredex.tv.R;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.network.api.API;
import com.garredex.tv.network.api.LiveDetailRecommendChannelList;
import com.garredex.tv.network.apidata.ChannelData;
import com.garredex.tv.widget.JTBCWidgetWide;

import java.util.ArrayList;

public class ListProvider implements RemoteViewsService.RemoteViewsFactory {
    private Context mContext = null;
    private final int appWidgetId;
    private final SharedPreferencesManager mPm;

    /**
     * Starts empty, so getCount returns 0 until a fetch succeeds; the callback replaces the whole
     * list rather than appending to it.
     */
    private ArrayList<ChannelData> mArrData = new ArrayList<ChannelData> ();

    public ListProvider(Context context, Intent intent) {
        mContext = context;
        // Falls back to 0 when the launching intent carries no widget id extra.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        mPm = new SharedPreferencesManager(context);
        requestList();
    }

    private void requestList() {

        new LiveDetailRecommendChannelList(API.getApiCallContext(), "all").execute(new LiveDetailRecommendChannelList.Callback() {
            @Override
            public void onSuccess(LiveDetailRecommendChannelList.Response res) {
                if (res != null) {
                    ArrayList<ChannelData> list = res.recommendChannelList;
                    // A null or empty reply keeps the previous list and sends no broadcast.
                    if (list != null && list.size() > 0) {
                        mArrData = list;
                        // 위젯에 데이터 변경 알림
                        Intent widgetIntent = new Intent("widget_wide_action_data_change");
                        // Setting the class makes the broadcast explicit, so only JTBCWidgetWide
                        // receives it.
                        widgetIntent.setClass(mContext, JTBCWidgetWide.class);
                        mContext.sendBroadcast(widgetIntent);
                    }
                }
            }
            @Override
            public void onNetworkError() {
            }
        });
    }

    @Override
    public int getCount() {
        // Returns the current size, or 0 when the list is null or empty.
        if(mArrData != null && mArrData.size() > 0) return mArrData.size();
        else return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, and hasStableIds reports true, so ids follow row order
        // rather than channel identity.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null tells the collection view to use its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteView = new RemoteViews(mContext.getPackageName(), R.layout.adapter_widget_live_channel_list);

        try {
            // If the list was replaced by a shorter one, this throws; the catch below then returns
            // the bare layout.
            ChannelData item = mArrData.get(position);

            // 스킨 적용
            if(mPm.getWidgetWideSettingSkinValue().equals("sp_widget_wide_setting_skin_key_dark")) {     // 다크 스킨
                // Any skin value other than the two keys leaves the text colors defined in the
                // layout.
                remoteView.setTextColor(R.id.txt_channel_title, mContext.getResources().getColor(R.color.color_999999));
                remoteView.setTextColor(R.id.txt_program_title, mContext.getResources().getColor(R.color.color_e4e4e4));
                remoteView.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.color_999999));
            } else if(mPm.getWidgetWideSettingSkinValue().equals("sp_widget_wide_setting_skin_key_bright")) { // 브라이트 스킨
                remoteView.setTextColor(R.id.txt_channel_title, mContext.getResources().getColor(R.color.color_797d84));
                remoteView.setTextColor(R.id.txt_program_title, mContext.getResources().getColor(R.color.color_222222));
                remoteView.setTextColor(R.id.txt_time, mContext.getResources().getColor(R.color.color_797d84));
            }

            // 썸네일
            if(item.chIdx.equals("SOCIAL")) remoteView.setImageViewResource(R.id.img_thumb, R.drawable.sociallive_thumbnail);
            else remoteView.setImageViewBitmap(R.id.img_thumb, Util.loadWidgetBitmapImage(mContext.getApplicationContext(), Util.getFixImageUrl(mContext, item.mainImageUrl, false), item.chIdx));

            // Exactly one of the two icons is visible for each row.
            if (Util.isOnAir(item.chIdx)) {
                remoteView.setViewVisibility(R.id.icon_onair, View.VISIBLE);
                remoteView.setViewVisibility(R.id.icon_channel, View.GONE);
            }
            else {
                remoteView.setViewVisibility(R.id.icon_onair, View.GONE);
                remoteView.setViewVisibility(R.id.icon_channel, View.VISIBLE);
            }

            // 채널명
            remoteView.setTextViewText(R.id.txt_channel_title, item.channelTitle);

            // 프로그램명
            remoteView.setTextViewText(R.id.txt_program_title, Util.parseProgramTitle(item.programTitle, item.chIdx, item.episodeTitle, item.broadcastType, null));

            // 편성시간
            remoteView.setTextViewText(R.id.txt_time, item.broadSt + " ~ " + item.broadEt);

            // 클릭리스너
            Intent clickIntent = new Intent(mContext, JTBCWidgetWide.class);

            Bundle extras = new Bundle();
            // These extras let the click identify this row's channel and carry its social URL.
            extras.putString("intent_extra_channel_index", item.chIdx);
            extras.putString("intent_extra_social_url", item.socialurl);
            clickIntent.putExtras(extras);

            remoteView.setOnClickFillInIntent(R.id.layout_root, clickIntent);

            // For a list of 5, row 0 hides the top margin, row 4 hides the bottom margin, and rows
            // 1 to 3 show both; a single-row list takes only the first branch.
            if(position == 0) {
                remoteView.setViewVisibility(R.id.layout_top_margin, View.GONE);
                remoteView.setViewVisibility(R.id.layout_bottom_margin, View.VISIBLE);
            } else if(position >= mArrData.size() - 1) {
                remoteView.setViewVisibility(R.id.layout_top_margin, View.VISIBLE);
                remoteView.setViewVisibility(R.id.layout_bottom_margin, View.GONE);
            } else {
                remoteView.setViewVisibility(R.id.layout_top_margin, View.VISIBLE);
                remoteView.setViewVisibility(R.id.layout_bottom_margin, View.VISIBLE);
            }

        } catch (Exception e) {
        }

        // If any step throws, the view is returned with whatever was set before the failure.
        return remoteView;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so one view type suffices.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }
}
