/*
 * Exposes four TextViews of the view_player_common_error layout as public final fields, for two
 * buttons, a description and a title. Static inflate overloads build the layout through
 * inflateInternal with R.layout.view_player_common_error. Static bind overloads attach to an
 * inflated view with the same layout id. Overloads without a component use DataBindingUtil's
 * default one.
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

import com.garredex.tv.R;

public abstract class ViewPlayerCommonErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeftButton;
    @NonNull
    public final TextView btnRightButton;
    @NonNull
    public final TextView tvErrorDescription;
    @NonNull
    public final TextView tvErrorTitle;

    /**
     * Subclasses pass the four TextViews in this order, and each is assigned once to its final
     * field.
     */
    protected ViewPlayerCommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLeftButton
        , TextView btnRightButton
        , TextView tvErrorDescription
        , TextView tvErrorTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.tvErrorDescription = tvErrorDescription;
        this.tvErrorTitle = tvErrorTitle;
    }

    @NonNull
    public static ViewPlayerCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and attached to it only if attachToRoot is true.
        return ViewDataBinding.<ViewPlayerCommonErrorBinding>inflateInternal(inflater, R.layout.view_player_common_error, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlayerCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // This fills in the default component for the parentless variant below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is passed as null with attachToRoot false, so the returned binding's root is
        // detached, and the caller must add it to a hierarchy.
        return ViewDataBinding.<ViewPlayerCommonErrorBinding>inflateInternal(inflater, R.layout.view_player_common_error, null, false, component);
    }

    public static ViewPlayerCommonErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayerCommonErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the view's binding is not of this type.
        return (ViewPlayerCommonErrorBinding)bind(component, view, R.layout.view_player_common_error);
    }
}
