/*
 * Binding type for the adapter_live_channel_list layout. It holds final references to iconCh,
 * iconOnair and imgChannelTitle images, a LinearLayout named layoutItem, and the txtChannelTitle
 * text. Static factories inflate the layout or wrap an inflated view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated versions,
 * which hand the layout id to ViewDataBinding.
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

public abstract class AdapterLiveChannelListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconCh;
    @NonNull
    public final ImageView iconOnair;
    @NonNull
    public final ImageView imgChannelTitle;
    /**
     * layoutItem is a child view with its own id, not the root. The root is held only by the
     * concrete subclass.
     */
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView txtChannelTitle;

    /**
     * Each argument is stored once in its final field; the subclass supplies them from its mapped
     * array.
     */
    protected AdapterLiveChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconCh
        , ImageView iconOnair
        , ImageView imgChannelTitle
        , LinearLayout layoutItem
        , TextView txtChannelTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCh = iconCh;
        this.iconOnair = iconOnair;
        this.imgChannelTitle = imgChannelTitle;
        this.layoutItem = layoutItem;
        this.txtChannelTitle = txtChannelTitle;
    }

    @NonNull
    public static AdapterLiveChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the view is added to root. Otherwise root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveChannelListBinding>inflateInternal(inflater, R.layout.adapter_live_channel_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must attach getRoot() itself.
        return ViewDataBinding.<AdapterLiveChannelListBinding>inflateInternal(inflater, R.layout.adapter_live_channel_list, null, false, component);
    }

    public static AdapterLiveChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveChannelListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of adapter_live_channel_list.
        return (AdapterLiveChannelListBinding)bind(component, view, R.layout.adapter_live_channel_list);
    }
}
