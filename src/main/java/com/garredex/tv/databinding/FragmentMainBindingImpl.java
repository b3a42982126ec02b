/*
 * Concrete binding for fragment_main. It finds the eleven views that have ids, plus the root, in
 * one pass over the view tree, and hands them to the parent constructor in a fixed order. It
 * tracks pending work in a dirty-flag word. The layout has no variables or observed fields, so a
 * rebind only clears that word. invalidateAll sets the word, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids use slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_left_menu1, 1);
        sViewsWithIds.put(R.id.btn_search1, 2);
        sViewsWithIds.put(R.id.btn_tab_clip4, 3);
        sViewsWithIds.put(R.id.btn_tab_live4, 4);
        sViewsWithIds.put(R.id.btn_tab_tv_clips4, 5);
        sViewsWithIds.put(R.id.btn_tab_vod4, 6);
        sViewsWithIds.put(R.id.layout_title1, 7);
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.tab_layout3, 9);
        sViewsWithIds.put(R.id.tab_layout4, 10);
        sViewsWithIds.put(R.id.vp_main, 11);
    }
    /**
     * Starts with every bit set, so hasPendingBindings would report work even before invalidateAll
     * runs. The constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the root at index 0 plus the 11 views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garredex.tv.leftmenu.LeftMenuView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garredex.tv.common.view.ScrollEnabledViewPager) bindings[11]
            );
        // Clears the tag on the root view before setRootTag stores this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
