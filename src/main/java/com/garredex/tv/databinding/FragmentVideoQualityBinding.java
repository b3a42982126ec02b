/*
 * Exposes the six ID'd views of the fragment_video_quality layout as typed public fields,
 * including two RelativeLayouts, a LinearLayout for contents and a RecyclerView. Static factories
 * give a binding by inflating that layout or by wrapping an already inflated view. Each of them
 * ends in a ViewDataBinding helper given R.layout.fragment_video_quality. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and
 * passes them to the protected constructor, whose parameter order must match the order in which it
 * supplies them.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentVideoQualityBinding extends ViewDataBinding {
    /**
     * btnClose and imgDim are both ImageViews, so the parameter order is the only thing that keeps
     * them apart.
     */
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView imgDim;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    public final LinearLayout layoutContents;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three leading arguments go to ViewDataBinding; the views follow in the same order as the
     * fields, and swapping two views of the same type would compile but bind the wrong view.
     */
    protected FragmentVideoQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose
        , ImageView imgDim
        , RelativeLayout layoutClose
        , LinearLayout layoutContents
        , RelativeLayout layoutRoot
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.imgDim = imgDim;
        this.layoutClose = layoutClose;
        this.layoutContents = layoutContents;
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only lends layout parameters; the caller adds the
        // root itself.
        return ViewDataBinding.<FragmentVideoQualityBinding>inflateInternal(inflater, R.layout.fragment_video_quality, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentVideoQualityBinding>inflateInternal(inflater, R.layout.fragment_video_quality, null, false, component);
    }

    public static FragmentVideoQualityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoQualityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_video_quality rather than building a
        // new one.
        return (FragmentVideoQualityBinding)bind(component, view, R.layout.fragment_video_quality);
    }
}
