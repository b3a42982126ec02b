/*
 * Typed view references for fragment_news_vod, plus static factories that inflate that layout or
 * wrap an existing tree of it. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_news_vod, and both bind overloads end in ViewDataBinding.bind with the same
 * id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). A subclass
 * finds the views and passes them to the protected constructor, which assigns the final fields
 * once.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garredex.tv.R;

public abstract class FragmentNewsVodBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnTabCenter;
    @NonNull
    public final TextView btnTabLeft;
    @NonNull
    public final TextView btnTabRight;
    /**
     * Plain View fields, so callers get only View methods on them without a cast.
     */
    @NonNull
    public final View lineBottomCenter;
    @NonNull
    public final View lineBottomLeft;
    @NonNull
    public final View lineBottomRight;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Assigns the fields in parameter order. The subclass in this document supplies slots 1 to 8
     * of its binding array and 0 observable fields.
     */
    protected FragmentNewsVodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose
        , TextView btnTabCenter
        , TextView btnTabLeft
        , TextView btnTabRight
        , View lineBottomCenter
        , View lineBottomLeft
        , View lineBottomRight
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnTabCenter = btnTabCenter;
        this.btnTabLeft = btnTabLeft;
        this.btnTabRight = btnTabRight;
        this.lineBottomCenter = lineBottomCenter;
        this.lineBottomLeft = lineBottomLeft;
        this.lineBottomRight = lineBottomRight;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentNewsVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component. The overload above without a component
     * forwards here with the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentNewsVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsVodBinding>inflateInternal(inflater, R.layout.fragment_news_vod, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the root view is returned unattached for the
     * caller to place.
     */
    @NonNull
    @Deprecated
    public static FragmentNewsVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsVodBinding>inflateInternal(inflater, R.layout.fragment_news_vod, null, false, component);
    }

    public static FragmentNewsVodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsVodBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewsVodBinding)bind(component, view, R.layout.fragment_news_vod);
    }
}
