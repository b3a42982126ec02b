/*
 * Exposes the views of a schedule list row: channel and on-air icons, a thumbnail, the root
 * container, a divider view and four text views for times, channel and title. Static factories
 * inflate this layout or attach to an inflated view. Overloads without a component use the default
 * component. They pass the layout id to ViewDataBinding, which produces the concrete subclass.
 * That subclass sets all nine fields once through the protected constructor.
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

public abstract class AdapterProgramHomeScheduleListBinding extends ViewDataBinding {
    /**
     * Both icon fields are ImageViews; callers set their drawables or visibility per row.
     */
    @NonNull
    public final ImageView iconCh;
    @NonNull
    public final ImageView iconOnair;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * Typed as a plain View, so only View methods are available on the divider without a cast.
     */
    @NonNull
    public final View lineTitleCenter;
    /**
     * The top and bottom time text views are separate, so a row can show a start time and an end
     * time.
     */
    @NonNull
    public final TextView txtBottomTime;
    @NonNull
    public final TextView txtChannelTitle;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTopTime;

    protected AdapterProgramHomeScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconCh
        , ImageView iconOnair
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , View lineTitleCenter
        , TextView txtBottomTime
        , TextView txtChannelTitle
        , TextView txtTitle
        , TextView txtTopTime
    ) {
        // The superclass stores the root and the observed-field count before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments mirror the parameter order, which the subclass must match slot by slot.
        this.iconCh = iconCh;
        this.iconOnair = iconOnair;
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.lineTitleCenter = lineTitleCenter;
        this.txtBottomTime = txtBottomTime;
        this.txtChannelTitle = txtChannelTitle;
        this.txtTitle = txtTitle;
        this.txtTopTime = txtTopTime;
    }

    @NonNull
    public static AdapterProgramHomeScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, possibly null, and uses the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramHomeScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated and which subclass ViewDataBinding returns.
        return ViewDataBinding.<AdapterProgramHomeScheduleListBinding>inflateInternal(inflater, R.layout.adapter_program_home_schedule_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterProgramHomeScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent; the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramHomeScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent and no attach, so parent layout parameters are not applied.
        return ViewDataBinding.<AdapterProgramHomeScheduleListBinding>inflateInternal(inflater, R.layout.adapter_program_home_schedule_list, null, false, component);
    }

    public static AdapterProgramHomeScheduleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProgramHomeScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be from this layout; the cast narrows the general binding.
        return (AdapterProgramHomeScheduleListBinding)bind(component, view, R.layout.adapter_program_home_schedule_list);
    }
}
