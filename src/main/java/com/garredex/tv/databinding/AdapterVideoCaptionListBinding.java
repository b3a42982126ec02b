/*
 * Holds typed references to the caption-row views (a select icon, the LinearLayout root and the
 * caption text) and offers static ways to get a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with adapter_video_caption_list. The bind overloads wrap a view
 * that was already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AdapterVideoCaptionListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSelect;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtVideoCaption;

    protected AdapterVideoCaptionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnSelect
        , LinearLayout layoutRoot
        , TextView txtVideoCaption
    ) {
        // _localFieldCount sets how many observed-field slots the base class keeps for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        // The views are stored only after the base constructor has taken the root, and they never
        // change afterwards.
        this.btnSelect = btnSelect;
        this.layoutRoot = layoutRoot;
        this.txtVideoCaption = txtVideoCaption;
    }

    @NonNull
    public static AdapterVideoCaptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params. attachToRoot decides whether the inflated view is also
        // added to root before this returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoCaptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterVideoCaptionListBinding>inflateInternal(inflater, R.layout.adapter_video_caption_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVideoCaptionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Use this when no parent is known yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoCaptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attaching, so the root's layout_ attributes have no parent
        // to be resolved against.
        return ViewDataBinding.<AdapterVideoCaptionListBinding>inflateInternal(inflater, R.layout.adapter_video_caption_list, null, false, component);
    }

    public static AdapterVideoCaptionListBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterVideoCaptionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by the layout id. The cast assumes the view was
        // inflated from adapter_video_caption_list.
        return (AdapterVideoCaptionListBinding)bind(component, view, R.layout.adapter_video_caption_list);
    }
}
