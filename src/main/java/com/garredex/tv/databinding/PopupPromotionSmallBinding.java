/*
 * Exposes the views of the popup_promotion_small layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view tree that was already inflated
 * from it. Every inflate and bind overload ends in a ViewDataBinding helper that receives
 * R.layout.popup_promotion_small, and the result is cast back to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are set once, by the
 * protected constructor, so a subclass must supply all eight views in the declared parameter
 * order.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.R;

@SuppressWarnings("unchecked")
public abstract class PopupPromotionSmallBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLeft;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPre;
    @NonNull
    public final AppCompatTextView btnRight;
    @NonNull
    public final RelativeLayout layoutBanner;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses depend on this parameter order. Swapping two views of the same type, such as
     * btnLeft and btnRight or btnNext and btnPre, would still compile but would wire each field to
     * the wrong view.
     */
    protected PopupPromotionSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatTextView btnLeft, ImageView btnNext, ImageView btnPre,
                                         AppCompatTextView btnRight, RelativeLayout layoutBanner, LinearLayout layoutMain,
                                         RelativeLayout layoutRoot, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnNext = btnNext;
        this.btnPre = btnPre;
        this.btnRight = btnRight;
        this.layoutBanner = layoutBanner;
        this.layoutMain = layoutMain;
        this.layoutRoot = layoutRoot;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PopupPromotionSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers that never register a component get the same path
        // as the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPromotionSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (PopupPromotionSmallBinding) inflateInternal(inflater, R.layout.popup_promotion_small, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopupPromotionSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPromotionSmallBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated tree detached. The caller must
        // add getRoot() to a parent or window itself.
        return (PopupPromotionSmallBinding) inflateInternal(inflater, R.layout.popup_promotion_small, null, false, _bindingComponent);
    }

    @NonNull
    public static PopupPromotionSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupPromotionSmallBinding bind(@NonNull View view, Object _bindingComponent) {
        // The layout id passed here tells the helper which binding class to build. So the view
        // must be the root of a popup_promotion_small tree, or the cast to this type cannot hold.
        return (PopupPromotionSmallBinding) bind(_bindingComponent, view, R.layout.popup_promotion_small);
    }
}
