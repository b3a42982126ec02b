/*
 * Gives typed access to the popup_two_button_wide layout through four final TextView fields: a
 * title, a message, and left and right buttons. Callers get an instance by inflating that layout
 * or by binding a view already inflated from it. The shorter overloads pass DataBindingUtil's
 * default component to the component-taking ones, which hand the layout id to ViewDataBinding. The
 * class is abstract, so each instance returned is a subclass that looks the four views up and
 * passes them to the constructor.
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

public abstract class PopupTwoButtonWideBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeftButton;
    @NonNull
    public final TextView btnRightButton;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    /**
     * Only stores the views. The caller must pass them in the order left button, right button,
     * message, title, because each argument goes to its own field.
     */
    protected PopupTwoButtonWideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLeftButton
        , TextView btnRightButton
        , TextView txtMessage
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PopupTwoButtonWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated view is also added to it.
        return ViewDataBinding.<PopupTwoButtonWideBinding>inflateInternal(inflater, R.layout.popup_two_button_wide, root, attachToRoot, component);
    }

    @NonNull
    public static PopupTwoButtonWideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PopupTwoButtonWideBinding>inflateInternal(inflater, R.layout.popup_two_button_wide, null, false, component);
    }

    public static PopupTwoButtonWideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupTwoButtonWideBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupTwoButtonWideBinding)bind(component, view, R.layout.popup_two_button_wide);
    }
}
