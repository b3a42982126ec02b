/*
 * Concrete binding for view_vod_theme_replay. A static table gives each view with an id a slot,
 * mapBindings walks the inflated tree into a ten-entry array, and the private constructor casts
 * those slots into the parent's fields. The layout has no variables and no observable fields, so
 * the rebind cycle only toggles mDirtyFlags: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public class ViewVodThemeReplayBindingImpl extends ViewVodThemeReplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 1);
        sViewsWithIds.put(R.id.rv_theme_type1, 2);
        sViewsWithIds.put(R.id.margin_line_type1, 3);
        sViewsWithIds.put(R.id.rv_theme_type2, 4);
        sViewsWithIds.put(R.id.rv_theme_type3, 5);
        sViewsWithIds.put(R.id.btn_more, 6);
        sViewsWithIds.put(R.id.margin_view, 7);
        sViewsWithIds.put(R.id.margin_line, 8);
        sViewsWithIds.put(R.id.margin_bar, 9);
    }

    public ViewVodThemeReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed in must stay one above the largest slot in sViewsWithIds, or the higher
        // slots would have no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewVodThemeReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (FrameLayout) bindings[0]
            , (View) bindings[9]
            , (View) bindings[8]
            , (View) bindings[3]
            , (View) bindings[7]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        // Clears the root's view tag once mapping is done; setRootTag then stores this binding on
        // the root under the library's own key.
        this.layoutVodthemereplay.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by the time super() returns, so this
        // narrows the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout tracks nothing else.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id, because this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate it only clears the flag, so hasPendingBindings reports false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
