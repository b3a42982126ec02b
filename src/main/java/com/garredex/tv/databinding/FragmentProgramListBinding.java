/*
 * Exposes the program list fragment's five views as final public fields: an ImageView, a
 * LinearLayout, a NowSwipeRefreshLayout, a RecyclerView and a TextView. Static factories either
 * inflate R.layout.fragment_program_list and map it, or map a view inflated from that layout. The
 * forms without a component take DataBindingUtil's default component and forward to the deprecated
 * forms that take it explicitly.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class FragmentProgramListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnScrollToTop;
    @NonNull
    public final LinearLayout layoutGenTitle;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView listProgram;
    @NonNull
    public final TextView txtGenTitle;

    /**
     * Views arrive already cast by the subclass in this parameter order and are stored once; none
     * is reassigned later.
     */
    protected FragmentProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnScrollToTop
        , LinearLayout layoutGenTitle
        , NowSwipeRefreshLayout layoutRefresh
        , RecyclerView listProgram
        , TextView txtGenTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollToTop = btnScrollToTop;
        this.layoutGenTitle = layoutGenTitle;
        this.layoutRefresh = layoutRefresh;
        this.listProgram = listProgram;
        this.txtGenTitle = txtGenTitle;
    }

    @NonNull
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag go straight to the inflater. The parent supplies layout
        // params, and attachToRoot decides whether the new root is added to it.
        return ViewDataBinding.<FragmentProgramListBinding>inflateInternal(inflater, R.layout.fragment_program_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentProgramListBinding>inflateInternal(inflater, R.layout.fragment_program_list, null, false, component);
    }

    public static FragmentProgramListBinding bind(@NonNull View view) {
        // Resolves the default component at each call, so a component set later applies to later
        // binds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProgramListBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing tree instead of inflating one. The cast expects view to come from
        // fragment_program_list.
        return (FragmentProgramListBinding)bind(component, view, R.layout.fragment_program_list);
    }
}
