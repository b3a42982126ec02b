/*
 * Declares the binding for the popular replay list item: final references to two images, the root
 * RelativeLayout, a rank text and a title text, plus static factories. Each overload without a
 * component forwards to the deprecated one that takes a component, passing DataBindingUtil's
 * default component. That overload calls inflateInternal or bind with the
 * adapter_program_popular_replay_list layout and returns the result as this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterProgramPopularReplayListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBgBar;
    @NonNull
    public final android.widget.ImageView imgThumb;
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRank;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * Only a subclass can run this, because the class is abstract. The subclass must pass the
     * views already resolved, and each field is set once here.
     */
    protected AdapterProgramPopularReplayListBinding( Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.ImageView imgBgBar
         , android.widget.ImageView imgThumb
         , android.widget.RelativeLayout layoutRoot
         , androidx.appcompat.widget.AppCompatTextView txtRank
         , androidx.appcompat.widget.AppCompatTextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBgBar = imgBgBar;
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtRank = txtRank;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterProgramPopularReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramPopularReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater's rules, root supplies layout parameters, and with attachToRoot true
        // the item is also added to it.
        return ViewDataBinding.<AdapterProgramPopularReplayListBinding>inflateInternal(inflater, R.layout.adapter_program_popular_replay_list, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterProgramPopularReplayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramPopularReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the item view comes back detached and
        // without parent layout parameters.
        return ViewDataBinding.<AdapterProgramPopularReplayListBinding>inflateInternal(inflater, R.layout.adapter_program_popular_replay_list, null, false, component);
    }
    @NonNull
    public static AdapterProgramPopularReplayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramPopularReplayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for view is of another type.
        return (AdapterProgramPopularReplayListBinding)bind(component, view, R.layout.adapter_program_popular_replay_list);
    }
}
