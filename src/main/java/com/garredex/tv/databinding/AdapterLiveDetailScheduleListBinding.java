/*
 * Declares view handles for a schedule list row, plus static factories: three image views, three
 * LinearLayouts and six TextViews. The inflate overloads route to inflateInternal with the
 * schedule row layout, either under a parent the caller gives or detached with a null parent. The
 * bind overloads wrap a view already inflated from that layout. The shorter forms supply the
 * default binding component, and the overloads that take an explicit component are marked
 * deprecated.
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

public abstract class AdapterLiveDetailScheduleListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLive;
    @NonNull
    public final ImageView ivAlarm;
    @NonNull
    public final ImageView ivProgram;
    @NonNull
    public final LinearLayout layoutBottomMargin;
    @NonNull
    public final LinearLayout layoutEpisodeContents;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final TextView txtClipFirstContents;
    @NonNull
    public final TextView txtClipSecondContents;
    @NonNull
    public final TextView txtContents;
    @NonNull
    public final TextView txtProgramMore;
    @NonNull
    public final TextView txtProgramTitle;
    @NonNull
    public final TextView txtTime;

    /**
     * A subclass must pass the twelve views in exactly this parameter order, which is alphabetical
     * by field name. Swapping two views of the same type still compiles but wires the wrong view.
     */
    protected AdapterLiveDetailScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLive
        , ImageView ivAlarm
        , ImageView ivProgram
        , LinearLayout layoutBottomMargin
        , LinearLayout layoutEpisodeContents
        , LinearLayout layoutMain
        , TextView txtClipFirstContents
        , TextView txtClipSecondContents
        , TextView txtContents
        , TextView txtProgramMore
        , TextView txtProgramTitle
        , TextView txtTime
    ) {
        // _localFieldCount sets how many observable fields the base class watches; the schedule
        // Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLive = iconLive;
        this.ivAlarm = ivAlarm;
        this.ivProgram = ivProgram;
        this.layoutBottomMargin = layoutBottomMargin;
        this.layoutEpisodeContents = layoutEpisodeContents;
        this.layoutMain = layoutMain;
        this.txtClipFirstContents = txtClipFirstContents;
        this.txtClipSecondContents = txtClipSecondContents;
        this.txtContents = txtContents;
        this.txtProgramMore = txtProgramMore;
        this.txtProgramTitle = txtProgramTitle;
        this.txtTime = txtTime;
    }

    @NonNull
    public static AdapterLiveDetailScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveDetailScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveDetailScheduleListBinding>inflateInternal(inflater, R.layout.adapter_live_detail_schedule_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterLiveDetailScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterLiveDetailScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterLiveDetailScheduleListBinding>inflateInternal(inflater, R.layout.adapter_live_detail_schedule_list, null, false, component);
    }

    public static AdapterLiveDetailScheduleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterLiveDetailScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterLiveDetailScheduleListBinding)bind(component, view, R.layout.adapter_live_detail_schedule_list);
    }
}
