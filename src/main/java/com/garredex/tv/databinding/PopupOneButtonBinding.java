/*
 * Exposes the confirm button, message and title TextViews of the popup_one_button layout, and
 * static factories that inflate it or bind a view already inflated from it. Overloads lacking a
 * component obtain DataBindingUtil's default component and forward to the deprecated overloads.
 * Those route to inflateInternal or the base bind with R.layout.popup_one_button.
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

public abstract class PopupOneButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    /**
     * The three TextViews share a type, so a subclass must pass them as button, message, title. A
     * different order would compile but swap the fields.
     */
    protected PopupOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , TextView txtMessage
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PopupOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and ends in the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the hierarchy is added under root; root otherwise only
        // supplies layout parameters.
        return ViewDataBinding.<PopupOneButtonBinding>inflateInternal(inflater, R.layout.popup_one_button, root, attachToRoot, component);
    }

    @NonNull
    public static PopupOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation; the returned root has no parent until the caller adds it.
        return ViewDataBinding.<PopupOneButtonBinding>inflateInternal(inflater, R.layout.popup_one_button, null, false, component);
    }

    public static PopupOneButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result. The view should be the root of a popup_one_button hierarchy.
        return (PopupOneButtonBinding)bind(component, view, R.layout.popup_one_button);
    }
}
