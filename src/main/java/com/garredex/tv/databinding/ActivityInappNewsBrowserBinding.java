/*
 * Typed view holder for the activity_inapp_news_browser layout, with fourteen views. It has the
 * WebView, toolbar, shadow, layoutLoading and the five ImageViews also found in the in-app browser
 * binding. It adds a black-screen LinearLayout, a popup LinearLayout, two popup TextViews and the
 * browserAddfunction TextView. Static inflate and bind factories resolve the layout through
 * ViewDataBinding and return the subclass that fills the final fields.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class ActivityInappNewsBrowserBinding extends ViewDataBinding {
    /**
     * Parameters arrive in alphabetical order of field name, not in layout order, and each is
     * stored into the field of the same name. The subclass must pass its slots in this same order.
     */
    protected ActivityInappNewsBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView browserAddfunction
        , LinearLayout browserBlackScreen
        , ImageView browserClose
        , ImageView browserLogo
        , ImageView browserNext
        , LinearLayout browserPopup
        , TextView browserPopupCopy
        , TextView browserPopupOpen
        , ImageView browserPrev
        , ImageView browserReload
        , TableLayout browserToolbar
        , LinearLayout browserToolbarShadow
        , WebView browserWebview
        , NowSwipeRefreshLayout layoutLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browserAddfunction = browserAddfunction;
        this.browserBlackScreen = browserBlackScreen;
        this.browserClose = browserClose;
        this.browserLogo = browserLogo;
        this.browserNext = browserNext;
        this.browserPopup = browserPopup;
        this.browserPopupCopy = browserPopupCopy;
        this.browserPopupOpen = browserPopupOpen;
        this.browserPrev = browserPrev;
        this.browserReload = browserReload;
        this.browserToolbar = browserToolbar;
        this.browserToolbarShadow = browserToolbarShadow;
        this.browserWebview = browserWebview;
        this.layoutLoading = layoutLoading;
    }
    @NonNull
    public final TextView browserAddfunction;
    @NonNull
    public final LinearLayout browserBlackScreen;
    @NonNull
    public final ImageView browserClose;
    @NonNull
    public final ImageView browserLogo;
    @NonNull
    public final ImageView browserNext;
    @NonNull
    public final LinearLayout browserPopup;
    @NonNull
    public final TextView browserPopupCopy;
    @NonNull
    public final TextView browserPopupOpen;
    @NonNull
    public final ImageView browserPrev;
    @NonNull
    public final ImageView browserReload;
    @NonNull
    public final TableLayout browserToolbar;
    @NonNull
    public final LinearLayout browserToolbarShadow;
    @NonNull
    public final WebView browserWebview;
    @NonNull
    public final NowSwipeRefreshLayout layoutLoading;
    @NonNull
    public static ActivityInappNewsBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInappNewsBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Passes the layout resource id so ViewDataBinding can create the matching concrete
        // binding for the inflated tree.
        return ViewDataBinding.<ActivityInappNewsBrowserBinding>inflateInternal(inflater, R.layout.activity_inapp_news_browser, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInappNewsBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like inflate(inflater, null, false): the result has no parent and is unattached,
        // so the caller places binding.getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInappNewsBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInappNewsBrowserBinding>inflateInternal(inflater, R.layout.activity_inapp_news_browser, null, false, component);
    }

    public static ActivityInappNewsBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInappNewsBrowserBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses an existing view tree of this layout; the lookup is keyed by
        // R.layout.activity_inapp_news_browser and the result is cast to this type.
        return (ActivityInappNewsBrowserBinding)bind(component, view, R.layout.activity_inapp_news_browser);
    }
}
