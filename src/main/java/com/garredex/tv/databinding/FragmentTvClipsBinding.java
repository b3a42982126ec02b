/*
 * Declares the binding type for the TV clips layout. It exposes a plain View named refresh and the
 * WebView as final fields. An instance is obtained by inflating R.layout.fragment_tv_clips through
 * a static inflate method or by wrapping an existing view with bind. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * overloads.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class FragmentTvClipsBinding extends ViewDataBinding {
    @NonNull
    public final View refresh;
    @NonNull
    public final WebView webView;

    /**
     * Both views are located by the subclass and stored once; _localFieldCount sizes the base
     * class's observer tracking.
     */
    protected FragmentTvClipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View refresh
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.webView = webView;
    }

    @NonNull
    public static FragmentTvClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching to root happens only when attachToRoot is true and root is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTvClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_tv_clips and returns its binding typed to this class.
        return ViewDataBinding.<FragmentTvClipsBinding>inflateInternal(inflater, R.layout.fragment_tv_clips, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTvClipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTvClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the view is inflated detached and the layout params on its
        // root element are not applied.
        return ViewDataBinding.<FragmentTvClipsBinding>inflateInternal(inflater, R.layout.fragment_tv_clips, null, false, component);
    }

    public static FragmentTvClipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTvClipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.fragment_tv_clips.
        return (FragmentTvClipsBinding)bind(component, view, R.layout.fragment_tv_clips);
    }
}
