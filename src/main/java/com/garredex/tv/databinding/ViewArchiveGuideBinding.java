/*
 * Gives typed access to the view_archive_guide layout, whose one named view is btnClose, an
 * ImageView. Static inflate overloads create the layout and bind it, and bind overloads attach to
 * a view already inflated from it. The overloads without a component fill in DataBindingUtil's
 * default one before passing R.layout.view_archive_guide to ViewDataBinding, which returns the
 * concrete subclass.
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

import com.garredex.tv.R;

public abstract class ViewArchiveGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    /**
     * Stores the single close view, which the subclass supplies after finding it by id.
     */
    protected ViewArchiveGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
    }

    @NonNull
    public static ViewArchiveGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewArchiveGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewArchiveGuideBinding>inflateInternal(inflater, R.layout.view_archive_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ViewArchiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewArchiveGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view comes back detached and has no layout parameters from
        // a parent.
        return ViewDataBinding.<ViewArchiveGuideBinding>inflateInternal(inflater, R.layout.view_archive_guide, null, false, component);
    }

    public static ViewArchiveGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewArchiveGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of view_archive_guide; the result is cast to this type.
        return (ViewArchiveGuideBinding)bind(component, view, R.layout.view_archive_guide);
    }
}
