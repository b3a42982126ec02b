/*
 * Binds the schedule date list item by collecting its root and seven id-bearing views into an
 * eight-slot array with a single tree walk. The subclass passes slots 1 to 7 to the parent in
 * field order and keeps slot 0, the root, privately. It then marks the binding dirty. With no
 * variables or observed fields, each binding pass only clears the dirty flags, under the lock
 * shared with invalidateAll and hasPendingBindings.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterProgramHomeScheduleDateListBindingImpl extends AdapterProgramHomeScheduleDateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the parent constructor's argument order; a renumbered slot would
        // cast the wrong view below.
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.layout_item_left_margin, 2);
        sViewsWithIds.put(R.id.layout_item_right_margin, 3);
        sViewsWithIds.put(R.id.layout_scroll_left_margin, 4);
        sViewsWithIds.put(R.id.layout_scroll_right_margin, 5);
        sViewsWithIds.put(R.id.txt_date_day, 6);
        sViewsWithIds.put(R.id.txt_date_week, 7);
    }
    /**
     * The root is held only here, as the layout exposes it through no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set so the binding reads as pending before its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterProgramHomeScheduleDateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterProgramHomeScheduleDateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root that mapBindings located by its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears that tag, then setRootTag records this binding on the root so bind on the same
        // view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty; requestRebind schedules the pass that
                // clears it.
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
        // No variables exist, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }
}
