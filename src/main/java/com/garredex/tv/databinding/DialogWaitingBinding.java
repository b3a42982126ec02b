/*
 * Typed handle for the dialog_waiting layout, exposing its one view with an ID, an ImageView, as
 * ivLoadingCircle. The static inflate overloads inflate the layout through the binding library and
 * return the binding it builds. The bind overloads wrap a view that was already inflated from this
 * layout. The overloads without a component argument delegate with DataBindingUtil's default
 * component, so all four inflate paths end in inflateInternal with R.layout.dialog_waiting.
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

import com.garredex.tv.R;

public abstract class DialogWaitingBinding extends ViewDataBinding {
    /**
     * Final, and assigned once in the constructor from the view the subclass finds by ID.
     */
    @NonNull
    public final ImageView ivLoadingCircle;

    protected DialogWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLoadingCircle
    ) {
        // The superclass keeps the root and the count of observed fields before the image view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoadingCircle = ivLoadingCircle;
    }

    @NonNull
    public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params, and attachToRoot says whether the new view is added to it, as
        // with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWaitingBinding>inflateInternal(inflater, R.layout.dialog_waiting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the result has no parent and gets no layout params from one.
        return ViewDataBinding.<DialogWaitingBinding>inflateInternal(inflater, R.layout.dialog_waiting, null, false, component);
    }

    public static DialogWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWaitingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class built for the view. The cast holds because that
        // class extends this one.
        return (DialogWaitingBinding)bind(component, view, R.layout.dialog_waiting);
    }
}
