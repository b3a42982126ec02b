/*
 * Abstract binding for the widget setting layout, which exposes its seek bar and three text views
 * as final fields. The constructor stores each view in the order it is given. The inflate and bind
 * overloads use either the default component from DataBindingUtil or one from the caller. All of
 * them route to inflateInternal or bind with the widget setting layout id.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ActivityWidgetSettingBinding extends ViewDataBinding {
    /**
     * Never null. It comes from slot 1 of the concrete class's bindings.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView txtBright;
    @NonNull
    public final TextView txtClose;
    @NonNull
    public final TextView txtDark;

    /**
     * Arguments are positional. The three TextViews share a type, so passing them in the wrong
     * order would still compile but put the views in the wrong fields.
     */
    protected ActivityWidgetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar seekBar
        , TextView txtBright
        , TextView txtClose
        , TextView txtDark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.txtBright = txtBright;
        this.txtClose = txtClose;
        this.txtDark = txtDark;
    }

    @NonNull
    public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout parameters and the view is
        // not added.
        return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the returned root gets no layout parameters from
        // a container.
        return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, null, false, component);
    }

    public static ActivityWidgetSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWidgetSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the widget setting layout id and cast to this type.
        return (ActivityWidgetSettingBinding)bind(component, view, R.layout.activity_widget_setting);
    }
}
