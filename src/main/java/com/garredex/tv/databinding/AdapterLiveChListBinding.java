/*
 * Binding type for the adapter_live_ch_list layout. It holds nine final view references: iconLive,
 * iconOnair and imgThumb images, the ConstraintLayout root layoutRoot, the plain views
 * timeBackbar, timeFrontbar and timePointer, and the txtTime and txtTitle texts. Static factories
 * inflate the layout or wrap an inflated view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions, which pass
 * R.layout.adapter_live_ch_list to ViewDataBinding.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterLiveChListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLive;
    @NonNull
    public final ImageView iconOnair;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * Typed as View, so only View-level calls such as visibility and layout parameters are
     * available without a cast. The same holds for timeFrontbar and timePointer.
     */
    @NonNull
    public final View timeBackbar;
    @NonNull
    public final View timeFrontbar;
    @NonNull
    public final View timePointer;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTitle;

    /**
     * Parameters arrive in alphabetical field order, not in the order the views are mapped. Each
     * is assigned once to its final field.
     */
    protected AdapterLiveChListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLive
        , ImageView iconOnair
        , ImageView imgThumb
        , ConstraintLayout layoutRoot
        , View timeBackbar
        , View timeFrontbar
        , View timePointer
        , TextView txtTime
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLive = iconLive;
        this.iconOnair = iconOnair;
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.timeBackbar = timeBackbar;
        this.timeFrontbar = timeFrontbar;
        this.timePointer = timePointer;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterLiveChListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the row to root. Otherwise root only gives
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveChListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveChListBinding>inflateInternal(inflater, R.layout.adapter_live_ch_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveChListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveChListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to a hierarchy.
        return ViewDataBinding.<AdapterLiveChListBinding>inflateInternal(inflater, R.layout.adapter_live_ch_list, null, false, component);
    }

    public static AdapterLiveChListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveChListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of adapter_live_ch_list for the cast to hold.
        return (AdapterLiveChListBinding)bind(component, view, R.layout.adapter_live_ch_list);
    }
}
