/*
 * Exposes the seven views of the view_clip_program layout as public final fields. Static factories
 * inflate that layout or attach to an existing view. Every inflate overload ends in
 * inflateInternal with R.layout.view_clip_program, and every bind overload ends in the inherited
 * bind with the same id. When the caller gives no component, DataBindingUtil's default component
 * is filled in. Subclasses supply the views through the protected constructor in its fixed
 * parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class ViewClipProgramBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnProgramMore;
    @NonNull
    public final ImageView imgProgramThumb;
    @NonNull
    public final LinearLayout layoutProgramTitle;
    @NonNull
    public final View marginView;
    @NonNull
    public final RecyclerView rvProgram;
    @NonNull
    public final TextView txtProgramTime;
    @NonNull
    public final TextView txtProgramTitle;

    /**
     * Views arrive in this parameter order and are stored once. The superclass receives only the
     * component, root and local field count.
     */
    protected ViewClipProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnProgramMore
        , ImageView imgProgramThumb
        , LinearLayout layoutProgramTitle
        , View marginView
        , RecyclerView rvProgram
        , TextView txtProgramTime
        , TextView txtProgramTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProgramMore = btnProgramMore;
        this.imgProgramThumb = imgProgramThumb;
        this.layoutProgramTitle = layoutProgramTitle;
        this.marginView = marginView;
        this.rvProgram = rvProgram;
        this.txtProgramTime = txtProgramTime;
        this.txtProgramTitle = txtProgramTitle;
    }

    @NonNull
    public static ViewClipProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This passes DataBindingUtil's default component on to the four-argument overload, which
        // performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClipProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root. It attaches the result to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ViewClipProgramBinding>inflateInternal(inflater, R.layout.view_clip_program, root, attachToRoot, component);
    }

    @NonNull
    public static ViewClipProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClipProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must add the
        // returned binding's root to a hierarchy itself.
        return ViewDataBinding.<ViewClipProgramBinding>inflateInternal(inflater, R.layout.view_clip_program, null, false, component);
    }

    public static ViewClipProgramBinding bind(@NonNull View view) {
        // This uses the default component, like the inflate overloads without a component
        // argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewClipProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of a different
        // type.
        return (ViewClipProgramBinding)bind(component, view, R.layout.view_clip_program);
    }
}
