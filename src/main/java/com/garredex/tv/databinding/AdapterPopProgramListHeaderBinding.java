/*
 * Binding type for the adapter_pop_program_list_header layout, which exposes no view fields. Its
 * constructor only passes its arguments to ViewDataBinding. The static factories inflate
 * R.layout.adapter_pop_program_list_header or bind an existing view of it, using the default
 * component unless one is given. The only handle to the header's views is getRoot() from the base
 * class.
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

public abstract class AdapterPopProgramListHeaderBinding extends ViewDataBinding {

    /**
     * There are no view parameters, so nothing is stored beyond what ViewDataBinding keeps.
     */
    protected AdapterPopProgramListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterPopProgramListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPopProgramListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false gives layout parameters only and does not attach
        // the header.
        return ViewDataBinding.<AdapterPopProgramListHeaderBinding>inflateInternal(inflater, R.layout.adapter_pop_program_list_header, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPopProgramListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPopProgramListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the header view is returned detached.
        return ViewDataBinding.<AdapterPopProgramListHeaderBinding>inflateInternal(inflater, R.layout.adapter_pop_program_list_header, null, false, component);
    }

    public static AdapterPopProgramListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPopProgramListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to construct for a header view that was
        // already inflated.
        return (AdapterPopProgramListHeaderBinding)bind(component, view, R.layout.adapter_pop_program_list_header);
    }
}
