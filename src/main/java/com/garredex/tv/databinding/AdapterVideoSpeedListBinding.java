/*
 * Exposes the speed-row views (a select icon, the LinearLayout root and the speed text) as final
 * fields, with static factories for the binding. The inflate overloads route to
 * ViewDataBinding.inflateInternal with adapter_video_speed_list, and bind wraps a view that
 * already came from that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.garredex.tv.R;

public abstract class AdapterVideoSpeedListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSelect;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtVideoSpeed;

    protected AdapterVideoSpeedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnSelect
        , LinearLayout layoutRoot
        , TextView txtVideoSpeed
    ) {
        // The root and the observed-field count go to the base class first; the three views are
        // stored after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.layoutRoot = layoutRoot;
        this.txtVideoSpeed = txtVideoSpeed;
    }

    @NonNull
    public static AdapterVideoSpeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoSpeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params. When attachToRoot is true, the view is added to root
        // before returning.
        return ViewDataBinding.<AdapterVideoSpeedListBinding>inflateInternal(inflater, R.layout.adapter_video_speed_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVideoSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoSpeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout params.
        return ViewDataBinding.<AdapterVideoSpeedListBinding>inflateInternal(inflater, R.layout.adapter_video_speed_list, null, false, component);
    }

    public static AdapterVideoSpeedListBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterVideoSpeedListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class. The cast assumes the view was inflated from
        // adapter_video_speed_list.
        return (AdapterVideoSpeedListBinding)bind(component, view, R.layout.adapter_video_speed_list);
    }
}
