/*
 * Binds a layout rooted in a LinearLayout with five views that have ids. The id table gives each
 * view a slot in the array from mapBindings. The private constructor casts slots 1 to 5 into the
 * superclass's parameters and keeps slot 0 as the root. The dirty flag marks one pending pass that
 * only clears the flag, since the layout has no variables.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class ViewPlayerPlaylistBindingImpl extends ViewPlayerPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the superclass's parameter order: two ImageViews, a LinearLayout, a
        // RecyclerView and a TextView. Renumbering requires changing the casts to match.
        sViewsWithIds.put(R.id.btn_playlist_close, 1);
        sViewsWithIds.put(R.id.iv_playlist_continue, 2);
        sViewsWithIds.put(R.id.ll_playlist_continue, 3);
        sViewsWithIds.put(R.id.rv_playlist, 4);
        sViewsWithIds.put(R.id.tv_playlist_title, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, and any non-zero value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPlayerPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 6: the root slot plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlayerPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so a new binding reports pending work.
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
            // Every id yields true, and no value is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in the pass is resetting the flags.
            mDirtyFlags = 0;
        }
    }
}
