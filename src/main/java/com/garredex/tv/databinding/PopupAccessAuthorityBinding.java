/*
 * Exposes the single confirm TextView of the popup_access_authority layout, and provides static
 * factories that inflate that layout or wrap a view already inflated from it. The overloads
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads call inflateInternal or the base bind with
 * R.layout.popup_access_authority.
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

public abstract class PopupAccessAuthorityBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;

    /**
     * A subclass finds btnConfirm in the inflated tree and passes it here together with its count
     * of observable fields.
     */
    protected PopupAccessAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static PopupAccessAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Caller-facing form. It resolves the default component and ends in the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupAccessAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupAccessAuthorityBinding>inflateInternal(inflater, R.layout.popup_access_authority, root, attachToRoot, component);
    }

    @NonNull
    public static PopupAccessAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupAccessAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the returned root view has no parent
        // until the caller adds it to a hierarchy.
        return ViewDataBinding.<PopupAccessAuthorityBinding>inflateInternal(inflater, R.layout.popup_access_authority, null, false, component);
    }

    public static PopupAccessAuthorityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupAccessAuthorityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result to this type. The view should be the root of a
        // popup_access_authority hierarchy.
        return (PopupAccessAuthorityBinding)bind(component, view, R.layout.popup_access_authority);
    }
}
