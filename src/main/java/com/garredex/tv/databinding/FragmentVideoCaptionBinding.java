/*
 * Exposes the two ID'd views of the fragment_video_caption layout as typed public fields and
 * offers static factories that yield a binding, either by inflating that layout or by wrapping a
 * view already inflated from it. Every factory ends in a ViewDataBinding helper given
 * R.layout.fragment_video_caption. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A concrete subclass locates the
 * views and hands them in through the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentVideoCaptionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutClose;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The fields are final, so a binding keeps the same view objects for its whole life;
     * subclasses must pass them in already found.
     */
    protected FragmentVideoCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutClose
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutClose = layoutClose;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentVideoCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the deprecated one below
        // build the same kind of binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the new views are
        // not added to it.
        return ViewDataBinding.<FragmentVideoCaptionBinding>inflateInternal(inflater, R.layout.fragment_video_caption, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the views get no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentVideoCaptionBinding>inflateInternal(inflater, R.layout.fragment_video_caption, null, false, component);
    }

    public static FragmentVideoCaptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoCaptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating a new one.
        return (FragmentVideoCaptionBinding)bind(component, view, R.layout.fragment_video_caption);
    }
}
