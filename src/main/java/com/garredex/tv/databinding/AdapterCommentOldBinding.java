/*
 * Wraps the adapter_comment_old layout, whose binding exposes no child views, so this class offers
 * only ways to create it. The inflate overloads build the tree from the layout, and the bind
 * overloads wrap an existing one. Overloads without a component supply DataBindingUtil's default
 * component and forward to deprecated overloads. Those hand the layout id to ViewDataBinding,
 * which returns an instance of a concrete subclass.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterCommentOldBinding extends ViewDataBinding {

    /**
     * With no view fields to fill, subclasses pass only the component, the root and the observable
     * field count.
     */
    protected AdapterCommentOldBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterCommentOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommentOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterCommentOldBinding>inflateInternal(inflater, R.layout.adapter_comment_old, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCommentOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommentOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, the tree is returned detached.
        return ViewDataBinding.<AdapterCommentOldBinding>inflateInternal(inflater, R.layout.adapter_comment_old, null, false, component);
    }

    public static AdapterCommentOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCommentOldBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterCommentOldBinding)bind(component, view, R.layout.adapter_comment_old);
    }
}
