/*
 * Typed access to the adapter_search_list_footer layout: a center line view and three text views,
 * held in final fields that the subclass constructor fills once. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or bind with this layout's id and cast the
 * result back to this type. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() themselves.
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

public abstract class AdapterSearchListFooterBinding extends ViewDataBinding {
    /**
     * Final and non-null after construction; the subclass reads it from slot 1 of the mapped
     * bindings array.
     */
    @NonNull
    public final View lineCenter;
    @NonNull
    public final TextView txtClose;
    @NonNull
    public final TextView txtDeleteAll;
    @NonNull
    public final TextView txtSaveOnOff;

    protected AdapterSearchListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineCenter
        , TextView txtClose
        , TextView txtDeleteAll
        , TextView txtSaveOnOff
    ) {
        // The superclass must be set up first; it sizes its slots for observed fields from the
        // count, here always 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineCenter = lineCenter;
        this.txtClose = txtClose;
        this.txtDeleteAll = txtDeleteAll;
        this.txtSaveOnOff = txtSaveOnOff;
    }

    @NonNull
    public static AdapterSearchListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. If root is non-null and attachToRoot is true, the
        // new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSearchListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result type follows the layout id, so the cast succeeds only for
        // adapter_search_list_footer.
        return ViewDataBinding.<AdapterSearchListFooterBinding>inflateInternal(inflater, R.layout.adapter_search_list_footer, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterSearchListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSearchListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.<AdapterSearchListFooterBinding>inflateInternal(inflater, R.layout.adapter_search_list_footer, null, false, component);
    }

    public static AdapterSearchListFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSearchListFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this footer layout, because its children are found by the
        // ids of that layout.
        return (AdapterSearchListFooterBinding)bind(component, view, R.layout.adapter_search_list_footer);
    }
}
