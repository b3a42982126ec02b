/*
 * Binds the player channel-list row by finding its eleven views once and exposing ten of them. It
 * has no variables, so a binding pass only clears the dirty mask and never changes a view;
 * setVariable accepts nothing.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterPlayerChannelListBindingImpl extends AdapterPlayerChannelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All ten exposed views are found by id into slots 1 to 10; slot 0 is the outer view,
        // which the layout marks itself.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.img_thumb, 2);
        sViewsWithIds.put(R.id.layout_icon, 3);
        sViewsWithIds.put(R.id.icon_onair, 4);
        sViewsWithIds.put(R.id.icon_channel, 5);
        sViewsWithIds.put(R.id.txt_channel_title, 6);
        sViewsWithIds.put(R.id.img_channel_title, 7);
        sViewsWithIds.put(R.id.txt_program_title, 8);
        sViewsWithIds.put(R.id.txt_program_time, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    /**
     * Outer LinearLayout from slot 0, kept privately and not exposed like layoutRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterPlayerChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterPlayerChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of the outer view, so its tag slot is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns the same
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With nothing to bind, one bit is enough to report a pending pass.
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
        // No variables exist here, so the value is ignored and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
