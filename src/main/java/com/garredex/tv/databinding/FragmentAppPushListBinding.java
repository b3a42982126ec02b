/*
 * Typed handle for the fragment_app_push_list layout, exposing two ImageViews and a RecyclerView
 * as final fields that are set once in the constructor. The static inflate overloads inflate that
 * layout through the binding library and return the binding it builds. The bind overloads wrap a
 * view already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component and delegate to the ones that take one, which call the library directly.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentAppPushListBinding extends ViewDataBinding {
    /**
     * Both ImageView fields come from views with IDs, and the subclass passes them in this order.
     */
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnScrollToTop;
    /**
     * RecyclerView shows no items until the caller gives it an adapter and a layout manager. The
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * The parameter order must match the order in which the subclass casts its array slots: 1, 2
     * and then 3.
     */
    protected FragmentAppPushListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , ImageView btnScrollToTop
        , RecyclerView listView
    ) {
        // The base class takes the root and the observed-field count before the three views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnScrollToTop = btnScrollToTop;
        this.listView = listView;
    }

    @NonNull
    public static FragmentAppPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to it, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppPushListBinding>inflateInternal(inflater, R.layout.fragment_app_push_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAppPushListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false leave the result unattached and without layout params from a parent.
        return ViewDataBinding.<FragmentAppPushListBinding>inflateInternal(inflater, R.layout.fragment_app_push_list, null, false, component);
    }

    public static FragmentAppPushListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppPushListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that the library builds for the view. The cast
        // relies on that class extending this one.
        return (FragmentAppPushListBinding)bind(component, view, R.layout.fragment_app_push_list);
    }
}
