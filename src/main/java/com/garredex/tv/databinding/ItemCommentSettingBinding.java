/*
 * Exposes the single ID'd view of the item_comment_setting layout, a TextView, as a public field.
 * Static factories give a binding by inflating that layout or by wrapping an already inflated
 * view, and each ends in a ViewDataBinding helper given R.layout.item_comment_setting. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the view and passes it to the protected constructor.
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

public abstract class ItemCommentSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSettingMenu;

    /**
     * The field is final, so the binding keeps the same TextView for its whole life.
     */
    protected ItemCommentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSettingMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSettingMenu = tvSettingMenu;
    }

    @NonNull
    public static ItemCommentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with a parent and attachToRoot false this fits inflating a
        // list item that is attached later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only lends layout parameters.
        return ViewDataBinding.<ItemCommentSettingBinding>inflateInternal(inflater, R.layout.item_comment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<ItemCommentSettingBinding>inflateInternal(inflater, R.layout.item_comment_setting, null, false, component);
    }

    public static ItemCommentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree inflated from item_comment_setting rather than building a
        // new one.
        return (ItemCommentSettingBinding)bind(component, view, R.layout.item_comment_setting);
    }
}
