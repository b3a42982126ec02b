/*
 * Declares the binding for the replay list item: final references to a thumbnail image, two
 * RelativeLayouts, a bottom line and four texts, plus static factories. The factories without a
 * component forward to the deprecated overloads with DataBindingUtil's default component. Those
 * overloads inflate or bind the adapter_program_replay_list layout and return it as this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterProgramReplayListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgThumb;
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @NonNull
    public final android.widget.RelativeLayout layoutThumb;
    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View lineBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtContents;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * The parameter order here fixes the order in which a subclass must pass the resolved views.
     * Swapping two views of the same type would compile but wire the fields to the wrong views.
     */
    protected AdapterProgramReplayListBinding( Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.ImageView imgThumb
         , android.widget.RelativeLayout layoutRoot
         , android.widget.RelativeLayout layoutThumb
         , View lineBottom
         , androidx.appcompat.widget.AppCompatTextView txtContents
         , androidx.appcompat.widget.AppCompatTextView txtDate
         , androidx.appcompat.widget.AppCompatTextView txtTime
         , androidx.appcompat.widget.AppCompatTextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.layoutThumb = layoutThumb;
        this.lineBottom = lineBottom;
        this.txtContents = txtContents;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterProgramReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes parent and attachToRoot on to inflation. With attachToRoot true the item is also
        // added to root.
        return ViewDataBinding.<AdapterProgramReplayListBinding>inflateInternal(inflater, R.layout.adapter_program_replay_list, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterProgramReplayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<AdapterProgramReplayListBinding>inflateInternal(inflater, R.layout.adapter_program_replay_list, null, false, component);
    }
    @NonNull
    public static AdapterProgramReplayListBinding bind(@NonNull View view) {
        // Looks up or creates the binding for an already inflated view using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterProgramReplayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for view is not of this type.
        return (AdapterProgramReplayListBinding)bind(component, view, R.layout.adapter_program_replay_list);
    }
}
