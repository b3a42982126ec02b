/*
 * Holds typed references to the six views of the popup_push_image layout and provides the static
 * factories that create them. inflate builds a new tree from R.layout.popup_push_image. bind
 * adopts an existing tree. Both funnel into ViewDataBinding helpers, and their result is cast to
 * this class. Overloads that omit the component use DataBindingUtil.getDefaultComponent(). A
 * subclass must pass every view to the protected constructor in its declared order, because the
 * fields are final.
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
public abstract class PopupPushImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLeftButton;
    @NonNull
    public final AppCompatTextView btnRightButton;
    @NonNull
    public final ImageView iconNotice;
    @NonNull
    public final ImageView imgPreview;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final AppCompatTextView txtMessage;

    /**
     * iconNotice and imgPreview are both ImageView. Passing them in swapped order would compile,
     * but the preview image would be loaded into the icon.
     */
    protected PopupPushImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView btnLeftButton, AppCompatTextView btnRightButton, ImageView iconNotice,
                                    ImageView imgPreview, RelativeLayout layoutRoot, AppCompatTextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftButton = btnLeftButton;
        this.btnRightButton = btnRightButton;
        this.iconNotice = iconNotice;
        this.imgPreview = imgPreview;
        this.layoutRoot = layoutRoot;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static PopupPushImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload below, so both share the same
        // R.layout.popup_push_image inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPushImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true, the tree is added to root as part of inflation. The caller
        // must not add getRoot() a second time, because a view can have only one parent.
        return (PopupPushImageBinding) inflateInternal(inflater, R.layout.popup_push_image, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopupPushImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPushImageBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Uses a null parent and attachToRoot false, which yields a tree with no parent.
        return (PopupPushImageBinding) inflateInternal(inflater, R.layout.popup_push_image, null, false, _bindingComponent);
    }

    @NonNull
    public static PopupPushImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPushImageBinding bind(@NonNull View view, Object _bindingComponent) {
        // The passed layout id decides which binding class is built. The view must therefore come
        // from popup_push_image for the cast to succeed.
        return (PopupPushImageBinding) bind(_bindingComponent, view, R.layout.popup_push_image);
    }
}
