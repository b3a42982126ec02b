/*
 * Gives typed access to the views of the dialog_hidden layout: cancel and confirm TextViews, and
 * four RadioButtons inside one RadioGroup. The static inflate methods create the tree from that
 * layout, and bind wraps one that already exists. Overloads without a component pass
 * DataBindingUtil's default component on to ViewDataBinding with this layout id. The library then
 * builds the concrete binding, which fills these final fields through the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class DialogHiddenBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnHiddenCancel;
    @NonNull
    public final TextView btnHiddenConfirm;
    /**
     * The four radio buttons belong to rgHidden, so within that group checking one unchecks the
     * others. Reading the choice means comparing the group's checked id with these buttons' ids.
     */
    @NonNull
    public final RadioButton rbHiddenBeta;
    @NonNull
    public final RadioButton rbHiddenDev;
    @NonNull
    public final RadioButton rbHiddenLive;
    @NonNull
    public final RadioButton rbHiddenStg;
    @NonNull
    public final RadioGroup rgHidden;

    /**
     * Four RadioButton parameters share a type, so their order must match the subclass's casts, or
     * each field would point at a different option without any compile error.
     */
    protected DialogHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnHiddenCancel
        , TextView btnHiddenConfirm
        , RadioButton rbHiddenBeta
        , RadioButton rbHiddenDev
        , RadioButton rbHiddenLive
        , RadioButton rbHiddenStg
        , RadioGroup rgHidden
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHiddenCancel = btnHiddenCancel;
        this.btnHiddenConfirm = btnHiddenConfirm;
        this.rbHiddenBeta = rbHiddenBeta;
        this.rbHiddenDev = rbHiddenDev;
        this.rbHiddenLive = rbHiddenLive;
        this.rbHiddenStg = rbHiddenStg;
        this.rgHidden = rgHidden;
    }

    @NonNull
    public static DialogHiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the dialog tree is also added to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines both the inflated XML and the binding type returned.
        return ViewDataBinding.<DialogHiddenBinding>inflateInternal(inflater, R.layout.dialog_hidden, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHiddenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree, and the root's layout_
        // attributes are not resolved against a parent.
        return ViewDataBinding.<DialogHiddenBinding>inflateInternal(inflater, R.layout.dialog_hidden, null, false, component);
    }

    public static DialogHiddenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHiddenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_hidden.
        return (DialogHiddenBinding)bind(component, view, R.layout.dialog_hidden);
    }
}
