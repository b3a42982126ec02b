/*
 * Exposes six views of the view_player_thumbnail layout as public final fields: four ImageViews
 * and two TextViews. Static inflate overloads end in inflateInternal with
 * R.layout.view_player_thumbnail. Static bind overloads end in the inherited bind with the same
 * id. DataBindingUtil's default component is used when none is given. The protected constructor
 * receives the views in a fixed order and stores each once.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ViewPlayerThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnHigh;
    @NonNull
    public final TextView btnLow;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final ImageView ivGradient;
    @NonNull
    public final ImageView ivThumbnail;

    /**
     * The parameter order is ImageView, TextView, TextView, then three ImageViews, and subclasses
     * must match it.
     */
    protected ViewPlayerThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , TextView btnHigh
        , TextView btnLow
        , ImageView btnPlay
        , ImageView ivGradient
        , ImageView ivThumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnHigh = btnHigh;
        this.btnLow = btnLow;
        this.btnPlay = btnPlay;
        this.ivGradient = ivGradient;
        this.ivThumbnail = ivThumbnail;
    }

    @NonNull
    public static ViewPlayerThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then the four-argument overload inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached only if attachToRoot is true.
        return ViewDataBinding.<ViewPlayerThumbnailBinding>inflateInternal(inflater, R.layout.view_player_thumbnail, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlayerThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component for the overload that takes no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither a parent nor attachment is used, so the returned root is detached until the
        // caller adds it.
        return ViewDataBinding.<ViewPlayerThumbnailBinding>inflateInternal(inflater, R.layout.view_player_thumbnail, null, false, component);
    }

    public static ViewPlayerThumbnailBinding bind(@NonNull View view) {
        // This passes the default component on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayerThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the view's binding is of a different type.
        return (ViewPlayerThumbnailBinding)bind(component, view, R.layout.view_player_thumbnail);
    }
}
