/*
 * Declares the same three view fields as FragmentCommonNewsBinding, but its factories inflate and
 * bind R.layout.fragment_common_vod. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding's bind, each
 * result cast to this class. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking ones.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class FragmentCommonVodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnScrollToTop;

    @NonNull
    public final com.garredex.tv.common.view.NowSwipeRefreshLayout layoutRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCommondVod;

    /**
     * Parameter order is the order in which the concrete subclass must pass its casted views; each
     * view is stored once in a final field.
     */
    protected FragmentCommonVodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnScrollToTop
        , com.garredex.tv.common.view.NowSwipeRefreshLayout layoutRefresh
        , androidx.recyclerview.widget.RecyclerView listCommondVod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollToTop = btnScrollToTop;
        this.layoutRefresh = layoutRefresh;
        this.listCommondVod = listCommondVod;
    }

    /**
     * attachToRoot true adds the inflated view to root immediately; false uses root only for
     * layout parameters.
     */
    @NonNull
    public static FragmentCommonVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCommonVodBinding>inflateInternal(inflater, R.layout.fragment_common_vod, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommonVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCommonVodBinding>inflateInternal(inflater, R.layout.fragment_common_vod, null, false, component);
    }

    public static FragmentCommonVodBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommonVodBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to fragment_common_vod for this cast to hold.
        return (FragmentCommonVodBinding)bind(component, view, R.layout.fragment_common_vod);
    }
}
