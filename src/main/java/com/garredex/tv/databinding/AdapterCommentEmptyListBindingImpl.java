/*
 * Builds the concrete binding for adapter_comment_empty_list, which nests the
 * adapter_detail_comment_header binding. mapBindings fills a six-slot array holding the views and,
 * in slot 3, the header binding it creates for the include. The constructor then registers that
 * header as a contained binding. Each lifecycle step forwards to the header: invalidateAll
 * invalidates it, hasPendingBindings also asks it, setLifecycleOwner passes the owner on, and
 * executeBindings clears this binding's flags before running the header's bindings.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterCommentEmptyListBindingImpl extends AdapterCommentEmptyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has six entries to match the slot count. setIncludes(0, ...) places
        // the header inside the root view at slot 0 and assigns the header slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"adapter_detail_comment_header"},
            new int[] {3},
            new int[] {R.layout.adapter_detail_comment_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_comment, 1);
        sViewsWithIds.put(R.id.btn_refresh, 2);
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.layout_empty_margin, 5);
    }
    /**
     * The root LinearLayout has no public field in the parent class, so it is kept here from slot
     * 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterCommentEmptyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCommentEmptyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.garredex.tv.databinding.AdapterDetailCommentHeaderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.clCommentHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation mark, kept apart from bit 0x1, which
                // onFieldChange sets for local field 0.
                mDirtyFlags = 0x2L;
        }
        clCommentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clCommentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clCommentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only tracked field, matching the count of 1 passed to the
            // parent constructor. Any other id returns false and leaves the flags unchanged.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(clCommentHeader);
    }
}
