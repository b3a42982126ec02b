/*
 * Gives typed access to the views of the adapter_program_clip_list layout: the root LinearLayout,
 * a nested RecyclerView named listTheme, a title TextView, and two LinearLayouts named as top and
 * bottom margins. The fields are final and set once by the constructor. The static factories
 * inflate R.layout.adapter_program_clip_list through ViewDataBinding.inflateInternal or bind a
 * view already inflated from it, and the library returns the matching concrete subclass. The list
 * inside can be given its own adapter and layout manager through the listTheme field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class AdapterProgramClipListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RecyclerView listTheme;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final LinearLayout viewBottomMargin;
    @NonNull
    public final LinearLayout viewTopMargin;

    /**
     * The parameters arrive in the same order as the subclass's slot indexes 0 to 4, and each one
     * is stored in the field of the same name.
     */
    protected AdapterProgramClipListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot
        , RecyclerView listTheme
        , TextView txtTitle
        , LinearLayout viewBottomMargin
        , LinearLayout viewTopMargin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.listTheme = listTheme;
        this.txtTitle = txtTitle;
        this.viewBottomMargin = viewBottomMargin;
        this.viewTopMargin = viewTopMargin;
    }

    @NonNull
    public static AdapterProgramClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() filled in as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false lets the row measure against that parent's
        // layout parameters without being added to it.
        return ViewDataBinding.<AdapterProgramClipListBinding>inflateInternal(inflater, R.layout.adapter_program_clip_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterProgramClipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramClipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the returned root is unattached.
        return ViewDataBinding.<AdapterProgramClipListBinding>inflateInternal(inflater, R.layout.adapter_program_clip_list, null, false, component);
    }

    public static AdapterProgramClipListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProgramClipListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view inflated earlier. The layout id tells the library which
        // binding class to use.
        return (AdapterProgramClipListBinding)bind(component, view, R.layout.adapter_program_clip_list);
    }
}
