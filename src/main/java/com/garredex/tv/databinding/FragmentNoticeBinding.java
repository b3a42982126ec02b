/*
 * References the four views with ids in fragment_notice, including a NowSwipeRefreshLayout and a
 * RecyclerView. It also provides static factories that inflate that layout or bind an already
 * inflated tree of it. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads
 * end in ViewDataBinding.bind, both with R.layout.fragment_notice. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). The final fields are assigned once by the protected
 * constructor, which a subclass calls after finding the views.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnScrollToTop;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView listView;

    /**
     * The subclass in this document passes slots 1 to 4 of its binding array in this order, with 0
     * observable fields.
     */
    protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , ImageView btnScrollToTop
        , NowSwipeRefreshLayout layoutRefresh
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnScrollToTop = btnScrollToTop;
        this.layoutRefresh = layoutRefresh;
        this.listView = listView;
    }

    /**
     * attachToRoot false leaves it to the caller to attach the returned root, while root still
     * provides layout params.
     */
    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
    }

    /**
     * Wraps an existing fragment_notice tree instead of inflating one.
     */
    public static FragmentNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
    }
}
