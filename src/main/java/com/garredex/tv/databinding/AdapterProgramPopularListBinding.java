/*
 * Exposes the views of a popular program item: a thumbnail, an info container, the root container,
 * and time and title text views of the AppCompat type. Static factories inflate this layout or
 * attach to an already inflated view. Overloads without a component resolve the default component
 * and forward. The forwarding overloads give ViewDataBinding the layout id, which builds the
 * matching subclass. That subclass sets the five fields once through the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterProgramPopularListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    /**
     * Container grouping the item's text views, separate from the root container.
     */
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * Both text fields are AppCompatTextView, so callers can use its methods without casting.
     */
    @NonNull
    public final AppCompatTextView txtTime;
    @NonNull
    public final AppCompatTextView txtTitle;

    protected AdapterProgramPopularListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutInfo
        , LinearLayout layoutRoot
        , AppCompatTextView txtTime
        , AppCompatTextView txtTitle
    ) {
        // The superclass stores the root view and the observed-field count the subclass chooses.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter order, which the subclass must match when passing
        // views.
        this.imgThumb = imgThumb;
        this.layoutInfo = layoutInfo;
        this.layoutRoot = layoutRoot;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterProgramPopularListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component, possibly null, and calls the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramPopularListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here decides both the inflated layout and the subclass ViewDataBinding
        // returns.
        return ViewDataBinding.<AdapterProgramPopularListBinding>inflateInternal(inflater, R.layout.adapter_program_popular_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterProgramPopularListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramPopularListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root is returned detached and without parent layout
        // parameters.
        return ViewDataBinding.<AdapterProgramPopularListBinding>inflateInternal(inflater, R.layout.adapter_program_popular_list, null, false, component);
    }

    public static AdapterProgramPopularListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProgramPopularListBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view from this layout; the cast narrows the general binding to this type.
        return (AdapterProgramPopularListBinding)bind(component, view, R.layout.adapter_program_popular_list);
    }
}
