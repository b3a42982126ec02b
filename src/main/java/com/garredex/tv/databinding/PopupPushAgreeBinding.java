/*
 * Gives typed access to the five views of the popup_push_agree layout: two text buttons, a title,
 * a message and the RelativeLayout root. It supplies static inflate and bind factories. Each
 * factory passes R.layout.popup_push_agree to a ViewDataBinding helper and casts the result to
 * this type. The non-deprecated overloads forward to the deprecated ones, adding
 * DataBindingUtil.getDefaultComponent() as the component. The final fields are filled only by the
 * protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

@SuppressWarnings("unchecked")
public abstract class PopupPushAgreeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLeftButton;
    @NonNull
    public final AppCompatTextView btnRightButton;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final AppCompatTextView txtMessage;
    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * All four AppCompatTextView parameters share one type. A subclass that passes txtTitle where
     * txtMessage is expected would compile, but title and message text would then go to the wrong
     * view.
     */
    protected PopupPushAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView btnLeftButton, AppCompatTextView btnRightButton,
                                    RelativeLayout layoutRoot, AppCompatTextView txtMessage, AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.layoutRoot = layoutRoot;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PopupPushAgreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPushAgreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (PopupPushAgreeBinding) inflateInternal(inflater, R.layout.popup_push_agree, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopupPushAgreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPushAgreeBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent, so the returned root is unattached. Layout parameters that
        // depend on a parent are not resolved until the caller adds it somewhere.
        return (PopupPushAgreeBinding) inflateInternal(inflater, R.layout.popup_push_agree, null, false, _bindingComponent);
    }

    @NonNull
    public static PopupPushAgreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPushAgreeBinding bind(@NonNull View view, Object _bindingComponent) {
        // Reuses a binding already recorded on the view if there is one. Otherwise it maps the
        // views of the given popup_push_agree tree.
        return (PopupPushAgreeBinding) bind(_bindingComponent, view, R.layout.popup_push_agree);
    }
}
