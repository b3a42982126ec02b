/*
 * Exposes the five TextViews of the view_service_inspection layout: btnConfirm, btnJtbcWeb,
 * txtDateTerm, txtMessage and txtTitle. ViewServiceInspectionBindingImpl supplies them through the
 * protected constructor. Callers get an instance either by inflating
 * R.layout.view_service_inspection with one of the static inflate overloads or by wrapping an
 * existing view with bind. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward, so every path ends in inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

public abstract class ViewServiceInspectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnJtbcWeb;
    @NonNull
    public final TextView txtDateTerm;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    /**
     * Arguments arrive in the same order as the fields, matching slots 1 to 5 of the subclass's
     * bindings array. Reordering either side would assign the wrong TextView to a field without
     * any cast failing, because all five share one type.
     */
    protected ViewServiceInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , TextView btnJtbcWeb
        , TextView txtDateTerm
        , TextView txtMessage
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnJtbcWeb = btnJtbcWeb;
        this.txtDateTerm = txtDateTerm;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ViewServiceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewServiceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewServiceInspectionBinding>inflateInternal(inflater, R.layout.view_service_inspection, root, attachToRoot, component);
    }

    @NonNull
    public static ViewServiceInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null parent means no container's layout params are applied, and the view is returned
     * unattached for the caller to add.
     */
    @NonNull
    @Deprecated
    public static ViewServiceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewServiceInspectionBinding>inflateInternal(inflater, R.layout.view_service_inspection, null, false, component);
    }

    public static ViewServiceInspectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewServiceInspectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewServiceInspectionBinding)bind(component, view, R.layout.view_service_inspection);
    }
}
