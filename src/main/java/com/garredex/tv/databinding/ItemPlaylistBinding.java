/*
 * Exposes the six ID'd views of the item_playlist layout as typed public fields: images for the
 * selection mark, play icon and thumbnail, two TextViews, and a background LinearLayout. Static
 * factories give a binding by inflating that layout or by wrapping an already inflated view, and
 * each ends in a ViewDataBinding helper given R.layout.item_playlist. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and
 * passes them to the protected constructor in field order.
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

public abstract class ItemPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgSelected;
    @NonNull
    public final ImageView ivPlay;
    /**
     * Despite the iv prefix, ivPlaylistDuration and ivPlaylistTitle are TextViews, so they take
     * text, not images.
     */
    @NonNull
    public final TextView ivPlaylistDuration;
    @NonNull
    public final ImageView ivPlaylistThumbnail;
    @NonNull
    public final TextView ivPlaylistTitle;
    @NonNull
    public final LinearLayout llPlaylistBg;

    /**
     * Views arrive in field order; the three ImageViews share a type, so swapping two of them
     * would compile but bind the wrong view.
     */
    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgSelected
        , ImageView ivPlay
        , TextView ivPlaylistDuration
        , ImageView ivPlaylistThumbnail
        , TextView ivPlaylistTitle
        , LinearLayout llPlaylistBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSelected = imgSelected;
        this.ivPlay = ivPlay;
        this.ivPlaylistDuration = ivPlaylistDuration;
        this.ivPlaylistThumbnail = ivPlaylistThumbnail;
        this.ivPlaylistTitle = ivPlaylistTitle;
        this.llPlaylistBg = llPlaylistBg;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only lends layout parameters and the caller attaches
        // the item later.
        return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root gets no layout parameters from a container.
        return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, null, false, component);
    }

    public static ItemPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree inflated from item_playlist instead of inflating again.
        return (ItemPlaylistBinding)bind(component, view, R.layout.item_playlist);
    }
}
