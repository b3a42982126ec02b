/*
 * Gives typed access to four views of fragment_event_winner_list: a scroll-to-top ImageView, a
 * NowSwipeRefreshLayout, a RecyclerView in listEvent, and a TextView in txtEmptyList. Inflation
 * always runs through ViewDataBinding.inflateInternal with R.layout.fragment_event_winner_list.
 * Binding an existing view goes through ViewDataBinding.bind with the same id. The component-free
 * overloads insert DataBindingUtil's default component before forwarding, and the protected
 * constructor leaves these factories as the way to get an instance.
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

public abstract class FragmentEventWinnerListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnScrollToTop;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView listEvent;
    @NonNull
    public final TextView txtEmptyList;

    protected FragmentEventWinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnScrollToTop
        , NowSwipeRefreshLayout layoutRefresh
        , RecyclerView listEvent
        , TextView txtEmptyList
    ) {
        // The views are kept as final fields. A caller can, for example, toggle txtEmptyList
        // against listEvent without any findViewById lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollToTop = btnScrollToTop;
        this.layoutRefresh = layoutRefresh;
        this.listEvent = listEvent;
        this.txtEmptyList = txtEmptyList;
    }

    @NonNull
    public static FragmentEventWinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The attachToRoot flag decides whether root becomes
        // the parent or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventWinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this layout id. A layout without one of the four @NonNull
        // views would not satisfy these fields.
        return ViewDataBinding.<FragmentEventWinnerListBinding>inflateInternal(inflater, R.layout.fragment_event_winner_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEventWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventWinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the returned root view is free to be placed by
        // the caller.
        return ViewDataBinding.<FragmentEventWinnerListBinding>inflateInternal(inflater, R.layout.fragment_event_winner_list, null, false, component);
    }

    public static FragmentEventWinnerListBinding bind(@NonNull View view) {
        // Attaches to an already-inflated view tree instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventWinnerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_event_winner_list.
        return (FragmentEventWinnerListBinding)bind(component, view, R.layout.fragment_event_winner_list);
    }
}
