/*
 * Shows VodData items as fixed-width horizontal cards with a thumbnail, rank, title, program name
 * and play time. The constructor computes one card width from the device width, and every bind
 * applies it to the card's root view. Tapping the card opens the clip detail view through
 * ViewControlManager and sends an analytics event. Tapping the program name opens the program
 * detail view instead. Both clickable views store their adapter position under tag key -1000, and
 * the click handlers read it back to find the item in mArrData.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterClipRealtimeListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ClipRealtimeListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The adapter keeps this reference as given, so the caller's list is the one read on every
     * bind and click.
     */
    private ArrayList<VodData> mArrData;
    private RequestManager mRequestManager;

    private int mItemWidth = 0;

    public ClipRealtimeListAdapter(Context context, RequestManager glideRequest, ArrayList<VodData> arrData) {
        mContext = context;
        mArrData = arrData;
        // The resource dimension is a pixel float truncated to int, and it is taken off the device
        // width before the card width is worked out.
        int margin = (int) context.getResources().getDimension(R.dimen.clip_main_horizontal_list_margin_sum);

        int width = Util.getDeviceWidth(context);
        width -= margin;

        // Each card gets three sevenths of the remaining width, so about two and a third cards are
        // visible. Multiplying before dividing keeps integer precision until the last step. For
        // example, 1080 px minus a 60 px margin gives 1020, and 1020 * 3 / 7 = 437 px.
        mItemWidth = (width * 3) / 7;

        mRequestManager = glideRequest;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterClipRealtimeListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_realtime_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler listViewHoler = (ListViewHoler) holder;
        if(listViewHoler != null) {
            VodData vodData = mArrData.get(position);
            Util.loadGlideImageList(mContext, mRequestManager, listViewHoler.mBinding.imgThumb, vodData.imgFileUrl);

            // The width is written on every bind because the root's layout params come from the
            // inflated layout. Reassigning the same params object makes the view take the new
            // width.
            ViewGroup.LayoutParams layoutParams = listViewHoler.mBinding.layoutRoot.getLayoutParams();
            layoutParams.width = mItemWidth;
            listViewHoler.mBinding.layoutRoot.setLayoutParams(layoutParams);

            // The rank is passed to setText as the data field holds it.
            listViewHoler.mBinding.txtRank.setText(vodData.rankingNumber);
            listViewHoler.mBinding.txtTitle.setText(vodData.vodTitleView);
            listViewHoler.mBinding.txtProgram.setText(vodData.programTitle);
            listViewHoler.mBinding.txtPlayTime.setText(Util.parseTimeFormat(vodData.playTime));

            // Setting the tag here lets one listener read, at click time, the position from this
            // bind rather than keep a final local.
            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = (int) view.getTag(-1000);

                    // The two null arguments separate this entry point from the recommend list,
                    // which passes a source code and theme key.
                    ViewControlManager.I.addClipDetailView(mArrData.get(pos), null, null);

                    // 파이어베이스 애널리틱스 전송
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("CLIP", "Clip_Hot", "Clip_Hot_" + mArrData.get(pos).vodFileId);

                }
            });

            // The program label carries its own tag and listener, so a tap on it opens the program
            // view instead of the clip.
            listViewHoler.mBinding.txtProgram.setTag(-1000, position);
            listViewHoler.mBinding.txtProgram.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = (int) view.getTag(-1000);

                    ViewControlManager.I.addProgramDetailView(mArrData.get(pos).programId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the view type is one constant.
        return Integer.MAX_VALUE;
    }

    /**
     * The holder keeps the data binding so binds can reach child views without lookups.
     */
    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipRealtimeListBinding mBinding;

        public ListViewHoler(AdapterClipRealtimeListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
