/*
 * Binding for the pps layout, which exposes no named views and holds only the root view kept by
 * ViewDataBinding. The short inflate and bind overloads supply DataBindingUtil's default
 * component. The longer ones pass R.layout.pps to ViewDataBinding, which returns a concrete
 * subclass.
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

public abstract class PpsBinding extends ViewDataBinding {

    /**
     * Has no view parameters; the root is handled by the superclass.
     */
    protected PpsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PpsBinding>inflateInternal(inflater, R.layout.pps, root, attachToRoot, component);
    }

    @NonNull
    public static PpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout parameters from a parent
        // until the caller adds it.
        return ViewDataBinding.<PpsBinding>inflateInternal(inflater, R.layout.pps, null, false, component);
    }

    public static PpsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PpsBinding bind(@NonNull View view, @Nullable Object component) {
        return (PpsBinding)bind(component, view, R.layout.pps);
    }
}
