/*
 * Gives typed access to the four views with ids in fragment_news_clip, among them a
 * NowSwipeRefreshLayout and a RecyclerView. It also provides static factories that inflate that
 * layout or bind an existing tree of it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_news_clip, and every bind overload
 * reaches ViewDataBinding.bind with the same id. The component-free overloads use
 * DataBindingUtil.getDefaultComponent(). A subclass looks the views up and sets the final fields
 * once, through the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class FragmentNewsClipBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final ImageView btnScrollToTop;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView listView;

    /**
     * The subclass in this document calls this with slots 1 to 4 of its binding array, in field
     * order, and with 0 observable fields.
     */
    protected FragmentNewsClipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose
        , ImageView btnScrollToTop
        , NowSwipeRefreshLayout layoutRefresh
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnScrollToTop = btnScrollToTop;
        this.layoutRefresh = layoutRefresh;
        this.listView = listView;
    }

    @NonNull
    public static FragmentNewsClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsClipBinding>inflateInternal(inflater, R.layout.fragment_news_clip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static FragmentNewsClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsClipBinding>inflateInternal(inflater, R.layout.fragment_news_clip, null, false, component);
    }

    /**
     * Wraps a tree already inflated from fragment_news_clip.
     */
    public static FragmentNewsClipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsClipBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewsClipBinding)bind(component, view, R.layout.fragment_news_clip);
    }
}
