/*
 * Exposes five views of the view_player_playlist layout as public final fields: two ImageViews, a
 * LinearLayout, a RecyclerView and a TextView. Static inflate overloads route through
 * inflateInternal with R.layout.view_player_playlist. Static bind overloads call the inherited
 * bind with the same id. Overloads without a component fall back to DataBindingUtil's default
 * component. Subclasses hand in the views through the protected constructor in a fixed order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class ViewPlayerPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPlaylistClose;
    @NonNull
    public final ImageView ivPlaylistContinue;
    @NonNull
    public final LinearLayout llPlaylistContinue;
    @NonNull
    public final RecyclerView rvPlaylist;
    @NonNull
    public final TextView tvPlaylistTitle;

    /**
     * Subclasses must supply the five views in this parameter order, and the superclass gets only
     * the component, root and field count.
     */
    protected ViewPlayerPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnPlaylistClose
        , ImageView ivPlaylistContinue
        , LinearLayout llPlaylistContinue
        , RecyclerView rvPlaylist
        , TextView tvPlaylistTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlaylistClose = btnPlaylistClose;
        this.ivPlaylistContinue = ivPlaylistContinue;
        this.llPlaylistContinue = llPlaylistContinue;
        this.rvPlaylist = rvPlaylist;
        this.tvPlaylistTitle = tvPlaylistTitle;
    }

    @NonNull
    public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached to it only when attachToRoot is true.
        return ViewDataBinding.<ViewPlayerPlaylistBinding>inflateInternal(inflater, R.layout.view_player_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // This adds the default component for the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and not attached, so the caller adds the
        // returned root where it belongs.
        return ViewDataBinding.<ViewPlayerPlaylistBinding>inflateInternal(inflater, R.layout.view_player_playlist, null, false, component);
    }

    public static ViewPlayerPlaylistBinding bind(@NonNull View view) {
        // This uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayerPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // A ClassCastException results if the binding for the view is not of this type.
        return (ViewPlayerPlaylistBinding)bind(component, view, R.layout.view_player_playlist);
    }
}
