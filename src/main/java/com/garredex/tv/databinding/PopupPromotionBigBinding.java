/*
 * Gives typed access to the popup_promotion_big layout, and offers static factories that inflate
 * it or bind an existing view from it. The fields cover two text buttons, previous and next image
 * buttons, a ViewPager, and the root LinearLayout exposed as layoutRoot. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads, which
 * call inflateInternal or the base bind with R.layout.popup_promotion_big.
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
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.R;

public abstract class PopupPromotionBigBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPre;
    @NonNull
    public final TextView btnRight;
    /**
     * The layout's root view itself, so callers can reach the container directly.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Order matters for same-typed views: btnLeft before btnRight, and btnNext before btnPre.
     * Swapping either pair would compile but bind the wrong view.
     */
    protected PopupPromotionBigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLeft
        , ImageView btnNext
        , ImageView btnPre
        , TextView btnRight
        , LinearLayout layoutRoot
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnNext = btnNext;
        this.btnPre = btnPre;
        this.btnRight = btnRight;
        this.layoutRoot = layoutRoot;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PopupPromotionBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component, then calls the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPromotionBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters, and it also becomes the parent when attachToRoot is
        // true.
        return ViewDataBinding.<PopupPromotionBigBinding>inflateInternal(inflater, R.layout.popup_promotion_big, root, attachToRoot, component);
    }

    @NonNull
    public static PopupPromotionBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPromotionBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<PopupPromotionBigBinding>inflateInternal(inflater, R.layout.popup_promotion_big, null, false, component);
    }

    public static PopupPromotionBigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupPromotionBigBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result. The view is expected to be the root of a popup_promotion_big
        // hierarchy.
        return (PopupPromotionBigBinding)bind(component, view, R.layout.popup_promotion_big);
    }
}
