/*
 * Hosts the caption picker as a player popup. After the view is created, it reads the sources and
 * play type from PlayerManager and fills a RecyclerView with a VideoCaptionListAdapter. Picking an
 * entry first closes the popup. If this fragment is ViewControlManager's current fragment, the
 * popup stack is popped; otherwise the player frame view is removed. It then turns captions on or
 * off through PlayerManager, but only when the current VodInfo has a first track with a non-empty
 * file. onDestroyView detaches the root view from its parent.
 */
package com.garredex.tv.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.FragmentVideoCaptionBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.Adapter.VideoCaptionListAdapter;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;

public class VideoCaptionFragment extends BaseFragment {

    private Context mContext;
    private FragmentVideoCaptionBinding mBinding;
    ArrayList<VodInfo.FileType> sourcesArrayList;
    
    private VideoCaptionListAdapter adapter;
    private int mPlayType = 0;
    private OnVideoSettingButtonCallback mVideoSettingCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_caption, container, false);
        View view = mBinding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        init();
        getBundleData();
        setUiResource();
    }

//region :: Init

    private void init() {
        mContext = getContext();
        sourcesArrayList = PlayerManager.I.getSourcesArrayList();
        mPlayType = PlayerManager.I.getPlayerType();
    }

    private void setUiResource() {
        mBinding.layoutClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        
        // caption list
        adapter = new VideoCaptionListAdapter(getContext(), new VideoCaptionListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(String item) {
                // finish() runs the same check, so it is called only when this pop does not happen.
                if(ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof VideoCaptionFragment) {
                    // pop popupStack
                    ViewControlManager.I.popPopupStack();
                } else {
                    finish();
                }

                // The toggle runs after the popup has already been closed. With no VodInfo, no
                // tracks, or an empty first track file, a choice only closes the popup and the
                // caption state stays unchanged.
                if(PlayerManager.I != null) {
                    // 사용여부
                    VodInfo vodInfo = PlayerManager.I.getVodInfo();
                    if(vodInfo != null && vodInfo.tracks != null && vodInfo.tracks.size()>0) {
                        if(vodInfo.tracks.get(0).file != null && vodInfo.tracks.get(0).file.length()>0) {
                            // These strings must match the adapter's entries. Any other string
                            // changes nothing.
                            switch (item) {
                                case "사용 안함":
                                    PlayerManager.I.showCaption(false);
                                    break;
                                case "한국어":
                                    PlayerManager.I.showCaption(true);
                                    break;
                            }
                        }
                    }
                }
            }
        });
        // A LinearLayoutManager lays the one or two caption rows out in a single list.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Closes the picker in one of two ways. If this fragment is the current fragment, only the
     * popup stack is popped. If it is not, for example when another fragment has become current,
     * the whole player frame view is removed instead.
     */
    public void finish() {
        if(ViewControlManager.I.getCurFragment() != null
                && ViewControlManager.I.getCurFragment() instanceof VideoCaptionFragment) {
            // pop popupStack
            ViewControlManager.I.popPopupStack();
        } else {
            PlayerManager.I.removePlayerFrameView();
        }
    }

    private void getBundleData() {
    }
    
    
//endregion
    
    
//region :: Release
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        // Detaches the root from its parent after the base teardown. A null parent means the view
        // is already detached and nothing is removed.
        if(mBinding != null && mBinding.getRoot() != null) {
            View v = mBinding.getRoot();
            ViewGroup parentViewGroup = (ViewGroup) v.getParent();
            if(parentViewGroup != null) {
                parentViewGroup.removeView(v);
            }
        }
    }
    
    
//endregion
    


//region :: CallBack 
    public interface OnVideoSettingButtonCallback {
        void onQuality();
        void onCaption();
        void onShare();
    }

    /**
     * Stores the listener that getVideoSettingCallbackListener returns. Passing null clears it.
     */
    public void setVideoSettingCallbackListener(OnVideoSettingButtonCallback callbackListener) {
        mVideoSettingCallback = callbackListener;
    }

    public OnVideoSettingButtonCallback getVideoSettingCallbackListener() {
        return mVideoSettingCallback;
    }
    
    
//endregion

    
    
}
