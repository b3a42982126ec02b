/*
 * Exposes the RecyclerView rvVod and the TextView txtType of the view_vod_news layout as final
 * fields, filled once by ViewVodNewsBindingImpl through the protected constructor. The inflate
 * overloads create the views from R.layout.view_vod_news and return the binding. The bind
 * overloads wrap a view that already exists. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards.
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

public abstract class ViewVodNewsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvVod;
    @NonNull
    public final TextView txtType;

    /**
     * Stores the views in argument order. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ViewVodNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvVod
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVod = rvVod;
        this.txtType = txtType;
    }

    @NonNull
    public static ViewVodNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVodNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVodNewsBinding>inflateInternal(inflater, R.layout.view_vod_news, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVodNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given and attachToRoot is false, so the caller must add binding.getRoot() to a
     * container.
     */
    @NonNull
    @Deprecated
    public static ViewVodNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewVodNewsBinding>inflateInternal(inflater, R.layout.view_vod_news, null, false, component);
    }

    public static ViewVodNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the binding that ViewDataBinding looks up for R.layout.view_vod_news.
     */
    @Deprecated
    public static ViewVodNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVodNewsBinding)bind(component, view, R.layout.view_vod_news);
    }
}
