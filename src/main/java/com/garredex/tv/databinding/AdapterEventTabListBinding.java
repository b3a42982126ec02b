/*
 * Exposes the views of the event tab list item as typed final fields: an item layout, a bottom
 * line view and a tab name label. It also offers static factories that inflate or bind
 * R.layout.adapter_event_tab_list. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads call
 * inflateInternal or bind with this layout id. Fields are assigned once in the protected
 * constructor from views the subclass has located.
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

public abstract class AdapterEventTabListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final TextView txtTabName;

    /**
     * lineBottom is typed as a plain View, so any view class can sit at that id. The count
     * argument tells the base class how many observable fields to track.
     */
    protected AdapterEventTabListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutItem
        , View lineBottom
        , TextView txtTabName
    ) {
        // Runs before the fields are assigned, so the base class holds the root as soon as
        // construction starts.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.lineBottom = lineBottom;
        this.txtTabName = txtTabName;
    }

    @NonNull
    public static AdapterEventTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEventTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root becomes the parent. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AdapterEventTabListBinding>inflateInternal(inflater, R.layout.adapter_event_tab_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterEventTabListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEventTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the view detached, with no container layout parameters.
        return ViewDataBinding.<AdapterEventTabListBinding>inflateInternal(inflater, R.layout.adapter_event_tab_list, null, false, component);
    }

    public static AdapterEventTabListBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterEventTabListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of this tab layout. The result is cast to this binding type.
        return (AdapterEventTabListBinding)bind(component, view, R.layout.adapter_event_tab_list);
    }
}
