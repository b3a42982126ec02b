/*
 * Gives typed access to the single RecyclerView, listView, of
 * fragment_live_detail_recommend_channel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_live_detail_recommend_channel, and each
 * bind overload in ViewDataBinding.bind with that id. Overloads that take no component pass
 * DataBindingUtil's default component. The class is abstract with a protected constructor, so
 * instances are obtained only through these factories.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentLiveDetailRecommendChannelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    protected FragmentLiveDetailRecommendChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The one view field is final and set once. A caller can attach an adapter to it without
        // any findViewById lookup.
        this.listView = listView;
    }

    @NonNull
    public static FragmentLiveDetailRecommendChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. As with LayoutInflater, attachToRoot chooses
        // between adding the view to root and only taking root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailRecommendChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveDetailRecommendChannelBinding>inflateInternal(inflater, R.layout.fragment_live_detail_recommend_channel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveDetailRecommendChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for callers that place the view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailRecommendChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both parent and attach flag are fixed, at null and false.
        return ViewDataBinding.<FragmentLiveDetailRecommendChannelBinding>inflateInternal(inflater, R.layout.fragment_live_detail_recommend_channel, null, false, component);
    }

    public static FragmentLiveDetailRecommendChannelBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveDetailRecommendChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_live_detail_recommend_channel.
        return (FragmentLiveDetailRecommendChannelBinding)bind(component, view, R.layout.fragment_live_detail_recommend_channel);
    }
}
