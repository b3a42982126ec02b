/*
 * Shows a VOD thumbnail screen with back and play buttons and reports taps to an
 * OnThumbnailClickListener. Either constructor stores the VodInfo and listener, then initView
 * inflates the layout, wires both buttons, hides the quality buttons and gradient, and loads the
 * VOD image through a Glide RequestManager tied to this view. Unless isReset is true, initView
 * ends by calling onPlay right away, so building the view normally starts playback at once. With
 * isReset, the caller waits for a tap or for playForceClick.
 */
package com.garredex.tv.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ViewPlayerThumbnailBinding;
import com.garredex.tv.network.apidata.VodInfo;

public class PlayerThumbnailView extends RelativeLayout
{
    private final Context mContext;
    private final VodInfo vodInfo;
    private final RequestManager mRequestManager;
    private ViewPlayerThumbnailBinding mBinding;
    private OnThumbnailClickListener listener = null;

    boolean isLive = false;
    boolean isLow = false;
    boolean isReset = false;

    /**
     * An OutOfMemoryError from initView is only logged, so the view may be left without its
     * content. isReset stays false, so construction triggers onPlay.
     */
    public PlayerThumbnailView(Context context, VodInfo vodInfo, boolean isLive, OnThumbnailClickListener listener)
    {
        super(context);
        LoggingUtil.INSTANCE.debug();
        this.mContext = context;
        this.listener = listener;
        this.isLive = isLive;
        this.vodInfo = vodInfo;
        mRequestManager = Glide.with(this);

        try
        {
            initView();
        } catch (OutOfMemoryError e)
        {
            Util.e("PlayerThumbnailView", e.toString());
        }
    }

    /**
     * Unlike the first constructor, an error from initView propagates here. Passing isReset as
     * true suppresses the automatic onPlay call.
     */
    public PlayerThumbnailView(Context context, VodInfo vodInfo, boolean isLive, boolean isReset, OnThumbnailClickListener listener)
    {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.isLive = isLive;
        this.vodInfo = vodInfo;
        this.isReset = isReset;
        mRequestManager = Glide.with(this);
        initView();
    }

    /**
     * Invokes the play button's listener as if it were tapped, which reports onPlay with quality
     * NONE. mBinding must already be inflated.
     */
    public void playForceClick()
    {
        mBinding.btnPlay.callOnClick();
    }

    public void setNewImage(String newImg)
    {
        LoggingUtil.INSTANCE.debug();
        // A null or empty URL leaves the current thumbnail in place.
        if (newImg != null && newImg.length() > 0)
            Util.loadGlideImage(mContext, mRequestManager, mBinding.ivThumbnail, newImg, new RequestOptions().centerCrop(), R.drawable.default_clip_vod_event_img);
    }

    public void initView()
    {
        LoggingUtil.INSTANCE.debug();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_player_thumbnail, this, false);
        this.addView(mBinding.getRoot());

        mBinding.btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                    listener.onBack();
            }
        });

        mBinding.btnPlay.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                // Quality is always NONE here because the low and high buttons are hidden below.
                Constants.PLAYER_QUALITY quality = Constants.PLAYER_QUALITY.NONE;
                if (listener != null)
                    listener.onPlay(quality);
            }
        });

        mBinding.btnLow.setVisibility(View.GONE);
        mBinding.btnHigh.setVisibility(View.GONE);
        mBinding.ivGradient.setVisibility(View.GONE);

        // vodInfo itself must be non-null. Only a null or empty image string skips the load,
        // keeping whatever the layout shows.
        if (vodInfo.image != null && vodInfo.image.length() > 0)
            Util.loadGlideImage(mContext, mRequestManager, mBinding.ivThumbnail, vodInfo.image, new RequestOptions().centerCrop(), R.drawable.default_clip_vod_event_img);

        if (!isReset)
        {
            Constants.PLAYER_QUALITY quality = Constants.PLAYER_QUALITY.NONE;
            if (listener != null) listener.onPlay(quality);
        }
    }

    public interface OnThumbnailClickListener
    {
        void onPlay(Constants.PLAYER_QUALITY quality);

        void onBack();
    }
}
