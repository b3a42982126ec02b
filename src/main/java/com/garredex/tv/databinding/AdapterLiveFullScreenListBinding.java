/*
 * Declares the view handles of a full-screen live list row and the static factories for the row
 * layout. The handles are two images, the root LinearLayout and three TextViews. Each inflate
 * overload reaches inflateInternal either under the caller's parent or detached, and the bind
 * overloads wrap a view that is already inflated. The shorter forms fill in the default binding
 * component.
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

public abstract class AdapterLiveFullScreenListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLive;
    @NonNull
    public final ImageView imgType;
    /**
     * In the matching Impl this is bindings[0], the inflated root, so it is also the row's
     * outermost view.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtType;

    /**
     * Parameter order is the contract with subclasses; for example, the Impl passes bindings[0]
     * third, for layoutRoot.
     */
    protected AdapterLiveFullScreenListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLive
        , ImageView imgType
        , LinearLayout layoutRoot
        , TextView txtTime
        , TextView txtTitle
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLive = iconLive;
        this.imgType = imgType;
        this.layoutRoot = layoutRoot;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
    }

    @NonNull
    public static AdapterLiveFullScreenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveFullScreenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveFullScreenListBinding>inflateInternal(inflater, R.layout.adapter_live_full_screen_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveFullScreenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveFullScreenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveFullScreenListBinding>inflateInternal(inflater, R.layout.adapter_live_full_screen_list, null, false, component);
    }

    public static AdapterLiveFullScreenListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveFullScreenListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterLiveFullScreenListBinding)bind(component, view, R.layout.adapter_live_full_screen_list);
    }
}
