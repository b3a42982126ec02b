/*
 * Gives typed access to the single RecyclerView, listView, of fragment_live_detail_schedule. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, both with R.layout.fragment_live_detail_schedule. DataBindingUtil's
 * default component is supplied whenever the caller passes none. Construction is protected, so the
 * static methods are how instances are obtained.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentLiveDetailScheduleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    protected FragmentLiveDetailScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The final field is set once and read directly by callers.
        this.listView = listView;
    }

    @NonNull
    public static FragmentLiveDetailScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The attachToRoot flag decides whether root becomes
        // the parent of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveDetailScheduleBinding>inflateInternal(inflater, R.layout.fragment_live_detail_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveDetailScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false are fixed for this overload.
        return ViewDataBinding.<FragmentLiveDetailScheduleBinding>inflateInternal(inflater, R.layout.fragment_live_detail_schedule, null, false, component);
    }

    public static FragmentLiveDetailScheduleBinding bind(@NonNull View view) {
        // Wraps an existing view tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveDetailScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from fragment_live_detail_schedule.
        return (FragmentLiveDetailScheduleBinding)bind(component, view, R.layout.fragment_live_detail_schedule);
    }
}
