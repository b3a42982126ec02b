/*
 * Provides typed fields for the thirteen views of the popup_two_button layout, including six
 * ImageView icons, two FrameLayouts and four RobotoTextViews, plus the usual inflate and bind
 * factories. Each factory hands R.layout.popup_two_button to a ViewDataBinding helper and casts
 * the returned binding to this type. The factories that take no component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are assigned only in the
 * protected constructor, so the views cannot be replaced after the binding is built.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.common.view.RobotoTextView;

@SuppressWarnings("unchecked")
public abstract class PopupTwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final RobotoTextView btnLeftButton;
    @NonNull
    public final RobotoTextView btnRightButton;
    @NonNull
    public final FrameLayout flIcon;
    @NonNull
    public final FrameLayout flPopupDim;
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
    public final RelativeLayout layoutRoot;
    @NonNull
    public final RobotoTextView txtMessage;
    @NonNull
    public final RobotoTextView txtTitle;

    /**
     * Parameters run alphabetically by field name, not in layout order. Six of them are ImageView,
     * and two pairs are FrameLayout and RobotoTextView. A subclass that misorders any same-typed
     * pair, for example iconExit and iconNotice, compiles but binds the wrong icon.
     */
    protected PopupTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RobotoTextView btnLeftButton, RobotoTextView btnRightButton, FrameLayout flIcon,
                                    FrameLayout flPopupDim, ImageView iconComment, ImageView iconExit, ImageView iconNotice,
                                    ImageView iconSchedule, ImageView iconSetting, ImageView iconVoucher,
                                    RelativeLayout layoutRoot, RobotoTextView txtMessage, RobotoTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.flIcon = flIcon;
        this.flPopupDim = flPopupDim;
        this.iconComment = iconComment;
        this.iconExit = iconExit;
        this.iconNotice = iconNotice;
        this.iconSchedule = iconSchedule;
        this.iconSetting = iconSetting;
        this.iconVoucher = iconVoucher;
        this.layoutRoot = layoutRoot;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static PopupTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean decides whether the inflated tree is attached to root. root may also provide
        // layout parameters when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Inflates R.layout.popup_two_button and casts the result. The caller receives the
        // binding, not the view, and gets the tree through getRoot().
        return (PopupTwoButtonBinding) inflateInternal(inflater, R.layout.popup_two_button, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopupTwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates without a parent, so the returned tree has none.
        return (PopupTwoButtonBinding) inflateInternal(inflater, R.layout.popup_two_button, null, false, _bindingComponent);
    }

    @NonNull
    public static PopupTwoButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupTwoButtonBinding bind(@NonNull View view, Object _bindingComponent) {
        // Binds to a view already inflated from popup_two_button. The layout id selects the
        // binding class, so a view from another layout cannot yield this type.
        return (PopupTwoButtonBinding) bind(_bindingComponent, view, R.layout.popup_two_button);
    }
}
