/*
 * Binds each push notification to a row showing its title, send time and message, plus a thumbnail
 * loaded with Glide when an image URL exists. Tapping a row first pops the current screen. It then
 * navigates according to the item's moveType, moveUrl and section. The targets are a main tab, the
 * pay view, an in-app browser, an external ACTION_VIEW intent, or live, program, event, VOD or
 * clip detail screens. The list is kept by reference as passed, and a null list counts as zero
 * rows.
 */
package com.garredex.tv.appPushList.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterAppPushListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.AppPushListData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class AppPushListAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Kept as the caller's list, not copied; may be null, which getItemCount turns into zero rows.
     */
    private final ArrayList<AppPushListData> mArrayData;

    public AppPushListAdapter(Context context, ArrayList<AppPushListData> arrayData) {
        mContext = context;
        mArrayData = arrayData;
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views directly.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public ListViewHolder(AdapterAppPushListBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        AdapterAppPushListBinding mBinding;
    }

    @Override
    public int getItemCount() {
        return (mArrayData != null) ? mArrayData.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView attaches the row itself.
        AdapterAppPushListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_app_push_list, parent, false);

        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, which only builds ListViewHolder, so the
        // cast holds.
        AppPushListAdapter.ListViewHolder listHolder = (AppPushListAdapter.ListViewHolder) holder;
        AppPushListData data = mArrayData.get(position);

        if (listHolder != null) {
            listHolder.mBinding.txtTitle.setText(data.title);
            listHolder.mBinding.txtDate.setText(data.sendTime);
            listHolder.mBinding.txtMessage.setText(data.message);

            // The frame is shown only for a non-null, non-empty URL, and the else branch hides it
            // again; without that branch a recycled row would keep the previous row's visibility.
            if(data.imgUrl != null && !data.imgUrl.isEmpty()){
                listHolder.mBinding.layoutFrame.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(data.imgUrl)
                        .into(listHolder.mBinding.imgThumb);
            }
            else{
                listHolder.mBinding.layoutFrame.setVisibility(View.GONE);
            }

            // The row's position is stored on the view under tag key -1000 and read back on click,
            // so the listener looks the item up again instead of capturing it.
            listHolder.mBinding.layoutRoot.setTag(-1000, position);
            listHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int p = (int)v.getTag(-1000);

                    String type = mArrayData.get(p).moveType;
                    String value = mArrayData.get(p).moveUrl;
                    String section = mArrayData.get(p).section;

                    // The pop runs before the switch, so every target below opens after this
                    // screen is gone; an unmatched type, or an unmatched value or section, leaves
                    // only the pop.
                    ViewControlManager.I.popBackStack();

                    switch (type){
                        case "M":
                            // For type M, moveUrl is a single letter that picks a main tab index:
                            // C gives 2, S gives 3, M gives 0 and V gives 1.
                            switch (value){
                                case "C":
                                    ViewControlManager.I.setMainTabPosition(2);
                                    break;
                                case "S":
                                    ViewControlManager.I.setMainTabPosition(3);
                                    break;
                                case "M":
                                    ViewControlManager.I.setMainTabPosition(0);
                                    break;
                                case "V":
                                    ViewControlManager.I.setMainTabPosition(1);
                                    break;
                            }
                            break;
                        case "W":
                            // Failures while parsing or launching, such as no activity handling
                            // the intent, are logged instead of thrown out of the click.
                            try{
                                // Section i, in either case, opens inside the app; any other
                                // section hands moveUrl to the system through ACTION_VIEW.
                                if(section.equalsIgnoreCase("i")){
                                    if(value.equals("custom://pay")){
                                        ViewControlManager.I.addPayAllView(new LoginFragment.LoginFinishCallback() {
                                            @Override
                                            public void onSuccess() {
                                                ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                                                    @Override
                                                    public void onPop(Bundle bundle) {}
                                                });
                                            }
                                        });
                                    }
                                    else{
                                        Intent intent = new Intent(mContext, InAppBrowserActivity.class);
                                        // The target URL goes to InAppBrowserActivity in the extra
                                        // named intent_extra_inapp_url.
                                        intent.putExtra("intent_extra_inapp_url", value);
                                        mContext.startActivity(intent);
                                    }

                                }
                                else{
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                                    mContext.startActivity(intent);
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                                LoggingUtil.INSTANCE.error();
                            }
                            break;
                        case "L":
                            // Sections LI and AR take the same path: tab 0, then the live detail
                            // view for moveUrl.
                            if(section.equals("LI")){
                                ViewControlManager.I.setMainTabPosition(0);
                                ViewControlManager.I.addLiveDetailView(value);
                            }
                            else if(section.equals("AR")){
                                ViewControlManager.I.setMainTabPosition(0);
                                ViewControlManager.I.addLiveDetailView(value);
                            }
                            break;
                        case "P":
                            // moveUrl is passed unchanged, and section is not consulted.
                            ViewControlManager.I.addProgramDetailView(value);
                            break;
                        case "E":
                            // The event view uses neither moveUrl nor section.
                            ViewControlManager.I.addEventView();
                            break;
                        case "V":
                            // Only vodFileId is set, from moveUrl; section VO opens VOD detail on
                            // tab 1 and CL opens clip detail on tab 2.
                            VodData vod = new VodData();
                            vod.vodFileId = value;

                            if(section.equals("VO")){
                                ViewControlManager.I.setMainTabPosition(1);
                                ViewControlManager.I.addVodDetailView(vod);
                            }
                            else if(section.equals("CL")){
                                ViewControlManager.I.setMainTabPosition(2);
                                ViewControlManager.I.addClipDetailView(vod);
                            }
                            break;
                    }
                }
            });
        }
    }
}
