/*
 * Shows recommended live channels as a flat list in which every item is one row with a thumbnail,
 * channel label, program title and broadcast time. Each bind decides between an on-air layout and
 * an off-air layout using Util.isOnAir on the channel index. On air, the row shows the on-air
 * icon, a parsed program title and a channel logo image. Off air, it shows the channel name as
 * text and the first archived program title when one exists. A row tap passes the row's
 * ChannelData to the listener given at construction.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.AdapterLiveDetailRecommendChannelListBinding;
import com.garredex.tv.network.apidata.ChannelData;

import java.util.ArrayList;

/**
 * 상세 - 실시간 채널 추천 목록
 */
public class LiveDetailRecommendChannelListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<ChannelData> mArrData = null;
    private RequestManager mRequestManager = null;
    private OnClickListener mOnClickListener = null;


    public LiveDetailRecommendChannelListAdapter(Context context, Fragment fragment, ArrayList<ChannelData> arrayList, OnClickListener onClickListener) {
        super();
        mContext = context;
        mArrData = arrayList;
        mOnClickListener = onClickListener;
        mRequestManager = Glide.with(mContext);
    }

    public ArrayList<ChannelData> getList() {
        return mArrData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mArrData != null)
            return mArrData.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading uses the context given at
        // construction.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AdapterLiveDetailRecommendChannelListBinding adapterLiveDetailRecommendChannelListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_live_detail_recommend_channel_list, parent, false);
        ListViewHoler mListViewHoler = new ListViewHoler(adapterLiveDetailRecommendChannelListBinding);
        return mListViewHoler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler mHolder = (ListViewHoler) holder;
        if (mHolder != null) {
            ChannelData mData = mArrData.get(position);

            //Image Set
            if (mData.chIdx.equals("SOCIAL")) {
                // The SOCIAL channel loads its image straight through Glide, while the other
                // channels go through the channel-aware Util helper.
                mRequestManager.load(mData.mainImageUrl.equals("") ? mData.programImageURI : mData.mainImageUrl).into(mHolder.mBinding.imgThumb);
            } else {
                Util.loadGlideChannelImageList(mContext, mRequestManager, mData.chIdx, mHolder.mBinding.imgThumb, mData.mainImageUrl.equals("") ? mData.programImageURI : mData.mainImageUrl);
            }

            //ON-AIR Check

            if (Util.isOnAir(mData.chIdx)) {
                // Both icon and title views are set explicitly in each branch, because a recycled
                // holder may still show the other layout's visibility.
                mHolder.mBinding.iconOnair.setVisibility(View.VISIBLE);
                mHolder.mBinding.iconChannel.setVisibility(View.GONE);

                mHolder.mBinding.txtProgramTitle.setText(
                        Util.parseProgramTitle(mData.programTitle, mData.chIdx, mData.episodeTitle, mData.broadcastType,null)
                );

                mHolder.mBinding.txtChannelTitle.setVisibility(View.GONE);
                mHolder.mBinding.imgChannelTitle.setVisibility(View.VISIBLE);

                // Picks a logo drawable by one of four channel indices; any other index sets no
                // image here.
                if (mData.chIdx.equals("LIVE")) {
                    mHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_jtbc);
                } else if (mData.chIdx.equals("LIVE2")) {
                    mHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_jtbc2);
                } else if (mData.chIdx.equals("LIVE4")) {
                    mHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_jtbc4);
                } else if (mData.chIdx.equals("SOCIAL")) {
                    mHolder.mBinding.imgChannelTitle.setImageResource(R.drawable.live_list_ic_logo_social);
                }
            } else {
                mHolder.mBinding.iconOnair.setVisibility(View.GONE);
                mHolder.mBinding.iconChannel.setVisibility(View.VISIBLE);

                //ON-AIR 아닌경우
                mHolder.mBinding.imgChannelTitle.setVisibility(View.GONE);
                mHolder.mBinding.txtChannelTitle.setVisibility(View.VISIBLE);

                mHolder.mBinding.txtChannelTitle.setText(mData.channelTitle);

                //아카이브 VOD 시청 가능한 경우
                if (mData.archiveProgList != null &&
                        mData.archiveProgList.size() > 0) {
                    // Uses only the first archived program's group title as the row's program
                    // title.
                    mHolder.mBinding.txtProgramTitle.setText(mData.archiveProgList.get(0).groupTitle);

                } else {
                    // Cleared so that a recycled holder does not keep a previous row's archive
                    // title.
                    mHolder.mBinding.txtProgramTitle.setText("");
                }
            }

            // The start and end values are joined as given, for example "A ~ B", with no
            // formatting applied.
            mHolder.mBinding.txtProgramTime.setText(mData.broadSt + " ~ " + mData.broadEt);

            mHolder.mBinding.layoutRoot.setTag(-1000, position);
            // Uses OnSingleClickListener rather than a plain click listener, and reads the
            // position back from the tag so recycled views report their current binding.
            mHolder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int position = (int) v.getTag(-1000);
                    if (mOnClickListener != null)
                        mOnClickListener.OnItemClick(mArrData.get(position));
                }
            });
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        public AdapterLiveDetailRecommendChannelListBinding mBinding;

        public ListViewHoler(AdapterLiveDetailRecommendChannelListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnClickListener {
        void OnItemClick(ChannelData data);
    }
}
