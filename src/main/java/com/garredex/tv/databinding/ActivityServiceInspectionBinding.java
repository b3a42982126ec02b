/*
 * Abstract binding for the service inspection layout, which exposes its single root FrameLayout as
 * a final field. The overloads without a component fetch the default one from DataBindingUtil and
 * forward to the overloads that take one. Every overload ends in inflateInternal or bind with this
 * same layout id.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ActivityServiceInspectionBinding extends ViewDataBinding {
    /**
     * Never null. It is set once in the constructor from slot 0 of the concrete class's bindings.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    protected ActivityServiceInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static ActivityServiceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component makes this call take the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout parameters and the view is
        // not added to it.
        return ViewDataBinding.<ActivityServiceInspectionBinding>inflateInternal(inflater, R.layout.activity_service_inspection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityServiceInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the returned root gets no layout
        // parameters from a container.
        return ViewDataBinding.<ActivityServiceInspectionBinding>inflateInternal(inflater, R.layout.activity_service_inspection, null, false, component);
    }

    public static ActivityServiceInspectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceInspectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view and this layout id is cast to this type.
        return (ActivityServiceInspectionBinding)bind(component, view, R.layout.activity_service_inspection);
    }
}
