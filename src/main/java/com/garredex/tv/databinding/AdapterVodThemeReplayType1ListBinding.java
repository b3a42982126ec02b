/*
 * Gives typed access to the replay-theme row views (a thumbnail image, the LinearLayout root and
 * the program text) and static factories for the binding. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with adapter_vod_theme_replay_type1_list, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). bind wraps a view already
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

public abstract class AdapterVodThemeReplayType1ListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtProgram;

    /**
     * The order is image, root, program text. The implementation passes slots 1, 0, 2 into them.
     */
    protected AdapterVodThemeReplayType1ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , TextView txtProgram
    ) {
        // The root and the observed-field count reach the base class before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtProgram = txtProgram;
    }

    @NonNull
    public static AdapterVodThemeReplayType1ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVodThemeReplayType1ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides the layout params, and attachToRoot controls whether the new view is added
        // to it.
        return ViewDataBinding.<AdapterVodThemeReplayType1ListBinding>inflateInternal(inflater, R.layout.adapter_vod_theme_replay_type1_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVodThemeReplayType1ListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVodThemeReplayType1ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // resolved against a parent.
        return ViewDataBinding.<AdapterVodThemeReplayType1ListBinding>inflateInternal(inflater, R.layout.adapter_vod_theme_replay_type1_list, null, false, component);
    }

    public static AdapterVodThemeReplayType1ListBinding bind(@NonNull View view) {
        // Binds an existing view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterVodThemeReplayType1ListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class. The cast assumes the view came from
        // adapter_vod_theme_replay_type1_list.
        return (AdapterVodThemeReplayType1ListBinding)bind(component, view, R.layout.adapter_vod_theme_replay_type1_list);
    }
}
