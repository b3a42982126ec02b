/*
 * Holds typed references to the five views of the item_setting_menu layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin. That way all real work goes through
 * inflateInternal or the base bind with R.layout.item_setting_menu.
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

public abstract class ItemSettingMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSettingChecked;
    @NonNull
    public final ImageView ivSettingIcon;
    @NonNull
    public final LinearLayout llSettingMenu;
    @NonNull
    public final TextView tvSettingMenu;
    @NonNull
    public final TextView tvSettingValue;

    /**
     * Receives views already located in the inflated tree by a concrete subclass. _localFieldCount
     * is forwarded unchanged and tells the base class how many observable fields it must track.
     */
    protected ItemSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSettingChecked
        , ImageView ivSettingIcon
        , LinearLayout llSettingMenu
        , TextView tvSettingMenu
        , TextView tvSettingValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSettingChecked = ivSettingChecked;
        this.ivSettingIcon = ivSettingIcon;
        this.llSettingMenu = llSettingMenu;
        this.tvSettingMenu = tvSettingMenu;
        this.tvSettingValue = tvSettingValue;
    }

    @NonNull
    public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated root and, when attachToRoot is true,
        // becomes the parent the new hierarchy is added to.
        return ViewDataBinding.<ItemSettingMenuBinding>inflateInternal(inflater, R.layout.item_setting_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached hierarchy that the caller must
        // add to a view tree itself.
        return ViewDataBinding.<ItemSettingMenuBinding>inflateInternal(inflater, R.layout.item_setting_menu, null, false, component);
    }

    public static ItemSettingMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast. The view is
        // expected to be the root of an item_setting_menu hierarchy.
        return (ItemSettingMenuBinding)bind(component, view, R.layout.item_setting_menu);
    }
}
