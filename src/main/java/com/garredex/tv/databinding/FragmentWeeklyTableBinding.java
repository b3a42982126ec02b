/*
 * Exposes the thirteen ID'd views of the fragment_weekly_table layout as typed public fields.
 * These include three RecyclerViews, four LinearLayouts, four ImageViews and two TextViews. Static
 * factories give a binding either by inflating the layout or by wrapping an already inflated view,
 * and each ends in a ViewDataBinding helper given R.layout.fragment_weekly_table. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views and passes them to the protected constructor in field order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentWeeklyTableBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnArrow;
    /**
     * btnClose is a TextView, not an ImageView like btnArrow, so code that treats it as an image
     * will not compile.
     */
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final ImageView iconCh;
    @NonNull
    public final ImageView iconOnair;
    @NonNull
    public final ImageView imgSelectedChannelTitle;
    @NonNull
    public final LinearLayout layoutChannelDetail;
    @NonNull
    public final LinearLayout layoutChannelList;
    @NonNull
    public final LinearLayout layoutChannelTitle;
    @NonNull
    public final LinearLayout layoutNolist;
    /**
     * listChannel, listChannelDetail and listDate are separate RecyclerViews; each needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView listChannel;
    @NonNull
    public final RecyclerView listChannelDetail;
    @NonNull
    public final RecyclerView listDate;
    @NonNull
    public final TextView txtSelectChannelTitle;

    /**
     * The views arrive in the same order as the fields; several share a type, so a swapped
     * argument would compile but bind the wrong view.
     */
    protected FragmentWeeklyTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnArrow
        , TextView btnClose
        , ImageView iconCh
        , ImageView iconOnair
        , ImageView imgSelectedChannelTitle
        , LinearLayout layoutChannelDetail
        , LinearLayout layoutChannelList
        , LinearLayout layoutChannelTitle
        , LinearLayout layoutNolist
        , RecyclerView listChannel
        , RecyclerView listChannelDetail
        , RecyclerView listDate
        , TextView txtSelectChannelTitle
    ) {
        // The component, root and local field count go to ViewDataBinding before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArrow = btnArrow;
        this.btnClose = btnClose;
        this.iconCh = iconCh;
        this.iconOnair = iconOnair;
        this.imgSelectedChannelTitle = imgSelectedChannelTitle;
        this.layoutChannelDetail = layoutChannelDetail;
        this.layoutChannelList = layoutChannelList;
        this.layoutChannelTitle = layoutChannelTitle;
        this.layoutNolist = layoutNolist;
        this.listChannel = listChannel;
        this.listChannelDetail = listChannelDetail;
        this.listDate = listDate;
        this.txtSelectChannelTitle = txtSelectChannelTitle;
    }

    @NonNull
    public static FragmentWeeklyTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWeeklyTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only lends layout parameters and the new views are
        // not added to it.
        return ViewDataBinding.<FragmentWeeklyTableBinding>inflateInternal(inflater, R.layout.fragment_weekly_table, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWeeklyTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWeeklyTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentWeeklyTableBinding>inflateInternal(inflater, R.layout.fragment_weekly_table, null, false, component);
    }

    public static FragmentWeeklyTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeeklyTableBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from fragment_weekly_table instead of inflating
        // again.
        return (FragmentWeeklyTableBinding)bind(component, view, R.layout.fragment_weekly_table);
    }
}
