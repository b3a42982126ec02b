/*
 * Abstract binding for one row of the app push list. It exposes a thumbnail image, two
 * LinearLayouts and three text views as final, non-null fields. The constructor stores each view
 * in the order it receives them. The inflate and bind overloads use either the default component
 * from DataBindingUtil or one from the caller, and all of them reach inflateInternal or bind with
 * the push list row layout id.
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

public abstract class AdapterAppPushListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutFrame;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    /**
     * Arguments are positional. The two LinearLayouts share a type, as do the three TextViews, so
     * a swap within either group would still compile but bind the wrong views.
     */
    protected AdapterAppPushListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgThumb
        , LinearLayout layoutFrame
        , LinearLayout layoutRoot
        , TextView txtDate
        , TextView txtMessage
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutFrame = layoutFrame;
        this.layoutRoot = layoutRoot;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AdapterAppPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the row layout parameters from that
        // parent without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAppPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The row layout id is fixed here, so every overload inflates the same row layout.
        return ViewDataBinding.<AdapterAppPushListBinding>inflateInternal(inflater, R.layout.adapter_app_push_list, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAppPushListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAppPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return ViewDataBinding.<AdapterAppPushListBinding>inflateInternal(inflater, R.layout.adapter_app_push_list, null, false, component);
    }

    public static AdapterAppPushListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAppPushListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is bound by the row's layout id, and the result is cast to this type.
        return (AdapterAppPushListBinding)bind(component, view, R.layout.adapter_app_push_list);
    }
}
