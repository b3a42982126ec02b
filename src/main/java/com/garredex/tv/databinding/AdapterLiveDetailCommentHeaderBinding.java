/*
 * Binding type for the adapter_live_detail_comment_header layout. It exposes two TextViews,
 * btnComment and btnRefresh, and static factories that inflate the layout or wrap an inflated
 * view. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * deprecated versions, which pass R.layout.adapter_live_detail_comment_header to ViewDataBinding.
 * The field names match those of the empty-comment binding, but this type is tied to its own
 * layout id.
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

public abstract class AdapterLiveDetailCommentHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnComment;
    @NonNull
    public final TextView btnRefresh;

    /**
     * Both view references are final and assigned once here.
     */
    protected AdapterLiveDetailCommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnComment
        , TextView btnRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComment = btnComment;
        this.btnRefresh = btnRefresh;
    }

    @NonNull
    public static AdapterLiveDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the header to root. Otherwise root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveDetailCommentHeaderBinding>inflateInternal(inflater, R.layout.adapter_live_detail_comment_header, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy.
        return ViewDataBinding.<AdapterLiveDetailCommentHeaderBinding>inflateInternal(inflater, R.layout.adapter_live_detail_comment_header, null, false, component);
    }

    public static AdapterLiveDetailCommentHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveDetailCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of adapter_live_detail_comment_header and that the
        // library returns the binding registered for that layout.
        return (AdapterLiveDetailCommentHeaderBinding)bind(component, view, R.layout.adapter_live_detail_comment_header);
    }
}
