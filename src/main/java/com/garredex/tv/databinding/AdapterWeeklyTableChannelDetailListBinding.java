/*
 * Gives typed access to the 13 id-tagged views of the adapter_weekly_table_channel_detail_list
 * layout. They are three ImageViews, four LinearLayouts and six TextViews. The root view itself
 * gets no public field. The static inflate methods build the tree from that layout, while bind
 * wraps an existing one. Calls without a component pass DataBindingUtil's default component down
 * to ViewDataBinding. The concrete subclass chosen for the layout id then fills these final fields
 * through the protected constructor, in the same order the fields are declared.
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

public abstract class AdapterWeeklyTableChannelDetailListBinding extends ViewDataBinding {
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
    /**
     * layoutMain is an id-tagged child, separate from the root view of the layout, which this
     * class does not expose.
     */
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final LinearLayout layoutTopMargin;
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
     * Thirteen views follow the three base arguments. Several share a type, such as four
     * LinearLayouts and six TextViews, so a change in argument order would still compile but would
     * bind the wrong views.
     */
    protected AdapterWeeklyTableChannelDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLive
        , ImageView ivAlarm
        , ImageView ivProgram
        , LinearLayout layoutBottomMargin
        , LinearLayout layoutEpisodeContents
        , LinearLayout layoutMain
        , LinearLayout layoutTopMargin
        , TextView txtClipFirstContents
        , TextView txtClipSecondContents
        , TextView txtContents
        , TextView txtProgramMore
        , TextView txtProgramTitle
        , TextView txtTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLive = iconLive;
        this.ivAlarm = ivAlarm;
        this.ivProgram = ivProgram;
        this.layoutBottomMargin = layoutBottomMargin;
        this.layoutEpisodeContents = layoutEpisodeContents;
        this.layoutMain = layoutMain;
        this.layoutTopMargin = layoutTopMargin;
        this.txtClipFirstContents = txtClipFirstContents;
        this.txtClipSecondContents = txtClipSecondContents;
        this.txtContents = txtContents;
        this.txtProgramMore = txtProgramMore;
        this.txtProgramTitle = txtProgramTitle;
        this.txtTime = txtTime;
    }

    @NonNull
    public static AdapterWeeklyTableChannelDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the row is added to the parent as well as being sized against
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWeeklyTableChannelDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class the library creates, so it must stay the id of
        // this class's own layout.
        return ViewDataBinding.<AdapterWeeklyTableChannelDetailListBinding>inflateInternal(inflater, R.layout.adapter_weekly_table_channel_detail_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterWeeklyTableChannelDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWeeklyTableChannelDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree, and the root's layout_
        // attributes are not applied against any parent.
        return ViewDataBinding.<AdapterWeeklyTableChannelDetailListBinding>inflateInternal(inflater, R.layout.adapter_weekly_table_channel_detail_list, null, false, component);
    }

    public static AdapterWeeklyTableChannelDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterWeeklyTableChannelDetailListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from adapter_weekly_table_channel_detail_list.
        return (AdapterWeeklyTableChannelDetailListBinding)bind(component, view, R.layout.adapter_weekly_table_channel_detail_list);
    }
}
