/*
 * Holds the back and next ImageViews and the ViewPager of the view_vod_banner layout as non-null
 * final fields, each assigned once in the protected constructor that ViewVodBannerBindingImpl
 * calls. The static inflate overloads create the views from R.layout.view_vod_banner and return
 * the binding. The bind overloads attach a binding to a root that is already inflated. Overloads
 * lacking a component look up DataBindingUtil.getDefaultComponent() and delegate to the overload
 * that takes one.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.R;

public abstract class ViewVodBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ViewPager vpBanner;

    protected ViewVodBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , ImageView btnNext
        , ViewPager vpBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.vpBanner = vpBanner;
    }

    /**
     * Both inflate paths use the same layout id and differ only in whether a parent is given and
     * whether the view is attached to it.
     */
    @NonNull
    public static ViewVodBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVodBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVodBannerBinding>inflateInternal(inflater, R.layout.view_vod_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVodBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVodBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewVodBannerBinding>inflateInternal(inflater, R.layout.view_vod_banner, null, false, component);
    }

    public static ViewVodBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the binding found for R.layout.view_vod_banner, and bind(view) reaches this
     * overload with the default component.
     */
    @Deprecated
    public static ViewVodBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVodBannerBinding)bind(component, view, R.layout.view_vod_banner);
    }
}
