/*
 * Holds typed references to the theme clip row's thumbnail, root layout, title and time text. It
 * creates the binding by inflating the clip row layout or by binding a view already made from it.
 * Short overloads fill in DataBindingUtil's default component and forward to deprecated overloads
 * that give ViewDataBinding the fixed layout id.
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

public abstract class AdapterEachThemeClipListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    /**
     * The implementation fills this from slot 0, the root of the row.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtVodTime;

    /**
     * Each argument is stored once in a final field; the order must match the casts the
     * implementation makes.
     */
    protected AdapterEachThemeClipListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , TextView txtTitle
        , TextView txtVodTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtTitle = txtTitle;
        this.txtVodTime = txtVodTime;
    }

    @NonNull
    public static AdapterEachThemeClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEachThemeClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root becomes the row's parent at once or only supplies its
        // layout parameters.
        return ViewDataBinding.<AdapterEachThemeClipListBinding>inflateInternal(inflater, R.layout.adapter_each_theme_clip_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterEachThemeClipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEachThemeClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterEachThemeClipListBinding>inflateInternal(inflater, R.layout.adapter_each_theme_clip_list, null, false, component);
    }

    public static AdapterEachThemeClipListBinding bind(@NonNull View view) {
        // Wraps an existing clip row view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterEachThemeClipListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterEachThemeClipListBinding)bind(component, view, R.layout.adapter_each_theme_clip_list);
    }
}
