/*
 * Gives typed access to the five views of the news VOD list row, and builds that binding either by
 * inflating the row layout or by attaching to a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload calls into ViewDataBinding with the fixed
 * layout id.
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

public abstract class AdapterCommonNewsVodListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgVodThumb;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final TextView txtProgramTitle;
    @NonNull
    public final TextView txtVodTime;
    @NonNull
    public final TextView txtVodTitle;

    /**
     * Subclasses pass in the views they located; the constructor only stores them, so each final
     * field is set once.
     */
    protected AdapterCommonNewsVodListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgVodThumb
        , LinearLayout layoutMain
        , TextView txtProgramTitle
        , TextView txtVodTime
        , TextView txtVodTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVodThumb = imgVodThumb;
        this.layoutMain = layoutMain;
        this.txtProgramTitle = txtProgramTitle;
        this.txtVodTime = txtVodTime;
        this.txtVodTitle = txtVodTitle;
    }

    @NonNull
    public static AdapterCommonNewsVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommonNewsVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<AdapterCommonNewsVodListBinding>inflateInternal(inflater, R.layout.adapter_common_news_vod_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCommonNewsVodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCommonNewsVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<AdapterCommonNewsVodListBinding>inflateInternal(inflater, R.layout.adapter_common_news_vod_list, null, false, component);
    }

    public static AdapterCommonNewsVodListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCommonNewsVodListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must have been inflated from the news VOD row layout; the
        // result is cast to this type.
        return (AdapterCommonNewsVodListBinding)bind(component, view, R.layout.adapter_common_news_vod_list);
    }
}
