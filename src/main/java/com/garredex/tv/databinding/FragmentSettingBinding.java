/*
 * Exposes eleven views of the settings fragment layout as final public fields assigned once in the
 * constructor: four ImageViews, five TextViews and two LinearLayouts. Static factories either
 * inflate R.layout.fragment_setting and map its views, or map a view already inflated from that
 * layout. Each overload without a component takes DataBindingUtil's default component and forwards
 * to the deprecated overload that calls into ViewDataBinding.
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

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnCacheDelete;
    @NonNull
    public final LinearLayout btnEtiqquetteEnd;
    @NonNull
    public final LinearLayout btnEtiqquetteStart;
    @NonNull
    public final ImageView checkNotification;
    @NonNull
    public final ImageView checkNotificationSetting3gLteUse;
    @NonNull
    public final ImageView checkNotificationSettingEtiquetteTime;
    @NonNull
    public final TextView txtNotificationSettingEtiquetteTimeEnd;
    @NonNull
    public final TextView txtNotificationSettingEtiquetteTimeEndTitle;
    @NonNull
    public final TextView txtNotificationSettingEtiquetteTimeStart;
    @NonNull
    public final TextView txtNotificationSettingEtiquetteTimeStartTitle;

    /**
     * Parameters arrive already cast and must follow the field order. Several share a type (four
     * ImageViews, five TextViews, two LinearLayouts), so a swap would compile but wire, for
     * example, the start time text to the end time field.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , TextView btnCacheDelete
        , LinearLayout btnEtiqquetteEnd
        , LinearLayout btnEtiqquetteStart
        , ImageView checkNotification
        , ImageView checkNotificationSetting3gLteUse
        , ImageView checkNotificationSettingEtiquetteTime
        , TextView txtNotificationSettingEtiquetteTimeEnd
        , TextView txtNotificationSettingEtiquetteTimeEndTitle
        , TextView txtNotificationSettingEtiquetteTimeStart
        , TextView txtNotificationSettingEtiquetteTimeStartTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCacheDelete = btnCacheDelete;
        this.btnEtiqquetteEnd = btnEtiqquetteEnd;
        this.btnEtiqquetteStart = btnEtiqquetteStart;
        this.checkNotification = checkNotification;
        this.checkNotificationSetting3gLteUse = checkNotificationSetting3gLteUse;
        this.checkNotificationSettingEtiquetteTime = checkNotificationSettingEtiquetteTime;
        this.txtNotificationSettingEtiquetteTimeEnd = txtNotificationSettingEtiquetteTimeEnd;
        this.txtNotificationSettingEtiquetteTimeEndTitle = txtNotificationSettingEtiquetteTimeEndTitle;
        this.txtNotificationSettingEtiquetteTimeStart = txtNotificationSettingEtiquetteTimeStart;
        this.txtNotificationSettingEtiquetteTimeStartTitle = txtNotificationSettingEtiquetteTimeStartTitle;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component at call time, so a component set later through
        // DataBindingUtil.setDefaultComponent applies to later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_setting and maps it. attachToRoot true adds the view
        // to root; false uses root only for layout params.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the returned root view is detached and lacks parent layout params until the
        // caller adds it.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        // Maps an existing view tree without inflating anything, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of a fragment_setting layout.
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
