/*
 * Exposes the thumbnail, root layout, episode title, play time and program title views of the free
 * replay list item as final fields. Static factories inflate or bind
 * R.layout.adapter_free_replay_list. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. Those end in inflateInternal or
 * bind. The subclass supplies every view through the protected constructor, so each field is
 * assigned exactly once.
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

public abstract class AdapterFreeReplayListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtEpisodeTitle;
    @NonNull
    public final TextView txtPlayTime;
    @NonNull
    public final TextView txtProgramTitle;

    /**
     * Takes the five views already located in the inflated tree. _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected AdapterFreeReplayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , TextView txtEpisodeTitle
        , TextView txtPlayTime
        , TextView txtProgramTitle
    ) {
        // Base construction comes first, so the root view is held before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtEpisodeTitle = txtEpisodeTitle;
        this.txtPlayTime = txtPlayTime;
        this.txtProgramTitle = txtProgramTitle;
    }

    @NonNull
    public static AdapterFreeReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterFreeReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the result to root. False lets root supply only layout
        // parameters.
        return ViewDataBinding.<AdapterFreeReplayListBinding>inflateInternal(inflater, R.layout.adapter_free_replay_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterFreeReplayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterFreeReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the view detached and without container layout
        // parameters.
        return ViewDataBinding.<AdapterFreeReplayListBinding>inflateInternal(inflater, R.layout.adapter_free_replay_list, null, false, component);
    }

    public static AdapterFreeReplayListBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterFreeReplayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this replay layout. The binding is cast to this type.
        return (AdapterFreeReplayListBinding)bind(component, view, R.layout.adapter_free_replay_list);
    }
}
