/*
 * Gives typed access to the RecyclerView rvVod and TextView txtType of the view_vod_replay layout,
 * set once through the protected constructor that ViewVodReplayBindingImpl calls. Its fields match
 * ViewVodNewsBinding, but every inflate and bind path here uses R.layout.view_vod_replay.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class ViewVodReplayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvVod;
    @NonNull
    public final TextView txtType;

    /**
     * Views arrive in the order rvVod, txtType, matching slots 1 and 2 of the subclass's bindings
     * array.
     */
    protected ViewVodReplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvVod
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVod = rvVod;
        this.txtType = txtType;
    }

    @NonNull
    public static ViewVodReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.view_vod_replay into root when attachToRoot is true. Otherwise root, if
     * given, only lends layout params.
     */
    @NonNull
    @Deprecated
    public static ViewVodReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVodReplayBinding>inflateInternal(inflater, R.layout.view_vod_replay, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVodReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVodReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewVodReplayBinding>inflateInternal(inflater, R.layout.view_vod_replay, null, false, component);
    }

    public static ViewVodReplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind for this layout id is cast to ViewVodReplayBinding.
     */
    @Deprecated
    public static ViewVodReplayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVodReplayBinding)bind(component, view, R.layout.view_vod_replay);
    }
}
