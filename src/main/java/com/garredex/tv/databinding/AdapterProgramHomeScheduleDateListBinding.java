/*
 * Exposes the seven views of a schedule date list item: the item container, four margin containers
 * and two text views for the day and the weekday. Static factories inflate that layout or attach
 * to an already inflated view. Calls without a component fetch the default component and forward
 * to the overload that takes one. That overload passes the layout id to ViewDataBinding, which
 * creates the concrete subclass. The subclass fills every field through the protected constructor
 * in a fixed argument order.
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

public abstract class AdapterProgramHomeScheduleDateListBinding extends ViewDataBinding {
    /**
     * Item container, separate from the root view, which this class does not expose.
     */
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final LinearLayout layoutItemLeftMargin;
    /**
     * The item and scroll margin containers are plain LinearLayouts, so callers resize or hide
     * them to adjust spacing.
     */
    @NonNull
    public final LinearLayout layoutItemRightMargin;
    @NonNull
    public final LinearLayout layoutScrollLeftMargin;
    @NonNull
    public final LinearLayout layoutScrollRightMargin;
    @NonNull
    public final TextView txtDateDay;
    @NonNull
    public final TextView txtDateWeek;

    protected AdapterProgramHomeScheduleDateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutItem
        , LinearLayout layoutItemLeftMargin
        , LinearLayout layoutItemRightMargin
        , LinearLayout layoutScrollLeftMargin
        , LinearLayout layoutScrollRightMargin
        , TextView txtDateDay
        , TextView txtDateWeek
    ) {
        // Observed-field count and component are stored by the superclass before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment keeps the argument order of the constructor, which the subclass must
        // follow when passing array slots.
        this.layoutItem = layoutItem;
        this.layoutItemLeftMargin = layoutItemLeftMargin;
        this.layoutItemRightMargin = layoutItemRightMargin;
        this.layoutScrollLeftMargin = layoutScrollLeftMargin;
        this.layoutScrollRightMargin = layoutScrollRightMargin;
        this.txtDateDay = txtDateDay;
        this.txtDateWeek = txtDateWeek;
    }

    @NonNull
    public static AdapterProgramHomeScheduleDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component, which may be null, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramHomeScheduleDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to the given parent, but the binding still
        // refers to the inflated layout root.
        return ViewDataBinding.<AdapterProgramHomeScheduleDateListBinding>inflateInternal(inflater, R.layout.adapter_program_home_schedule_date_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterProgramHomeScheduleDateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate; the caller adds the returned root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramHomeScheduleDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the root comes back detached with no parent
        // layout parameters applied.
        return ViewDataBinding.<AdapterProgramHomeScheduleDateListBinding>inflateInternal(inflater, R.layout.adapter_program_home_schedule_date_list, null, false, component);
    }

    public static AdapterProgramHomeScheduleDateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProgramHomeScheduleDateListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout; the cast narrows the general binding result.
        return (AdapterProgramHomeScheduleDateListBinding)bind(component, view, R.layout.adapter_program_home_schedule_date_list);
    }
}
