/*
 * Binding type for the adapter_live_comment_empty_list layout. It exposes two TextViews,
 * btnComment and btnRefresh, and static factories that inflate the layout or wrap an inflated
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which give R.layout.adapter_live_comment_empty_list to ViewDataBinding. Any click handling
 * has to be attached by the caller through these fields.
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

public abstract class AdapterLiveCommentEmptyListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnComment;
    @NonNull
    public final TextView btnRefresh;

    /**
     * Both TextView references are set once here from the subclass's mapped views.
     */
    protected AdapterLiveCommentEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnComment
        , TextView btnRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComment = btnComment;
        this.btnRefresh = btnRefresh;
    }

    @NonNull
    public static AdapterLiveCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the view to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveCommentEmptyListBinding>inflateInternal(inflater, R.layout.adapter_live_comment_empty_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so getRoot() must be added by the caller.
        return ViewDataBinding.<AdapterLiveCommentEmptyListBinding>inflateInternal(inflater, R.layout.adapter_live_comment_empty_list, null, false, component);
    }

    public static AdapterLiveCommentEmptyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveCommentEmptyListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of adapter_live_comment_empty_list for the cast to hold.
        return (AdapterLiveCommentEmptyListBinding)bind(component, view, R.layout.adapter_live_comment_empty_list);
    }
}
