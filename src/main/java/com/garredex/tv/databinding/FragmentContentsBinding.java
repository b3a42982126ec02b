/*
 * Typed handle for the fragment_contents layout, which exposes no view fields, so callers reach
 * the views only through the root view. The static inflate overloads inflate fragment_contents
 * through the binding library and return the binding it builds. The bind overloads wrap a view
 * already inflated from that layout. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class FragmentContentsBinding extends ViewDataBinding {

    protected FragmentContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the root and the observed-field count are stored, in the base class.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params, and attachToRoot decides whether the inflated view is added to
        // it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContentsBinding>inflateInternal(inflater, R.layout.fragment_contents, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With null and false the root comes back detached and without layout params from a
        // parent.
        return ViewDataBinding.<FragmentContentsBinding>inflateInternal(inflater, R.layout.fragment_contents, null, false, component);
    }

    public static FragmentContentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view. The cast
        // holds because that class extends this one.
        return (FragmentContentsBinding)bind(component, view, R.layout.fragment_contents);
    }
}
