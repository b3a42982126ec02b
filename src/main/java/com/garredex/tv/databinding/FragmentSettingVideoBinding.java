/*
 * Declares the binding type for the video settings layout, which exposes a single FrameLayout
 * container. An instance comes from inflating R.layout.fragment_setting_video with a static
 * inflate method, or from bind on a view that is already inflated. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which call into ViewDataBinding.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class FragmentSettingVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSettingContainer;

    /**
     * The container view is found by the subclass and stored once; _localFieldCount is passed
     * through to size the base class's observer tracking.
     */
    protected FragmentSettingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flSettingContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSettingContainer = flSettingContainer;
    }

    @NonNull
    public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; a null root leaves the
        // layout params on its root element unapplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingVideoBinding>inflateInternal(inflater, R.layout.fragment_setting_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view whose root layout params are not applied.
        return ViewDataBinding.<FragmentSettingVideoBinding>inflateInternal(inflater, R.layout.fragment_setting_video, null, false, component);
    }

    public static FragmentSettingVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.fragment_setting_video.
        return (FragmentSettingVideoBinding)bind(component, view, R.layout.fragment_setting_video);
    }
}
