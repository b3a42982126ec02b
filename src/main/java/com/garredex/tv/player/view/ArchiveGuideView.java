/*
 * Wraps the archive guide layout in a FrameLayout and lets a caller attach a listener to its close
 * button. The constructor inflates the layout immediately, so setOnCloseClickListener can be
 * called any time after construction.
 */
package com.garredex.tv.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.tv.R;
import com.garredex.tv.databinding.ViewArchiveGuideBinding;

public class ArchiveGuideView extends FrameLayout
{
    private final Context mContext;
    private ViewArchiveGuideBinding mBinding;
    private OnClickListener listener = null;

    public ArchiveGuideView(Context context)
    {
        super(context);
        this.mContext = context;

        try
        {
            initView();
        } catch (OutOfMemoryError e)
        {
        }
    }

    public void setOnCloseClickListener(OnClickListener listener)
    {
        this.listener = listener;
        mBinding.btnClose.setOnClickListener(this.listener);
    }

    public void initView()
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_archive_guide, this, false);
        this.addView(mBinding.getRoot());

        // When called from the constructor, listener is still null here, so the close button gets
        // a real listener only through setOnCloseClickListener.
        mBinding.btnClose.setOnClickListener(listener);
    }
}
