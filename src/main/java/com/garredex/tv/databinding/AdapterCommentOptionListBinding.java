/*
 * Holds typed references to the three views of the adapter_comment_option_list layout: an
 * ImageView, a RelativeLayout and a TextView. The inflate overloads build this tree from the
 * layout, and the bind overloads wrap a tree that already exists. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload passes the layout id to ViewDataBinding, which returns an instance of a
 * concrete subclass.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterCommentOptionListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCommentOption;
    @NonNull
    public final RelativeLayout rlCommentOption;
    @NonNull
    public final TextView tvCommentOption;

    /**
     * The fields are final and set only here, so a subclass must hand over all three views, in
     * name order, when it is built.
     */
    protected AdapterCommentOptionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCommentOption
        , RelativeLayout rlCommentOption
        , TextView tvCommentOption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommentOption = ivCommentOption;
        this.rlCommentOption = rlCommentOption;
        this.tvCommentOption = tvCommentOption;
    }

    @NonNull
    public static AdapterCommentOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommentOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterCommentOptionListBinding>inflateInternal(inflater, R.layout.adapter_comment_option_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCommentOptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommentOptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the tree detached, with the root's XML
        // layout parameters not resolved against any parent.
        return ViewDataBinding.<AdapterCommentOptionListBinding>inflateInternal(inflater, R.layout.adapter_comment_option_list, null, false, component);
    }

    public static AdapterCommentOptionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCommentOptionListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterCommentOptionListBinding)bind(component, view, R.layout.adapter_comment_option_list);
    }
}
