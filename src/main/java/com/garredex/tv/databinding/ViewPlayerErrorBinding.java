/*
 * Exposes the two views of the view_player_error layout, an ImageView and a TextView, as public
 * final fields. Static inflate overloads funnel into inflateInternal with
 * R.layout.view_player_error. Static bind overloads call the inherited bind with that id.
 * Overloads that take no component use DataBindingUtil's default component.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ViewPlayerErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView txtError;

    /**
     * The ImageView comes first and the TextView second, matching the order the subclass passes
     * them.
     */
    protected ViewPlayerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , TextView txtError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.txtError = txtError;
    }

    @NonNull
    public static ViewPlayerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is attached to root only when attachToRoot is true. Otherwise root only
        // guides inflation.
        return ViewDataBinding.<ViewPlayerErrorBinding>inflateInternal(inflater, R.layout.view_player_error, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlayerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller is responsible for placing the
        // returned root view.
        return ViewDataBinding.<ViewPlayerErrorBinding>inflateInternal(inflater, R.layout.view_player_error, null, false, component);
    }

    public static ViewPlayerErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayerErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding tied to the view is of another type.
        return (ViewPlayerErrorBinding)bind(component, view, R.layout.view_player_error);
    }
}
