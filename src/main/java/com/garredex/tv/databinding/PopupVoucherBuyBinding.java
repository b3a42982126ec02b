/*
 * Gives typed access to six named views of popup_voucher_buy: five TextView fields (cancel,
 * message, single buy and two all-buy texts) and one LinearLayout, layoutAllView. Instances come
 * from the static inflate and bind methods. Their short overloads add DataBindingUtil's default
 * component and forward to overloads that give the layout id to ViewDataBinding. Because the class
 * is abstract, those calls return a subclass that has looked up each view by id.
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

public abstract class PopupVoucherBuyBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final LinearLayout layoutAllView;
    @NonNull
    public final TextView txtAllBuy;
    @NonNull
    public final TextView txtAllBuy2;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtSingleBuy;

    /**
     * Arguments are stored one-to-one into the final fields. The subclass must pass them in
     * exactly this order, and the second must be the LinearLayout.
     */
    protected PopupVoucherBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , LinearLayout layoutAllView
        , TextView txtAllBuy
        , TextView txtAllBuy2
        , TextView txtMessage
        , TextView txtSingleBuy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.layoutAllView = layoutAllView;
        this.txtAllBuy = txtAllBuy;
        this.txtAllBuy2 = txtAllBuy2;
        this.txtMessage = txtMessage;
        this.txtSingleBuy = txtSingleBuy;
    }

    @NonNull
    public static PopupVoucherBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupVoucherBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<PopupVoucherBuyBinding>inflateInternal(inflater, R.layout.popup_voucher_buy, root, attachToRoot, component);
    }

    @NonNull
    public static PopupVoucherBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupVoucherBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PopupVoucherBuyBinding>inflateInternal(inflater, R.layout.popup_voucher_buy, null, false, component);
    }

    public static PopupVoucherBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupVoucherBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type; the view is expected to be the root of
        // popup_voucher_buy.
        return (PopupVoucherBuyBinding)bind(component, view, R.layout.popup_voucher_buy);
    }
}
