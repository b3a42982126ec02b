/*
 * Finds the twelve views of the video settings layout in an inflated tree and hands them to
 * FragmentVideoSettingBinding. The views are gathered into an array indexed by the id-to-slot
 * table, cast to their types and passed to the parent constructor. The root is tagged and the
 * binding is marked dirty. No variables or observable fields exist, so the dirty flags are the
 * only state, and executeBindings only clears them.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garredex.tv.R;

public class FragmentVideoSettingBindingImpl extends FragmentVideoSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each view id. Index 0 is left for the root RelativeLayout, which has no
     * entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_dim, 1);
        sViewsWithIds.put(R.id.layout_contents, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.setting_line, 4);
        sViewsWithIds.put(R.id.layout_close, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.share_contents, 7);
        sViewsWithIds.put(R.id.share_btn_close, 8);
        sViewsWithIds.put(R.id.btn_facebook, 9);
        sViewsWithIds.put(R.id.btn_twitter, 10);
        sViewsWithIds.put(R.id.btn_kakao, 11);
    }
    /**
     * Set to all bits until invalidateAll in the constructor reduces it to 0x1. It is read and
     * written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven id-mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVideoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list. So bindings[6] (btn_close)
        // comes first, bindings[9] second, bindings[11] third and bindings[10] fourth, although
        // R.id.btn_twitter was given slot 10 before R.id.btn_kakao got 11.
        super((Object) bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the root's tag after the views have been mapped, leaving the tag free for other
        // use.
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once. Several invalidations before
        // the next pass cost only one rebind.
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
            // No expressions exist to evaluate, so resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
