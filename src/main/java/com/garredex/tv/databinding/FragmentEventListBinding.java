/*
 * Gives typed access to three views of fragment_event_list: a scroll-to-top ImageView, a
 * NowSwipeRefreshLayout, and a RecyclerView in listEvent. The inflate overloads pass
 * R.layout.fragment_event_list to ViewDataBinding.inflateInternal, and the bind overloads pass it
 * to ViewDataBinding.bind. Both families substitute DataBindingUtil's default component when the
 * caller gives none. Instances come only from these factories, because the constructor is
 * protected and the class is abstract.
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

public abstract class FragmentEventListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnScrollToTop;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final RecyclerView listEvent;

    protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnScrollToTop
        , NowSwipeRefreshLayout layoutRefresh
        , RecyclerView listEvent
    ) {
        // All three fields are final and are assigned exactly once here. Subclasses pass the views
        // in the same order they appear in the parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollToTop = btnScrollToTop;
        this.layoutRefresh = layoutRefresh;
        this.listEvent = listEvent;
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflated views use the container's layout
        // parameters without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for callers that attach the root view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both parent and attach flag are fixed: null and false.
        return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, null, false, component);
    }

    public static FragmentEventListBinding bind(@NonNull View view) {
        // Wraps a view that already exists, for example one passed to a fragment's onViewCreated,
        // instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid when the view was inflated from fragment_event_list.
        return (FragmentEventListBinding)bind(component, view, R.layout.fragment_event_list);
    }
}
