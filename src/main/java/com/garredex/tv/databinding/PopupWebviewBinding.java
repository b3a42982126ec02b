/*
 * Gives typed access to thirteen views of the popup_webview layout. They are three button texts, a
 * title and a message text, a FrameLayout, five ImageView icons, and two LinearLayouts, layoutRoot
 * and llTwoButton. Static inflate and bind methods create the binding. Their short overloads fill
 * in DataBindingUtil's default component and forward to component-taking ones that pass
 * R.layout.popup_webview to ViewDataBinding, which returns the concrete subclass. That subclass
 * supplies every field, including layoutRoot for the layout's own root view.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class PopupWebviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnLeftButton;
    @NonNull
    public final TextView btnRightButton;
    @NonNull
    public final FrameLayout flPopupIcon;
    @NonNull
    public final ImageView iconComment;
    @NonNull
    public final ImageView iconNotice;
    @NonNull
    public final ImageView iconSchedule;
    @NonNull
    public final ImageView iconSetting;
    @NonNull
    public final ImageView iconVoucher;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final LinearLayout llTwoButton;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    /**
     * The thirteen views are stored in argument order, which is alphabetical by field name. The
     * subclass must match it exactly, since several arguments share a type and a swap would still
     * compile.
     */
    protected PopupWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , TextView btnLeftButton
        , TextView btnRightButton
        , FrameLayout flPopupIcon
        , ImageView iconComment
        , ImageView iconNotice
        , ImageView iconSchedule
        , ImageView iconSetting
        , ImageView iconVoucher
        , LinearLayout layoutRoot
        , LinearLayout llTwoButton
        , TextView txtMessage
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.flPopupIcon = flPopupIcon;
        this.iconComment = iconComment;
        this.iconNotice = iconNotice;
        this.iconSchedule = iconSchedule;
        this.iconSetting = iconSetting;
        this.iconVoucher = iconVoucher;
        this.layoutRoot = layoutRoot;
        this.llTwoButton = llTwoButton;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates popup_webview into root or only against it, depending on attachToRoot, and
        // returns the binding for it.
        return ViewDataBinding.<PopupWebviewBinding>inflateInternal(inflater, R.layout.popup_webview, root, attachToRoot, component);
    }

    @NonNull
    public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and the caller must add it somewhere
        // itself.
        return ViewDataBinding.<PopupWebviewBinding>inflateInternal(inflater, R.layout.popup_webview, null, false, component);
    }

    public static PopupWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that is the root of popup_webview; the result is cast to this type.
        return (PopupWebviewBinding)bind(component, view, R.layout.popup_webview);
    }
}
