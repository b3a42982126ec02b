/*
 * Exposes three views of the program fragment layout as final public fields: a TextView, a
 * RecyclerView and a ViewPager2. Static factories either inflate R.layout.fragment_program and map
 * its views, or map a view already inflated from that layout. Each factory without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated overload,
 * which does the work through ViewDataBinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garredex.tv.R;

public abstract class FragmentProgramBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final RecyclerView tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The implementing class calls this with views it has already cast. _localFieldCount is the
     * number of observable fields the subclass watches.
     */
    protected FragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose
        , RecyclerView tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated view. With
        // true, the inflated view is added to root.
        return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the inflated root gets no parent layout params and stays
        // detached until the caller adds it.
        return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, null, false, component);
    }

    public static FragmentProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing tree instead of inflating one. The cast expects view to be the root of
        // a fragment_program layout.
        return (FragmentProgramBinding)bind(component, view, R.layout.fragment_program);
    }
}
