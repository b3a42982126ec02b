/*
 * Declares the binding for the recommended VOD list header layout, which exposes no view fields,
 * only the root that ViewDataBinding itself holds. Each overload without a component forwards to a
 * deprecated overload with DataBindingUtil's default component. That overload inflates or binds
 * adapter_recommend_vod_list_header and returns the result as this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterRecommendVodListHeaderBinding extends ViewDataBinding {

    /**
     * Takes no view arguments and only forwards the component, root and local field count to
     * ViewDataBinding.
     */
    protected AdapterRecommendVodListHeaderBinding( Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterRecommendVodListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterRecommendVodListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and with attachToRoot true the header is also added to
        // it.
        return ViewDataBinding.<AdapterRecommendVodListHeaderBinding>inflateInternal(inflater, R.layout.adapter_recommend_vod_list_header, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterRecommendVodListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterRecommendVodListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the header must be added to a
        // container by the caller.
        return ViewDataBinding.<AdapterRecommendVodListHeaderBinding>inflateInternal(inflater, R.layout.adapter_recommend_vod_list_header, null, false, component);
    }
    @NonNull
    public static AdapterRecommendVodListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterRecommendVodListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for view is of another type.
        return (AdapterRecommendVodListHeaderBinding)bind(component, view, R.layout.adapter_recommend_vod_list_header);
    }
}
