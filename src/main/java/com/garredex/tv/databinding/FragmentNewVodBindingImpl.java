/*
 * Concrete binding for fragment_new_vod. One mapBindings pass over the tree fills a nine-slot
 * array: slot 0 becomes the private root LinearLayout, and slots 1 to 8 go to the parent
 * constructor. No variables or observed fields exist, so the dirty-flag word is the only state.
 * invalidateAll sets it and requests a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is nonzero, each under the instance lock.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class FragmentNewVodBindingImpl extends FragmentNewVodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_tab_center, 2);
        sViewsWithIds.put(R.id.btn_tab_left, 3);
        sViewsWithIds.put(R.id.btn_tab_right, 4);
        sViewsWithIds.put(R.id.line_bottom_center, 5);
        sViewsWithIds.put(R.id.line_bottom_left, 6);
        sViewsWithIds.put(R.id.line_bottom_right, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    /**
     * Root of the layout. The parent class has no field for it, so it is reachable only inside
     * this class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewVodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 and the eight views registered in sViewsWithIds at 1 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewVodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
