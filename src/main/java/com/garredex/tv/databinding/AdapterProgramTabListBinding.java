/*
 * Declares the binding for the program tab list item: final references to the item LinearLayout, a
 * bottom line view and the tab name text, plus static factories. Each factory without a component
 * forwards to a deprecated overload with DataBindingUtil's default component. That overload
 * inflates or binds the adapter_program_tab_list layout and returns it as this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterProgramTabListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTabName;

    /**
     * A subclass must pass the three views in this order, already resolved, and they are stored in
     * the final fields.
     */
    protected AdapterProgramTabListBinding( Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.LinearLayout layoutItem
         , View lineBottom
         , androidx.appcompat.widget.AppCompatTextView txtTabName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.lineBottom = lineBottom;
        this.txtTabName = txtTabName;
    }

    @NonNull
    public static AdapterProgramTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the layout parameters, and attachToRoot decides whether the new item is added
        // to it.
        return ViewDataBinding.<AdapterProgramTabListBinding>inflateInternal(inflater, R.layout.adapter_program_tab_list, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterProgramTabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the view to a
        // container.
        return ViewDataBinding.<AdapterProgramTabListBinding>inflateInternal(inflater, R.layout.adapter_program_tab_list, null, false, component);
    }
    @NonNull
    public static AdapterProgramTabListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramTabListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for view cast to this type; another binding type there throws
        // ClassCastException.
        return (AdapterProgramTabListBinding)bind(component, view, R.layout.adapter_program_tab_list);
    }
}
