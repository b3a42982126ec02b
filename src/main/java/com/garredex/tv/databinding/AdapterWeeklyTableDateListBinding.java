/*
 * Gives typed access to the three id-tagged views of the adapter_weekly_table_date_list layout: an
 * item LinearLayout and two TextViews. The static inflate methods create the tree from that
 * layout, while bind wraps a tree that was already inflated. Overloads without a component pass
 * DataBindingUtil's default component, and the remaining call reaches ViewDataBinding with this
 * layout id. The library builds the concrete subclass, and its constructor fills these final
 * fields.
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

public abstract class AdapterWeeklyTableDateListBinding extends ViewDataBinding {
    /**
     * layoutItem is an id-tagged child, not the layout root. The root is not exposed here.
     */
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView txtDateDay;
    @NonNull
    public final TextView txtDateWeek;

    /**
     * The two TextViews share a type, so their order must match the subclass's casts, or day and
     * week would be swapped without any compile error.
     */
    protected AdapterWeeklyTableDateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutItem
        , TextView txtDateDay
        , TextView txtDateWeek
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.txtDateDay = txtDateDay;
        this.txtDateWeek = txtDateWeek;
    }

    @NonNull
    public static AdapterWeeklyTableDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the row is also added to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWeeklyTableDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines the binding type returned, so it must remain this class's own
        // layout.
        return ViewDataBinding.<AdapterWeeklyTableDateListBinding>inflateInternal(inflater, R.layout.adapter_weekly_table_date_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterWeeklyTableDateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWeeklyTableDateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree stays detached and the root's
        // layout_ attributes are not resolved.
        return ViewDataBinding.<AdapterWeeklyTableDateListBinding>inflateInternal(inflater, R.layout.adapter_weekly_table_date_list, null, false, component);
    }

    public static AdapterWeeklyTableDateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterWeeklyTableDateListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from adapter_weekly_table_date_list.
        return (AdapterWeeklyTableDateListBinding)bind(component, view, R.layout.adapter_weekly_table_date_list);
    }
}
