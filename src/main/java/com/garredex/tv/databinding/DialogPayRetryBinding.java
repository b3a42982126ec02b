/*
 * Typed handle for the dialog_pay_retry layout, exposing its one view with an ID, a TextView, as
 * btnConfirm. The inflate overloads inflate the layout through the binding library and return the
 * concrete binding it creates for that layout. The bind overloads attach a binding to a view
 * already inflated from the layout. Each overload without a component argument passes
 * DataBindingUtil's default DataBindingComponent.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class DialogPayRetryBinding extends ViewDataBinding {
    /**
     * Final, and set once in the constructor from the view the subclass looks up by ID, so callers
     * need no findViewById.
     */
    @NonNull
    public final TextView btnConfirm;

    protected DialogPayRetryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
    ) {
        // The base class takes the root and the observed-field count before this class assigns its
        // own field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogPayRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPayRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPayRetryBinding>inflateInternal(inflater, R.layout.dialog_pay_retry, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPayRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPayRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root carries no layout params from a
        // container.
        return ViewDataBinding.<DialogPayRetryBinding>inflateInternal(inflater, R.layout.dialog_pay_retry, null, false, component);
    }

    public static DialogPayRetryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPayRetryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding library which binding class to build for the view. The
        // cast relies on that class extending this one.
        return (DialogPayRetryBinding)bind(component, view, R.layout.dialog_pay_retry);
    }
}
