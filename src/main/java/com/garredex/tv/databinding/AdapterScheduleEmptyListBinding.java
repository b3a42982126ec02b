/*
 * Gives typed access to the adapter_schedule_empty_list layout and its single time-line view,
 * which the constructor stores. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id and casts the result to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one.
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

public abstract class AdapterScheduleEmptyListBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found under R.id.time_line, so
     * it keeps pointing at that view for the binding's life.
     */
    @NonNull
    public final View timeLine;

    protected AdapterScheduleEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View timeLine
    ) {
        // The local field count sizes the superclass's slots for observed fields; the concrete
        // subclass passes 0, so none are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.timeLine = timeLine;
    }

    @NonNull
    public static AdapterScheduleEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, LayoutInflater ignores attachToRoot and gives the new view no parent
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterScheduleEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterScheduleEmptyListBinding>inflateInternal(inflater, R.layout.adapter_schedule_empty_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterScheduleEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterScheduleEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and the caller must
        // add it to a container.
        return ViewDataBinding.<AdapterScheduleEmptyListBinding>inflateInternal(inflater, R.layout.adapter_schedule_empty_list, null, false, component);
    }

    public static AdapterScheduleEmptyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterScheduleEmptyListBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view tree inflated from adapter_schedule_empty_list yields this type, because the
        // binding is chosen from that layout id.
        return (AdapterScheduleEmptyListBinding)bind(component, view, R.layout.adapter_schedule_empty_list);
    }
}
