/*
 * Declares the binding type for the settings menu layout. It holds final references to the back
 * and close buttons, the title row, the menu RecyclerView, the title text and the divider view.
 * Callers get an instance in one of two ways: they inflate the layout through a static inflate
 * method, or they wrap a view that is already inflated with bind. Both paths resolve through the
 * data binding library to the concrete subclass for R.layout.fragment_setting_menu. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentSettingMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSettingBack;
    @NonNull
    public final TextView btnSettingClose;
    @NonNull
    public final LinearLayout llSettingTitle;
    @NonNull
    public final RecyclerView rvSettingMenu;
    @NonNull
    public final TextView tvSettingTitle;
    @NonNull
    public final View vSettingLine;

    /**
     * The subclass locates the views and passes them in, and each field is assigned once here;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected FragmentSettingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSettingBack
        , TextView btnSettingClose
        , LinearLayout llSettingTitle
        , RecyclerView rvSettingMenu
        , TextView tvSettingTitle
        , View vSettingLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSettingBack = btnSettingBack;
        this.btnSettingClose = btnSettingClose;
        this.llSettingTitle = llSettingTitle;
        this.rvSettingMenu = rvSettingMenu;
        this.tvSettingTitle = tvSettingTitle;
        this.vSettingLine = vSettingLine;
    }

    @NonNull
    public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true; if root is null, the layout
        // params on the layout's root element are not applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_setting_menu and returns the binding that the library creates
        // for it, typed to this class.
        return ViewDataBinding.<FragmentSettingMenuBinding>inflateInternal(inflater, R.layout.fragment_setting_menu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and the layout params on
        // its root element are ignored.
        return ViewDataBinding.<FragmentSettingMenuBinding>inflateInternal(inflater, R.layout.fragment_setting_menu, null, false, component);
    }

    public static FragmentSettingMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast relies on the
        // view coming from R.layout.fragment_setting_menu.
        return (FragmentSettingMenuBinding)bind(component, view, R.layout.fragment_setting_menu);
    }
}
