/*
 * Gives typed access to three views of the toast_onair_layout layout: a close button and a
 * quality-up button, both TextView, and a LinearLayout named layoutMain. The static inflate
 * overloads create the layout and bind it, while bind attaches to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default one to those that take it.
 * Those give R.layout.toast_onair_layout to ViewDataBinding and return its concrete subclass.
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

public abstract class ToastOnairLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnQualityUp;
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Arguments are stored as given. The subclass must supply them in the order close button,
     * quality-up button, main layout.
     */
    protected ToastOnairLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose
        , TextView btnQualityUp
        , LinearLayout layoutMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnQualityUp = btnQualityUp;
        this.layoutMain = layoutMain;
    }

    @NonNull
    public static ToastOnairLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToastOnairLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot sets whether the view joins root or only takes its layout parameters.
        return ViewDataBinding.<ToastOnairLayoutBinding>inflateInternal(inflater, R.layout.toast_onair_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ToastOnairLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToastOnairLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToastOnairLayoutBinding>inflateInternal(inflater, R.layout.toast_onair_layout, null, false, component);
    }

    public static ToastOnairLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToastOnairLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToastOnairLayoutBinding)bind(component, view, R.layout.toast_onair_layout);
    }
}
