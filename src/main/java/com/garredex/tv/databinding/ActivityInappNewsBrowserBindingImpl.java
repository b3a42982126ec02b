/*
 * Concrete binding for activity_inapp_news_browser. At construction, mapBindings fills a
 * fourteen-slot array from the view tree, and the constructor casts each slot into the parent's
 * fields in its alphabetical parameter order. Without variables or observed fields, binding work
 * reduces to raising and clearing one dirty bit.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class ActivityInappNewsBrowserBindingImpl extends ActivityInappNewsBrowserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each of the thirteen ids to a slot index. For example, R.id.browser_addfunction is
        // slot 12, and bindings[12] is cast to TextView as the first constructor argument,
        // browserAddfunction. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.browser_webview, 1);
        sViewsWithIds.put(R.id.browser_black_screen, 2);
        sViewsWithIds.put(R.id.browser_popup, 3);
        sViewsWithIds.put(R.id.browser_popup_copy, 4);
        sViewsWithIds.put(R.id.browser_popup_open, 5);
        sViewsWithIds.put(R.id.browser_toolbar_shadow, 6);
        sViewsWithIds.put(R.id.browser_toolbar, 7);
        sViewsWithIds.put(R.id.browser_logo, 8);
        sViewsWithIds.put(R.id.browser_prev, 9);
        sViewsWithIds.put(R.id.browser_next, 10);
        sViewsWithIds.put(R.id.browser_reload, 11);
        sViewsWithIds.put(R.id.browser_addfunction, 12);
        sViewsWithIds.put(R.id.browser_close, 13);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityInappNewsBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the thirteen listed ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInappNewsBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes zero observable local fields. The casts follow the parent's parameter order, not
        // slot order, so slot 13 comes third as browserClose.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.webkit.WebView) bindings[1]
            , (com.garredex.tv.common.view.NowSwipeRefreshLayout) bindings[0]
            );
        // The slot-0 view becomes layoutLoading. Its tag is cleared, root is tied to this binding,
        // and a first rebind is scheduled.
        this.layoutLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports success for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
