/*
 * Gives code typed access to the two views of the genre tab layout and to static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument looks up the default binding component and forwards to its overload. That
 * overload hands the layout resource id to ViewDataBinding, which builds the concrete subclass.
 * The subclass then supplies the view references through the protected constructor, so the public
 * fields are set once and never change.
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

import com.garredex.tv.R;

public abstract class AdapterProgramGenreTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtTabName;

    protected AdapterProgramGenreTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot
        , TextView txtTabName
    ) {
        // The superclass keeps the root view and the count of observed fields; the subclass
        // decides that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.txtTabName = txtTabName;
    }

    @NonNull
    public static AdapterProgramGenreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was installed; the four-argument overload
        // accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramGenreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id here must match the layout this class was built for, or the
        // resulting cast fails.
        return ViewDataBinding.<AdapterProgramGenreTabBinding>inflateInternal(inflater, R.layout.adapter_program_genre_tab, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterProgramGenreTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, so the caller attaches the returned
        // root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterProgramGenreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, and any layout
        // parameters a parent would supply are not applied.
        return ViewDataBinding.<AdapterProgramGenreTabBinding>inflateInternal(inflater, R.layout.adapter_program_genre_tab, null, false, component);
    }

    public static AdapterProgramGenreTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterProgramGenreTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout; the cast narrows the general binding
        // returned by ViewDataBinding.
        return (AdapterProgramGenreTabBinding)bind(component, view, R.layout.adapter_program_genre_tab);
    }
}
