/*
 * Exposes the quality-row views as final fields (a select icon, the LinearLayout root and the
 * quality text) and offers static factories that produce the binding. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal on adapter_video_quality_list, and the forms without
 * a component fill in DataBindingUtil.getDefaultComponent(). bind wraps a view that was already
 * inflated from that layout.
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

public abstract class AdapterVideoQualityListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSelect;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtVideoQuality;

    protected AdapterVideoQualityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnSelect
        , LinearLayout layoutRoot
        , TextView txtVideoQuality
    ) {
        // The base class receives the root and the observed-field count first; the view references
        // are stored afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect;
        this.layoutRoot = layoutRoot;
        this.txtVideoQuality = txtVideoQuality;
    }

    @NonNull
    public static AdapterVideoQualityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, root provides the layout params. If attachToRoot is true, the view
        // is already a child of root when this returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoQualityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterVideoQualityListBinding>inflateInternal(inflater, R.layout.adapter_video_quality_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVideoQualityListBinding inflate(@NonNull LayoutInflater inflater) {
        // For a parentless inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoQualityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent, so no parent layout params apply.
        return ViewDataBinding.<AdapterVideoQualityListBinding>inflateInternal(inflater, R.layout.adapter_video_quality_list, null, false, component);
    }

    public static AdapterVideoQualityListBinding bind(@NonNull View view) {
        // Binds a view that already exists rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterVideoQualityListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built. The cast assumes the view came from
        // adapter_video_quality_list.
        return (AdapterVideoQualityListBinding)bind(component, view, R.layout.adapter_video_quality_list);
    }
}
