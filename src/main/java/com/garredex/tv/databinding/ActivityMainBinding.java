/*
 * Gives typed access to the eight views of the activity_main layout. These are four FrameLayouts
 * (mainFrame, playerFrame, rootFrame, layoutRefreshCore), the ImageView dimView, the LinearLayout
 * llSettingContainer, the RelativeLayout layoutRoot and a NowSwipeRefreshLayout. Callers obtain it
 * through the static inflate or bind factories. These hand the layout id to ViewDataBinding and
 * receive a concrete subclass that supplies the views to the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Views come in alphabetical field order; _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass tracks.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dimView
        , NowSwipeRefreshLayout layoutRefresh
        , FrameLayout layoutRefreshCore
        , RelativeLayout layoutRoot
        , LinearLayout llSettingContainer
        , FrameLayout mainFrame
        , FrameLayout playerFrame
        , FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dimView = dimView;
        this.layoutRefresh = layoutRefresh;
        this.layoutRefreshCore = layoutRefreshCore;
        this.layoutRoot = layoutRoot;
        this.llSettingContainer = llSettingContainer;
        this.mainFrame = mainFrame;
        this.playerFrame = playerFrame;
        this.rootFrame = rootFrame;
    }
    @NonNull
    public final ImageView dimView;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final FrameLayout layoutRefreshCore;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final LinearLayout llSettingContainer;
    @NonNull
    public final FrameLayout mainFrame;
    @NonNull
    public final FrameLayout playerFrame;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the deprecated
        // four-argument variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only shapes layout parameters; when it is true, the
        // inflated tree is added to root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() itself, for example
        // through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_main view tree and casts the result to this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
