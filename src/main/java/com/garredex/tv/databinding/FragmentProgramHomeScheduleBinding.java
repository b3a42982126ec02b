/*
 * Holds the schedule fragment's four views as final public fields: two RecyclerViews and two
 * TextViews. Static factories either inflate R.layout.fragment_program_home_schedule and map its
 * views, or map a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and defer to their deprecated counterparts.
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

public abstract class FragmentProgramHomeScheduleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listDate;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView txtDummyTime;
    @NonNull
    public final TextView txtDummyTitle;

    /**
     * The subclass supplies already cast views in this parameter order. Swapping the two
     * RecyclerViews, or the two TextViews, would compile but wire them to the wrong fields.
     */
    protected FragmentProgramHomeScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listDate
        , RecyclerView listView
        , TextView txtDummyTime
        , TextView txtDummyTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listDate = listDate;
        this.listView = listView;
        this.txtDummyTime = txtDummyTime;
        this.txtDummyTitle = txtDummyTitle;
    }

    @NonNull
    public static FragmentProgramHomeScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramHomeScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and maps its views in one step. attachToRoot true
        // adds the result to root; false uses root only for layout params.
        return ViewDataBinding.<FragmentProgramHomeScheduleBinding>inflateInternal(inflater, R.layout.fragment_program_home_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProgramHomeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProgramHomeScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is detached and has no parent layout params.
        return ViewDataBinding.<FragmentProgramHomeScheduleBinding>inflateInternal(inflater, R.layout.fragment_program_home_schedule, null, false, component);
    }

    public static FragmentProgramHomeScheduleBinding bind(@NonNull View view) {
        // The default component is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProgramHomeScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of a fragment_program_home_schedule layout.
        return (FragmentProgramHomeScheduleBinding)bind(component, view, R.layout.fragment_program_home_schedule);
    }
}
