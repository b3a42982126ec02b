/*
 * Binds the eleven views of the popup_two_button_notice layout to typed final fields: six icons, a
 * dim image, two text buttons, a message and the root. Its static factories create that binding
 * either by inflating R.layout.popup_two_button_notice or by attaching to a view tree already
 * built from it. All of them end in a ViewDataBinding helper whose result is cast to this class.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Only the
 * protected constructor assigns the fields, and it needs every view in the declared order.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

@SuppressWarnings("unchecked")
public abstract class PopupTwoButtonNoticeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLeftButton;
    @NonNull
    public final AppCompatTextView btnRightButton;
    @NonNull
    public final ImageView iconComment;
    @NonNull
    public final ImageView iconExit;
    @NonNull
    public final ImageView iconNotice;
    @NonNull
    public final ImageView iconSchedule;
    @NonNull
    public final ImageView iconSetting;
    @NonNull
    public final ImageView iconVoucher;
    @NonNull
    public final ImageView imgDim;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final AppCompatTextView txtMessage;

    /**
     * Seven consecutive ImageView parameters, iconComment through imgDim, share one type.
     * Reordering them in a subclass would compile silently but swap icons, or put the dim image
     * where an icon belongs.
     */
    protected PopupTwoButtonNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView btnLeftButton, AppCompatTextView btnRightButton,
                                          ImageView iconComment, ImageView iconExit, ImageView iconNotice,
                                          ImageView iconSchedule, ImageView iconSetting, ImageView iconVoucher,
                                          ImageView imgDim, RelativeLayout layoutRoot, AppCompatTextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.iconComment = iconComment;
        this.iconExit = iconExit;
        this.iconNotice = iconNotice;
        this.iconSchedule = iconSchedule;
        this.iconSetting = iconSetting;
        this.iconVoucher = iconVoucher;
        this.imgDim = imgDim;
        this.layoutRoot = layoutRoot;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static PopupTwoButtonNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which keeps callers off the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Passes the notice layout id, so the views created always come from
        // popup_two_button_notice, whatever root is given.
        return (PopupTwoButtonNoticeBinding) inflateInternal(inflater, R.layout.popup_two_button_notice, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopupTwoButtonNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonNoticeBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false gives an unattached tree. The caller adds
        // getRoot() where the popup should appear.
        return (PopupTwoButtonNoticeBinding) inflateInternal(inflater, R.layout.popup_two_button_notice, null, false, _bindingComponent);
    }

    @NonNull
    public static PopupTwoButtonNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonNoticeBinding bind(@NonNull View view, Object _bindingComponent) {
        // Returns the existing binding when the view already carries one. Otherwise the layout id
        // picks the class to build, so the view must come from popup_two_button_notice.
        return (PopupTwoButtonNoticeBinding) bind(_bindingComponent, view, R.layout.popup_two_button_notice);
    }
}
