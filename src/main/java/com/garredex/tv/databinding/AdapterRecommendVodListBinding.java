/*
 * Declares the binding for the recommended VOD list item: final references to a thumbnail, a
 * LinearLayout, a bottom line and three texts, plus static factories. The overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component. Those
 * overloads inflate or bind the adapter_recommend_vod_list layout and return it as this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterRecommendVodListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgVodThumb;
    @NonNull
    public final android.widget.LinearLayout layoutMain;
    /**
     * Held as a plain View rather than a subclass.
     */
    @NonNull
    public final View lineBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtProgramTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtVodTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtVodTitle;

    /**
     * The parameter order here must match what a subclass passes. Three parameters share the text
     * view type, so a swap would compile but misassign them.
     */
    protected AdapterRecommendVodListBinding( Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.ImageView imgVodThumb
         , android.widget.LinearLayout layoutMain
         , View lineBottom
         , androidx.appcompat.widget.AppCompatTextView txtProgramTitle
         , androidx.appcompat.widget.AppCompatTextView txtVodTime
         , androidx.appcompat.widget.AppCompatTextView txtVodTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVodThumb = imgVodThumb;
        this.layoutMain = layoutMain;
        this.lineBottom = lineBottom;
        this.txtProgramTitle = txtProgramTitle;
        this.txtVodTime = txtVodTime;
        this.txtVodTitle = txtVodTitle;
    }

    @NonNull
    public static AdapterRecommendVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterRecommendVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_recommend_vod_list. root supplies layout parameters, and the item is
        // added to root only when attachToRoot is true.
        return ViewDataBinding.<AdapterRecommendVodListBinding>inflateInternal(inflater, R.layout.adapter_recommend_vod_list, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterRecommendVodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterRecommendVodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<AdapterRecommendVodListBinding>inflateInternal(inflater, R.layout.adapter_recommend_vod_list, null, false, component);
    }
    @NonNull
    public static AdapterRecommendVodListBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterRecommendVodListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding found for view is of another type.
        return (AdapterRecommendVodListBinding)bind(component, view, R.layout.adapter_recommend_vod_list);
    }
}
