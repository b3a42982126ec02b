/*
 * Gives typed access to the adapter_program_gen_list layout's root LinearLayout and the TextView
 * named txtGenTitle. Both are final fields set in the constructor. The static factories inflate
 * R.layout.adapter_program_gen_list or bind an existing view of it, passing
 * DataBindingUtil.getDefaultComponent() when no component is given, and the library picks the
 * concrete class returned.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterProgramGenListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtGenTitle;

    /**
     * The subclass passes the looked-up root and title in this order, and they are stored as
     * given.
     */
    protected AdapterProgramGenListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot
        , TextView txtGenTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.txtGenTitle = txtGenTitle;
    }

    @NonNull
    public static AdapterProgramGenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default component and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramGenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root supplies layout parameters only and the row is returned
        // unattached.
        return ViewDataBinding.<AdapterProgramGenListBinding>inflateInternal(inflater, R.layout.adapter_program_gen_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterProgramGenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramGenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent at all, so the row gets no parent layout parameters and is not attached.
        return ViewDataBinding.<AdapterProgramGenListBinding>inflateInternal(inflater, R.layout.adapter_program_gen_list, null, false, component);
    }

    public static AdapterProgramGenListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProgramGenListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists. The layout id selects which binding the library
        // creates.
        return (AdapterProgramGenListBinding)bind(component, view, R.layout.adapter_program_gen_list);
    }
}
