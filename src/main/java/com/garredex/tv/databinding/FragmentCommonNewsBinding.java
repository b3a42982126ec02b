/*
 * Gives typed access to the three id-bearing views of the fragment_common_news layout, plus static
 * factories that inflate it or bind a view already inflated from it. Every factory reaches
 * ViewDataBinding with R.layout.fragment_common_news and casts the result to this class. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class FragmentCommonNewsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnScrollToTop;

    @NonNull
    public final com.garredex.tv.common.view.NowSwipeRefreshLayout layoutRefresh;

    /**
     * Named after the list_commond_vod id. FragmentCommonVodBinding declares the same three fields
     * for its own layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCommondVod;

    protected FragmentCommonNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnScrollToTop
        , com.garredex.tv.common.view.NowSwipeRefreshLayout layoutRefresh
        , androidx.recyclerview.widget.RecyclerView listCommondVod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollToTop = btnScrollToTop;
        this.layoutRefresh = layoutRefresh;
        this.listCommondVod = listCommondVod;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the inflated view is
     * returned unattached.
     */
    @NonNull
    public static FragmentCommonNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCommonNewsBinding>inflateInternal(inflater, R.layout.fragment_common_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommonNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the inflated root gets no layout parameters from a parent
        // until it is added to one.
        return androidx.databinding.ViewDataBinding.<FragmentCommonNewsBinding>inflateInternal(inflater, R.layout.fragment_common_news, null, false, component);
    }

    public static FragmentCommonNewsBinding bind(@NonNull View view) {
        // The view must come from fragment_common_news, because the result is cast to this class.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommonNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommonNewsBinding)bind(component, view, R.layout.fragment_common_news);
    }
}
