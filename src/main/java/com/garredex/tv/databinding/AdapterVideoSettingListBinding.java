/*
 * Gives typed access to the setting-row views (an icon, the LinearLayout root, a title and a
 * subtitle) and static factories that produce the binding. Every inflate overload ends at
 * ViewDataBinding.inflateInternal with adapter_video_setting_list. Both bind overloads cast the
 * result of binding an existing view of that layout. Overloads without a component use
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

public abstract class AdapterVideoSettingListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnIcon;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtSubTitle;
    @NonNull
    public final TextView txtTitle;

    /**
     * The views arrive in the order icon, root, subtitle, title. The implementation maps slots 1,
     * 0, 2, 3 onto them in that order.
     */
    protected AdapterVideoSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnIcon
        , LinearLayout layoutRoot
        , TextView txtSubTitle
        , TextView txtTitle
    ) {
        // The base class takes the root and the observed-field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnIcon = btnIcon;
        this.layoutRoot = layoutRoot;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterVideoSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root to get its layout params, and adds the view to root only when
        // attachToRoot is true.
        return ViewDataBinding.<AdapterVideoSettingListBinding>inflateInternal(inflater, R.layout.adapter_video_setting_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVideoSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVideoSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without parent
        // layout params.
        return ViewDataBinding.<AdapterVideoSettingListBinding>inflateInternal(inflater, R.layout.adapter_video_setting_list, null, false, component);
    }

    public static AdapterVideoSettingListBinding bind(@NonNull View view) {
        // Wraps an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterVideoSettingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class. The cast assumes the view was
        // inflated from adapter_video_setting_list.
        return (AdapterVideoSettingListBinding)bind(component, view, R.layout.adapter_video_setting_list);
    }
}
