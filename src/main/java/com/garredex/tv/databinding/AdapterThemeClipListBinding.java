/*
 * Typed access to the adapter_theme_clip_list layout: a nested RecyclerView and two text views,
 * held in final fields that the subclass constructor fills once. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout's id and casts the result to
 * this type. The forms without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class AdapterThemeClipListBinding extends ViewDataBinding {
    /**
     * A RecyclerView inside the item; this binding sets no adapter or layout manager on it, so the
     * caller must supply both.
     */
    @NonNull
    public final RecyclerView listEachTheme;
    @NonNull
    public final TextView txtThemeCount;
    @NonNull
    public final TextView txtThemeTitle;

    protected AdapterThemeClipListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listEachTheme
        , TextView txtThemeCount
        , TextView txtThemeTitle
    ) {
        // The superclass takes the local field count first; the subclass passes 0, so no
        // observed-field slots are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.listEachTheme = listEachTheme;
        this.txtThemeCount = txtThemeCount;
        this.txtThemeTitle = txtThemeTitle;
    }

    @NonNull
    public static AdapterThemeClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot is ignored and no parent layout params are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterThemeClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides the binding class, so this cast fits only adapter_theme_clip_list.
        return ViewDataBinding.<AdapterThemeClipListBinding>inflateInternal(inflater, R.layout.adapter_theme_clip_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterThemeClipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterThemeClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the root detached for the caller to add.
        return ViewDataBinding.<AdapterThemeClipListBinding>inflateInternal(inflater, R.layout.adapter_theme_clip_list, null, false, component);
    }

    public static AdapterThemeClipListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterThemeClipListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from adapter_theme_clip_list, since its children are located by that
        // layout's ids.
        return (AdapterThemeClipListBinding)bind(component, view, R.layout.adapter_theme_clip_list);
    }
}
