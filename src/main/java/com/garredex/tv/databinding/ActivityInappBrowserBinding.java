/*
 * Gives typed access to the views of the activity_inapp_browser layout: a WebView, a TableLayout
 * toolbar, a shadow LinearLayout, five ImageViews and the NowSwipeRefreshLayout named
 * layoutLoading. The static factories either inflate that layout or bind an existing view to it,
 * both routed through ViewDataBinding. ViewDataBinding returns the concrete subclass that fills
 * the fields through the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class ActivityInappBrowserBinding extends ViewDataBinding {
    /**
     * Takes the nine views in a fixed order supplied by the subclass after casting. Swapping two
     * same-typed arguments such as browserNext and browserPrev would still compile but wire the
     * wrong views.
     */
    protected ActivityInappBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView browserClose
        , ImageView browserLogo
        , ImageView browserNext
        , ImageView browserPrev
        , ImageView browserReload
        , TableLayout browserToolbar
        , LinearLayout browserToolbarShadow
        , WebView browserWebview
        , NowSwipeRefreshLayout layoutLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browserClose = browserClose;
        this.browserLogo = browserLogo;
        this.browserNext = browserNext;
        this.browserPrev = browserPrev;
        this.browserReload = browserReload;
        this.browserToolbar = browserToolbar;
        this.browserToolbarShadow = browserToolbarShadow;
        this.browserWebview = browserWebview;
        this.layoutLoading = layoutLoading;
    }
    @NonNull
    public final ImageView browserClose;
    @NonNull
    public final ImageView browserLogo;
    @NonNull
    public final ImageView browserNext;
    @NonNull
    public final ImageView browserPrev;
    @NonNull
    public final ImageView browserReload;
    @NonNull
    public final TableLayout browserToolbar;
    @NonNull
    public final LinearLayout browserToolbarShadow;
    /**
     * Final like every field here, so it is assigned exactly once in the constructor and cannot be
     * swapped later.
     */
    @NonNull
    public final WebView browserWebview;
    @NonNull
    public final NowSwipeRefreshLayout layoutLoading;
    @NonNull
    public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Picks up the default component from DataBindingUtil and passes all arguments on to the
        // component-taking overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned root
        // view is not yet added to it.
        return ViewDataBinding.<ActivityInappBrowserBinding>inflateInternal(inflater, R.layout.activity_inapp_browser, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInappBrowserBinding>inflateInternal(inflater, R.layout.activity_inapp_browser, null, false, component);
    }

    public static ActivityInappBrowserBinding bind(@NonNull View view) {
        // Binds a view that was inflated from activity_inapp_browser elsewhere; the result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInappBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInappBrowserBinding)bind(component, view, R.layout.activity_inapp_browser);
    }
}
