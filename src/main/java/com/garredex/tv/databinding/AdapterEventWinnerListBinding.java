/*
 * Exposes the root LinearLayout and title TextView of the event winner list item as final fields.
 * It also offers factories that inflate or bind R.layout.adapter_event_winner_list. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the ones that take it. Those
 * in turn call inflateInternal or bind. The subclass supplies both views through the protected
 * constructor.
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

public abstract class AdapterEventWinnerListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtTitle;

    /**
     * Receives the already located root and title views. _localFieldCount sets how many
     * observables the base class tracks.
     */
    protected AdapterEventWinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot
        , TextView txtTitle
    ) {
        // Base construction comes first so the root is registered before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterEventWinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEventWinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view joins root. Otherwise root lends only layout
        // parameters.
        return ViewDataBinding.<AdapterEventWinnerListBinding>inflateInternal(inflater, R.layout.adapter_event_winner_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterEventWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterEventWinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the view comes back detached.
        return ViewDataBinding.<AdapterEventWinnerListBinding>inflateInternal(inflater, R.layout.adapter_event_winner_list, null, false, component);
    }

    public static AdapterEventWinnerListBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterEventWinnerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be this layout's root. The binding returned is cast to this
        // type.
        return (AdapterEventWinnerListBinding)bind(component, view, R.layout.adapter_event_winner_list);
    }
}
