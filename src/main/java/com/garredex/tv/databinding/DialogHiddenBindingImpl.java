/*
 * Binds the views of a dialog layout that has a radio group and two buttons. A static table maps
 * seven view IDs to slots in the array that mapBindings fills. The private constructor casts those
 * slots into the typed fields of DialogHiddenBinding and keeps the root LinearLayout from slot 0.
 * A single dirty bit records whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, and executeBindings has no view updates to apply, so it only clears the bit.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class DialogHiddenBindingImpl extends DialogHiddenBinding {

    /**
     * Assigned null in the static block, so no included layout gets a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view ID its slot. Slots 1 to 7 must follow the parameter order of the
        // superclass constructor, or the wrong view would reach a field and the cast would fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_hidden_cancel, 1);
        sViewsWithIds.put(R.id.btn_hidden_confirm, 2);
        sViewsWithIds.put(R.id.rb_hidden_beta, 3);
        sViewsWithIds.put(R.id.rb_hidden_dev, 4);
        sViewsWithIds.put(R.id.rb_hidden_live, 5);
        sViewsWithIds.put(R.id.rb_hidden_stg, 6);
        sViewsWithIds.put(R.id.rg_hidden, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogHiddenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root plus the seven views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogHiddenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view. setRootTag then links the
        // root to this binding so that bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to one bit whatever the earlier value, so pending stays true until the next
                // executeBindings.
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
        // Stores nothing, ignores both arguments and returns true for any id.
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
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
