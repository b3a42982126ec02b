/*
 * Gives typed access to a confirm button, a message text and five icon views of the
 * popup_notice_wide layout, with static factories that inflate it or bind an existing view from
 * it. The field set and order match the popup_notice binding; only the layout resource differs.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which call inflateInternal or the base bind with
 * R.layout.popup_notice_wide.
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

public abstract class PopupNoticeWideBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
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
    public final TextView txtMessage;

    /**
     * Views come in a fixed order: the button, five ImageViews, then the message text. The icons
     * share a type, so their order is checked only by position, not by the compiler.
     */
    protected PopupNoticeWideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnConfirm
        , ImageView iconComment
        , ImageView iconNotice
        , ImageView iconSchedule
        , ImageView iconSetting
        , ImageView iconVoucher
        , TextView txtMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.iconComment = iconComment;
        this.iconNotice = iconNotice;
        this.iconSchedule = iconSchedule;
        this.iconSetting = iconSetting;
        this.iconVoucher = iconVoucher;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static PopupNoticeWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component, then defers to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNoticeWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters, and it also becomes the parent when attachToRoot is
        // true.
        return ViewDataBinding.<PopupNoticeWideBinding>inflateInternal(inflater, R.layout.popup_notice_wide, root, attachToRoot, component);
    }

    @NonNull
    public static PopupNoticeWideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupNoticeWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached; the caller is responsible for adding the root view to a hierarchy.
        return ViewDataBinding.<PopupNoticeWideBinding>inflateInternal(inflater, R.layout.popup_notice_wide, null, false, component);
    }

    public static PopupNoticeWideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupNoticeWideBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result. The view must be the root of a popup_notice_wide hierarchy for
        // the cast to hold.
        return (PopupNoticeWideBinding)bind(component, view, R.layout.popup_notice_wide);
    }
}
