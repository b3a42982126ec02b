/*
 * Holds typed references to the views of the fragment_main layout and offers static factories that
 * either inflate that layout or wrap a view tree that already exists. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_main, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass looks the views up and passes them to the
 * protected constructor, so the public final fields are set once and never reassigned.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garredex.tv.R;
import com.garredex.tv.common.view.ScrollEnabledViewPager;
import com.garredex.tv.leftmenu.LeftMenuView;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnLeftMenu1;
    @NonNull
    public final ImageView btnSearch1;
    @NonNull
    public final ImageView btnTabClip4;
    @NonNull
    public final ImageView btnTabLive4;
    @NonNull
    public final ImageView btnTabTvClips4;
    @NonNull
    public final ImageView btnTabVod4;
    /**
     * Receives the view at index 0 of the subclass's binding array, which is the layout root,
     * while the other fields come from the slots registered for ids, 1 to 11.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout layoutTitle1;
    @NonNull
    public final LeftMenuView navigation;
    @NonNull
    public final LinearLayout tabLayout3;
    @NonNull
    public final LinearLayout tabLayout4;
    @NonNull
    public final ScrollEnabledViewPager vpMain;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding before storing the
     * views. The subclass in this document supplies 0 for the count, so no observable fields are
     * tracked.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnLeftMenu1
        , ImageView btnSearch1
        , ImageView btnTabClip4
        , ImageView btnTabLive4
        , ImageView btnTabTvClips4
        , ImageView btnTabVod4
        , DrawerLayout drawerLayout
        , LinearLayout layoutTitle1
        , LeftMenuView navigation
        , LinearLayout tabLayout3
        , LinearLayout tabLayout4
        , ScrollEnabledViewPager vpMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeftMenu1 = btnLeftMenu1;
        this.btnSearch1 = btnSearch1;
        this.btnTabClip4 = btnTabClip4;
        this.btnTabLive4 = btnTabLive4;
        this.btnTabTvClips4 = btnTabTvClips4;
        this.btnTabVod4 = btnTabVod4;
        this.drawerLayout = drawerLayout;
        this.layoutTitle1 = layoutTitle1;
        this.navigation = navigation;
        this.tabLayout3 = tabLayout3;
        this.tabLayout4 = tabLayout4;
        this.vpMain = vpMain;
    }

    /**
     * Inflates fragment_main under the given parent. With attachToRoot false the parent only
     * supplies layout params, and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied to
     * the root view.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_main instead of inflating a new one.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
