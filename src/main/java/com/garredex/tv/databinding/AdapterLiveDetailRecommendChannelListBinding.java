/*
 * Declares the view handles for a recommended-channel list row and the static ways to obtain them.
 * Each inflate overload ends in inflateInternal with the row layout, either under a given parent
 * or detached with a null parent and no attach. Each bind overload wraps a view that is already
 * inflated, and the shorter forms pass the default binding component. Subclasses hand the eight
 * views to the protected constructor, which stores them in final fields, so the handles never
 * change after construction.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterLiveDetailRecommendChannelListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconChannel;
    @NonNull
    public final ImageView iconOnair;
    @NonNull
    public final ImageView imgChannelTitle;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtChannelTitle;
    @NonNull
    public final TextView txtProgramTime;
    @NonNull
    public final TextView txtProgramTitle;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views follow
     * in a fixed order that a subclass must match exactly when it passes them.
     */
    protected AdapterLiveDetailRecommendChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconChannel
        , ImageView iconOnair
        , ImageView imgChannelTitle
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , TextView txtChannelTitle
        , TextView txtProgramTime
        , TextView txtProgramTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconChannel = iconChannel;
        this.iconOnair = iconOnair;
        this.imgChannelTitle = imgChannelTitle;
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtChannelTitle = txtChannelTitle;
        this.txtProgramTime = txtProgramTime;
        this.txtProgramTitle = txtProgramTitle;
    }

    @NonNull
    public static AdapterLiveDetailRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveDetailRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveDetailRecommendChannelListBinding>inflateInternal(inflater, R.layout.adapter_live_detail_recommend_channel_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveDetailRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveDetailRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveDetailRecommendChannelListBinding>inflateInternal(inflater, R.layout.adapter_live_detail_recommend_channel_list, null, false, component);
    }

    public static AdapterLiveDetailRecommendChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveDetailRecommendChannelListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here picks which binding is built over the view, so the view should
        // hold this row layout's tree.
        return (AdapterLiveDetailRecommendChannelListBinding)bind(component, view, R.layout.adapter_live_detail_recommend_channel_list);
    }
}
