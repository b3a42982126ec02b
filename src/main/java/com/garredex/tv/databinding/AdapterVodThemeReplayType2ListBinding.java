/*
 * Gives typed access to the views of the adapter_vod_theme_replay_type2_list layout: a thumbnail
 * ImageView, the root LinearLayout and three TextViews. List code can then reach them directly
 * instead of searching the tree. The static inflate methods build the view tree from that layout,
 * and bind wraps a tree that was already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component and then call the overload that does the work.
 * ViewDataBinding picks the concrete subclass for the layout id, and that subclass fills these
 * final fields through the protected constructor.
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

public abstract class AdapterVodThemeReplayType2ListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtPlayTime;
    @NonNull
    public final TextView txtProgram;
    @NonNull
    public final TextView txtTitle;

    /**
     * The view arguments arrive in the same order as the fields below. A subclass must pass them
     * in this order, or the wrong view would land in each field.
     */
    protected AdapterVodThemeReplayType2ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutRoot
        , TextView txtPlayTime
        , TextView txtProgram
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.txtPlayTime = txtPlayTime;
        this.txtProgram = txtProgram;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterVodThemeReplayType2ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The row is inflated against the given parent. When attachToRoot is true, the new tree is
        // also added to that parent, which a list row holder would normally not want.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVodThemeReplayType2ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to one XML file. Passing another id would return a
        // binding of another type and fail the implied generic cast.
        return ViewDataBinding.<AdapterVodThemeReplayType2ListBinding>inflateInternal(inflater, R.layout.adapter_vod_theme_replay_type2_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVodThemeReplayType2ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterVodThemeReplayType2ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached tree. LayoutInflater then has
        // no parent to size the root's layout_ attributes against.
        return ViewDataBinding.<AdapterVodThemeReplayType2ListBinding>inflateInternal(inflater, R.layout.adapter_vod_theme_replay_type2_list, null, false, component);
    }

    public static AdapterVodThemeReplayType2ListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterVodThemeReplayType2ListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from
        // adapter_vod_theme_replay_type2_list. Only then does the library return this type for
        // that id.
        return (AdapterVodThemeReplayType2ListBinding)bind(component, view, R.layout.adapter_vod_theme_replay_type2_list);
    }
}
