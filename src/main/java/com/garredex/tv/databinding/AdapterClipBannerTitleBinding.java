/*
 * Offers static ways to inflate the clip banner title layout or to bind a view already inflated
 * from it. No view fields are declared, so the views are reached through getRoot(). The plain
 * inflate and bind overloads fetch DataBindingUtil's default component and delegate to their
 * deprecated counterparts. Those call ViewDataBinding with the adapter_clip_banner_title layout
 * id.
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

public abstract class AdapterClipBannerTitleBinding extends ViewDataBinding {

    protected AdapterClipBannerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its observed-field
        // table from it.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterClipBannerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterClipBannerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new view stays out of root, and root only supplies layout
        // parameters.
        return ViewDataBinding.<AdapterClipBannerTitleBinding>inflateInternal(inflater, R.layout.adapter_clip_banner_title, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterClipBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterClipBannerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<AdapterClipBannerTitleBinding>inflateInternal(inflater, R.layout.adapter_clip_banner_title, null, false, component);
    }

    public static AdapterClipBannerTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterClipBannerTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view from adapter_clip_banner_title yields a binding that fits this cast.
        return (AdapterClipBannerTitleBinding)bind(component, view, R.layout.adapter_clip_banner_title);
    }
}
