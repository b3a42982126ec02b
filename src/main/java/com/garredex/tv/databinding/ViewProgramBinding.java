/*
 * Exposes a RecyclerView and a TextView from the view_program layout as public final fields.
 * Static inflate overloads reach inflateInternal with R.layout.view_program. Static bind overloads
 * reach the inherited bind with the same id. Any overload missing a component uses
 * DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class ViewProgramBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProgram;
    @NonNull
    public final TextView txtType;

    /**
     * The RecyclerView comes first and the TextView second, and each is stored once in a final
     * field.
     */
    protected ViewProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvProgram
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProgram = rvProgram;
        this.txtType = txtType;
    }

    @NonNull
    public static ViewProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached to it only when attachToRoot is true.
        return ViewDataBinding.<ViewProgramBinding>inflateInternal(inflater, R.layout.view_program, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must place the returned root view.
        return ViewDataBinding.<ViewProgramBinding>inflateInternal(inflater, R.layout.view_program, null, false, component);
    }

    public static ViewProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (ViewProgramBinding)bind(component, view, R.layout.view_program);
    }
}
