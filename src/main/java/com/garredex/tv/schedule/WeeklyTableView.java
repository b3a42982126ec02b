/*
 * Hosts the schedule as a full-screen view: it inflates the full-contents layout into itself and
 * sets up a PlayerViewControlManager over the layout's fragment container. setWeeklyTableFragment
 * gives that container a fresh generated id and has ViewControlManager add a new
 * WeeklyTableFragment there, passing on whether to hide the player on close. getContentsFragmentId
 * and removeFragment read that same id, so they refer to the fragment added by the latest
 * setWeeklyTableFragment call.
 */
package com.garredex.tv.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.databinding.ViewFullContentsBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.player.PlayerViewControlManager;

/**
 * 편성표 화면
 */
public class WeeklyTableView extends RelativeLayout {
    private MainActivity mContext;
    private ViewFullContentsBinding mBinding;
    private PlayerViewControlManager mPlayerViewControlManager = null;

    public WeeklyTableView(MainActivity context) {
        super(context);
        mContext = context;
        initView();
        // Must run after initView, which creates mBinding and its contentsFragment container.
        mPlayerViewControlManager = new PlayerViewControlManager(mBinding.getRoot().getContext(), null, mBinding.contentsFragment);
    }

    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_full_contents, this, false);
        try {
            addView(mBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    public void setWeeklyTableFragment(boolean isHidePlayer) {
        WeeklyTableFragment weeklyTableFragment = new WeeklyTableFragment();
        weeklyTableFragment.setIsHidePlayer(isHidePlayer);
        // The container gets a new generated id on each call, and the fragment is placed by that
        // id.
        mBinding.contentsFragment.setId(View.generateViewId());
        ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), weeklyTableFragment, false);
    }

    public void resetFrame() {
        mPlayerViewControlManager.resetFrame(false, false);
    }

    public int getContentsFragmentId() {
        return mBinding.contentsFragment.getId();
    }

    public void removeFragment() {
        // Any exception during removal is printed and logged rather than passed to the caller.
        try {
            ViewControlManager.I.removeContentsFragment(getContentsFragmentId());
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }
}
