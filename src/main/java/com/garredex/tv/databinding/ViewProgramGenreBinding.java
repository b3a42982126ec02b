/*
 * Declares typed handles for the view_program_genre layout: two RecyclerViews and a TextView, each
 * set once through the protected constructor, which ViewProgramGenreBindingImpl calls. The static
 * inflate overloads turn R.layout.view_program_genre into a binding, and the bind overloads wrap a
 * view that is already inflated. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the matching overload that takes one.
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

public abstract class ViewProgramGenreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProgram;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final TextView txtType;

    protected ViewProgramGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvProgram
        , RecyclerView rvTab
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProgram = rvProgram;
        this.rvTab = rvTab;
        this.txtType = txtType;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With a null root nothing is
     * attached, and the caller must place the returned root view itself.
     */
    @NonNull
    public static ViewProgramGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProgramGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProgramGenreBinding>inflateInternal(inflater, R.layout.view_program_genre, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProgramGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent with attachToRoot false, so the binding's root comes back detached and
     * without a container's layout params.
     */
    @NonNull
    @Deprecated
    public static ViewProgramGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProgramGenreBinding>inflateInternal(inflater, R.layout.view_program_genre, null, false, component);
    }

    public static ViewProgramGenreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the binding that ViewDataBinding resolves for R.layout.view_program_genre
     * to this type.
     */
    @Deprecated
    public static ViewProgramGenreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProgramGenreBinding)bind(component, view, R.layout.view_program_genre);
    }
}
