/*
 * Exposes the views of the event home list item layout as typed final fields, and offers static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.adapter_event_home_list. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). A subclass hands in the view references
 * through the protected constructor, so each field is set once and never reassigned.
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

public abstract class AdapterEventHomeListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgEventTag;
    @NonNull
    public final ImageView imgEventThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtTitle;

    /**
     * Takes views already found in the inflated tree. _localFieldCount is how many observable
     * fields the binding tracks.
     */
    protected AdapterEventHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgEventTag
        , ImageView imgEventThumb
        , LinearLayout layoutRoot
        , TextView txtDate
        , TextView txtTitle
    ) {
        // The base class must be set up first, because it keeps the root view that the factories
        // and rebinds rely on.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEventTag = imgEventTag;
        this.imgEventThumb = imgEventThumb;
        this.layoutRoot = layoutRoot;
        this.txtDate = txtDate;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterEventHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEventHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, and a null root gives none.
        return ViewDataBinding.<AdapterEventHomeListBinding>inflateInternal(inflater, R.layout.adapter_event_home_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterEventHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEventHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is detached and gets no layout parameters
        // from any container.
        return ViewDataBinding.<AdapterEventHomeListBinding>inflateInternal(inflater, R.layout.adapter_event_home_list, null, false, component);
    }

    public static AdapterEventHomeListBinding bind(@NonNull View view) {
        // Delegates using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterEventHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated adapter_event_home_list. The returned binding
        // is cast to this type.
        return (AdapterEventHomeListBinding)bind(component, view, R.layout.adapter_event_home_list);
    }
}
