/*
 * Shows recommended VodData clips as fixed-width horizontal cards with a thumbnail, title and play
 * time. The theme key passed to the constructor is kept and sent to the clip detail view along
 * with the code "TH" when a card is tapped. The card width is computed once, the same way as for
 * the realtime list: three sevenths of the device width minus a margin resource. Each card's
 * position is stored under tag key -1000 and read back in the click handler to find the item and
 * log an analytics event.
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
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterClipRecommendListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ClipRecommendListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<VodData> mArrData;
    private RequestManager mRequestManager;

    private int mItemWidth = 0;
    /**
     * Starts as an empty string and is replaced by the constructor argument. It is read only when
     * a card is clicked.
     */
    private String mThemeKey = "";

    public ClipRecommendListAdapter(Context context, RequestManager glideRequest, ArrayList<VodData> arrData, String themeKey) {
        mContext = context;
        mRequestManager = glideRequest;
        mArrData = arrData;
        int margin = (int) context.getResources().getDimension(R.dimen.clip_main_horizontal_list_margin_sum);

        int width = Util.getDeviceWidth(context);
        width -= margin;

        // Three sevenths of the width left after the margin. For example, 720 px minus 40 px gives
        // 680, and 680 * 3 / 7 = 291 px after integer division.
        mItemWidth = (width * 3) / 7;

        mThemeKey = themeKey;
    }

    @NonNull
    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AdapterClipRecommendListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_clip_recommend_list, parent, false);
            return new ListViewHoler(binding);
        }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler listViewHoler = (ListViewHoler) holder;
        if(listViewHoler != null) {
            VodData data = mArrData.get(position);

            Util.loadGlideImageList(mContext, mRequestManager, listViewHoler.mBinding.imgThumb, data.imgFileUrl);

            // The root's existing params are changed and set again, so each bound card takes the
            // computed width.
            ViewGroup.LayoutParams layoutParams = listViewHoler.mBinding.layoutRoot.getLayoutParams();
            layoutParams.width = mItemWidth;
            listViewHoler.mBinding.layoutRoot.setLayoutParams(layoutParams);

            listViewHoler.mBinding.txtTitle.setText(data.vodTitleView);
            listViewHoler.mBinding.txtPlayTime.setText(Util.parseTimeFormat(data.playTime));

            listViewHoler.mBinding.layoutRoot.setTag(-1000, position);
            // This listener is a plain View.OnClickListener, unlike the OnSingleClickListener used
            // by the other card adapters.
            listViewHoler.mBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag(-1000);

                    // "TH" and mThemeKey tell the detail view which theme the clip was opened
                    // from.
                    ViewControlManager.I.addClipDetailView(mArrData.get(pos), "TH", mThemeKey);

                    // 파이어베이스 애널리틱스 전송
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("CLIP", "Clip_Recommend", "Clip_Recommend_" + mArrData.get(pos).vodFileId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mArrData == null ? 0 : mArrData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type, because the list has a single row layout.
        return Integer.MAX_VALUE;
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterClipRecommendListBinding mBinding;

        public ListViewHoler(AdapterClipRecommendListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
