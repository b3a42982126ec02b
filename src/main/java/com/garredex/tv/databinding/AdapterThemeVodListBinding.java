/*
 * Typed access to the adapter_theme_vod_list layout, which has the same three views as the clip
 * list binding: a nested RecyclerView and two text views in final fields set once by a subclass
 * constructor. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * the adapter_theme_vod_list id and casts the result to this type. The forms without a component
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class AdapterThemeVodListBinding extends ViewDataBinding {
    /**
     * A nested list; nothing here attaches an adapter or layout manager, so whoever binds the row
     * must supply both.
     */
    @NonNull
    public final RecyclerView listEachTheme;
    @NonNull
    public final TextView txtThemeCount;
    @NonNull
    public final TextView txtThemeTitle;

    protected AdapterThemeVodListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listEachTheme
        , TextView txtThemeCount
        , TextView txtThemeTitle
    ) {
        // Superclass first, with observed-field slots sized by the count the subclass supplies.
        super(_bindingComponent, _root, _localFieldCount);
        this.listEachTheme = listEachTheme;
        this.txtThemeCount = txtThemeCount;
        this.txtThemeTitle = txtThemeTitle;
    }

    @NonNull
    public static AdapterThemeVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root means no parent layout params, and attachToRoot is then ignored.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterThemeVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned class is chosen from the layout id, so this cast holds only for
        // adapter_theme_vod_list.
        return ViewDataBinding.<AdapterThemeVodListBinding>inflateInternal(inflater, R.layout.adapter_theme_vod_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterThemeVodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterThemeVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false: the caller must add the returned root to a
        // container.
        return ViewDataBinding.<AdapterThemeVodListBinding>inflateInternal(inflater, R.layout.adapter_theme_vod_list, null, false, component);
    }

    public static AdapterThemeVodListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterThemeVodListBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view tree inflated from adapter_theme_vod_list, whose ids locate the
        // three fields.
        return (AdapterThemeVodListBinding)bind(component, view, R.layout.adapter_theme_vod_list);
    }
}
