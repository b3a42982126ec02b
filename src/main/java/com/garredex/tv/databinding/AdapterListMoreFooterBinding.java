/*
 * Binding type for the adapter_list_more_footer layout. It gives typed access to a TextView named
 * btnMore and a ProgressBar named pbMore, plus static factories that inflate the layout or wrap an
 * inflated view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which give R.layout.adapter_list_more_footer to ViewDataBinding.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterListMoreFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final ProgressBar pbMore;

    /**
     * Both references are assigned once here from the views the subclass found. They are final, so
     * they cannot be repointed later.
     */
    protected AdapterListMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnMore
        , ProgressBar pbMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.pbMore = pbMore;
    }

    @NonNull
    public static AdapterListMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the footer to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterListMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterListMoreFooterBinding>inflateInternal(inflater, R.layout.adapter_list_more_footer, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterListMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterListMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add getRoot() to a parent.
        return ViewDataBinding.<AdapterListMoreFooterBinding>inflateInternal(inflater, R.layout.adapter_list_more_footer, null, false, component);
    }

    public static AdapterListMoreFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterListMoreFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of adapter_list_more_footer.
        return (AdapterListMoreFooterBinding)bind(component, view, R.layout.adapter_list_more_footer);
    }
}
