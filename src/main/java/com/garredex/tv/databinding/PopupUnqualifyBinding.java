/*
 * Gives typed access to the popup_unqualify layout, whose two named views, a confirm button and a
 * date-term text, are both TextView. The inflate overloads create the layout and bind it, and the
 * bind overloads attach to a view already inflated from it. Each short form fills in
 * DataBindingUtil's default component and forwards to the component-taking form, which passes
 * R.layout.popup_unqualify to ViewDataBinding.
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

public abstract class PopupUnqualifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView txtDateTerm;

    /**
     * The subclass finds the two views by id and passes them here in the order confirm button,
     * date text.
     */
    protected PopupUnqualifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , TextView txtDateTerm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.txtDateTerm = txtDateTerm;
    }

    @NonNull
    public static PopupUnqualifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupUnqualifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupUnqualifyBinding>inflateInternal(inflater, R.layout.popup_unqualify, root, attachToRoot, component);
    }

    @NonNull
    public static PopupUnqualifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupUnqualifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view that has no layout
        // parameters from a parent.
        return ViewDataBinding.<PopupUnqualifyBinding>inflateInternal(inflater, R.layout.popup_unqualify, null, false, component);
    }

    public static PopupUnqualifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupUnqualifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupUnqualifyBinding)bind(component, view, R.layout.popup_unqualify);
    }
}
