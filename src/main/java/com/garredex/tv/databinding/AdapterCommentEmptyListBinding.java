/*
 * Holds typed references to the views of the adapter_comment_empty_list layout: two text views
 * used as buttons, two LinearLayouts, and a nested binding for an included comment header. The
 * inflate overloads build this tree from the layout, and the bind overloads wrap an existing one.
 * Overloads without a component supply DataBindingUtil's default component and forward to
 * deprecated overloads. Those hand the layout id to ViewDataBinding and receive an instance of a
 * concrete subclass.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterCommentEmptyListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnComment;
    @NonNull
    public final TextView btnRefresh;
    /**
     * Unlike the other fields, this is a whole binding rather than a view, so the header's own
     * views are reached through it, for example via clCommentHeader.getRoot().
     */
    @NonNull
    public final AdapterDetailCommentHeaderBinding clCommentHeader;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final LinearLayout layoutEmptyMargin;

    /**
     * The root view has no public field here. _localFieldCount is how many observable slots the
     * base class reserves.
     */
    protected AdapterCommentEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnComment
        , TextView btnRefresh
        , AdapterDetailCommentHeaderBinding clCommentHeader
        , LinearLayout layoutEmpty
        , LinearLayout layoutEmptyMargin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComment = btnComment;
        this.btnRefresh = btnRefresh;
        this.clCommentHeader = clCommentHeader;
        this.layoutEmpty = layoutEmpty;
        this.layoutEmptyMargin = layoutEmptyMargin;
    }

    @NonNull
    public static AdapterCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which concrete binding ViewDataBinding returns.
        return ViewDataBinding.<AdapterCommentEmptyListBinding>inflateInternal(inflater, R.layout.adapter_comment_empty_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterCommentEmptyListBinding>inflateInternal(inflater, R.layout.adapter_comment_empty_list, null, false, component);
    }

    public static AdapterCommentEmptyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCommentEmptyListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterCommentEmptyListBinding)bind(component, view, R.layout.adapter_comment_empty_list);
    }
}
