/*
 * Holds typed references to the three views of the adapter_clip_original_menu_list layout and
 * offers static ways to obtain them. The inflate overloads build the view tree from that layout,
 * and the bind overloads wrap a tree that already exists. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin passes the layout id to ViewDataBinding, which returns an instance of a concrete subclass
 * that fills the view fields.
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

public abstract class AdapterClipOriginalMenuListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final View line;
    @NonNull
    public final TextView txtTitle;

    /**
     * The fields are final and set only here, so a subclass must hand over every view when it is
     * built. _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected AdapterClipOriginalMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot
        , View line
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.line = line;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterClipOriginalMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterClipOriginalMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterClipOriginalMenuListBinding>inflateInternal(inflater, R.layout.adapter_clip_original_menu_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterClipOriginalMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterClipOriginalMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree is returned detached, and the
        // root's layout parameters from the XML are not resolved against any parent.
        return ViewDataBinding.<AdapterClipOriginalMenuListBinding>inflateInternal(inflater, R.layout.adapter_clip_original_menu_list, null, false, component);
    }

    public static AdapterClipOriginalMenuListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterClipOriginalMenuListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which concrete binding to build around the given
        // view.
        return (AdapterClipOriginalMenuListBinding)bind(component, view, R.layout.adapter_clip_original_menu_list);
    }
}
