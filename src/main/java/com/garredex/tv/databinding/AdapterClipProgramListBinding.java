/*
 * Holds typed references to the four views of the adapter_clip_program_list layout: a thumbnail
 * image, the root LinearLayout and two text views. The inflate overloads build this tree from the
 * layout, and the bind overloads wrap a tree that was already inflated. Each short overload
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload passes the layout id to ViewDataBinding, which returns an instance of a concrete
 * subclass.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterClipProgramListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtPlayTime;
    @NonNull
    public final TextView txtTitle;

    /**
     * Parameters arrive in name order rather than tree order. Subclasses must pass each view from
     * its matching slot, since the final fields cannot change afterwards.
     */
    protected AdapterClipProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , TextView txtPlayTime
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtPlayTime = txtPlayTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterClipProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterClipProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterClipProgramListBinding>inflateInternal(inflater, R.layout.adapter_clip_program_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterClipProgramListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterClipProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterClipProgramListBinding>inflateInternal(inflater, R.layout.adapter_clip_program_list, null, false, component);
    }

    public static AdapterClipProgramListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterClipProgramListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterClipProgramListBinding)bind(component, view, R.layout.adapter_clip_program_list);
    }
}
