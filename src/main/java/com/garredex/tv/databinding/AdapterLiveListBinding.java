/*
 * Declares handles for eleven views of a live list row and static factories for it. The views
 * include an icon, a type image and a type text, the current time and title, and two LinearLayouts
 * with two pairs of time and title TextViews numbered 1 and 2. The inflate overloads call
 * inflateInternal with this row's layout, either under a parent or with no parent at all. The bind
 * overloads build the binding over an existing view, and the shorter forms pass the default
 * binding component.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterLiveListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLive;
    @NonNull
    public final ImageView imgType;
    /**
     * layoutNext1 and layoutNext2 are LinearLayouts, not the row root. The Impl keeps the root in
     * a private field, reachable only through getRoot().
     */
    @NonNull
    public final LinearLayout layoutNext1;
    @NonNull
    public final LinearLayout layoutNext2;
    @NonNull
    public final TextView txtNextTime1;
    @NonNull
    public final TextView txtNextTime2;
    @NonNull
    public final TextView txtNextTitle1;
    @NonNull
    public final TextView txtNextTitle2;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtType;

    /**
     * Subclasses must pass the eleven views in this order; several share a type, so a call with
     * the views out of order still compiles.
     */
    protected AdapterLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLive
        , ImageView imgType
        , LinearLayout layoutNext1
        , LinearLayout layoutNext2
        , TextView txtNextTime1
        , TextView txtNextTime2
        , TextView txtNextTitle1
        , TextView txtNextTitle2
        , TextView txtTime
        , TextView txtTitle
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLive = iconLive;
        this.imgType = imgType;
        this.layoutNext1 = layoutNext1;
        this.layoutNext2 = layoutNext2;
        this.txtNextTime1 = txtNextTime1;
        this.txtNextTime2 = txtNextTime2;
        this.txtNextTitle1 = txtNextTitle1;
        this.txtNextTitle2 = txtNextTitle2;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
    }

    @NonNull
    public static AdapterLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveListBinding>inflateInternal(inflater, R.layout.adapter_live_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveListBinding>inflateInternal(inflater, R.layout.adapter_live_list, null, false, component);
    }

    public static AdapterLiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterLiveListBinding)bind(component, view, R.layout.adapter_live_list);
    }
}
