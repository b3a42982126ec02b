/*
 * Exposes the single title TextView of the history error list item as a final field, and offers
 * factories that inflate or bind R.layout.adapter_history_error_list. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). All paths end in inflateInternal or bind
 * with this layout id.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterHistoryErrorListBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtTitle;

    /**
     * Receives the title view located by the subclass. The count argument sets how many
     * observables are tracked.
     */
    protected AdapterHistoryErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtTitle
    ) {
        // The base class takes the root before the title field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterHistoryErrorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterHistoryErrorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true attaches the view to root. False uses root only for layout parameters.
        return ViewDataBinding.<AdapterHistoryErrorListBinding>inflateInternal(inflater, R.layout.adapter_history_error_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterHistoryErrorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterHistoryErrorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Produces a detached view, since no parent is given.
        return ViewDataBinding.<AdapterHistoryErrorListBinding>inflateInternal(inflater, R.layout.adapter_history_error_list, null, false, component);
    }

    public static AdapterHistoryErrorListBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterHistoryErrorListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this error layout's root. The result is cast to this type.
        return (AdapterHistoryErrorListBinding)bind(component, view, R.layout.adapter_history_error_list);
    }
}
