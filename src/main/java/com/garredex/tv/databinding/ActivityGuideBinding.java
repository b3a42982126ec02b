/*
 * Holds the views of the activity_guide layout, giving each one as a final field so callers skip
 * findViewById. Instances come only from the static inflate and bind factories. These pass the
 * layout resource to ViewDataBinding and get back the concrete subclass that fills these fields.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    /**
     * Receives the views already resolved by the subclass and stores them unchanged. The parameter
     * order must match the order in which the subclass passes its cast slots.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dot1
        , ImageView dot2
        , ImageView dot3
        , ImageView dot4
        , ImageView dot5
        , LinearLayout layoutDots
        , NowSwipeRefreshLayout layoutRefresh
        , FrameLayout layoutRoot
        , TextView tvSkip
        , ViewPager vpGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.layoutDots = layoutDots;
        this.layoutRefresh = layoutRefresh;
        this.layoutRoot = layoutRoot;
        this.tvSkip = tvSkip;
        this.vpGuide = vpGuide;
    }
    @NonNull
    public final ImageView dot1;
    @NonNull
    public final ImageView dot2;
    @NonNull
    public final ImageView dot3;
    @NonNull
    public final ImageView dot4;
    @NonNull
    public final ImageView dot5;
    @NonNull
    public final LinearLayout layoutDots;
    @NonNull
    public final NowSwipeRefreshLayout layoutRefresh;
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final ViewPager vpGuide;
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form, using DataBindingUtil's default component in place
        // of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a view hierarchy or set it as content itself.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view, keyed by the activity_guide layout
        // id; the result is cast to ActivityGuideBinding.
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}
