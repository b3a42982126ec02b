/*
 * Concrete binding for the comment-report dialog. The constructor maps the inflated tree once into
 * a 15-slot array. Slots 1 to 14 go to the parent's fields, and the root is kept privately in slot
 * 0. No variables or observable fields exist, so the dirty-flag cycle runs once: invalidateAll in
 * the constructor requests a rebind, and executeBindings only clears the flag. State such as the
 * checked radio button or typed text is left entirely to the widgets.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class DialogCommentReportBindingImpl extends DialogCommentReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 14 in the parent's field order, and the root takes slot 0, hence the
        // count of 15 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_comment_report_cancel, 1);
        sViewsWithIds.put(R.id.btn_comment_report_confirm, 2);
        sViewsWithIds.put(R.id.cv_btn_area, 3);
        sViewsWithIds.put(R.id.cv_reason_area, 4);
        sViewsWithIds.put(R.id.et_comment_report_reason, 5);
        sViewsWithIds.put(R.id.ll_btn_area, 6);
        sViewsWithIds.put(R.id.ll_comment_report_close, 7);
        sViewsWithIds.put(R.id.ll_reason_area, 8);
        sViewsWithIds.put(R.id.rb_block_user, 9);
        sViewsWithIds.put(R.id.rb_report_comment, 10);
        sViewsWithIds.put(R.id.rb_report_user, 11);
        sViewsWithIds.put(R.id.rg_report_type_comment, 12);
        sViewsWithIds.put(R.id.rg_report_type_user, 13);
        sViewsWithIds.put(R.id.rv_comment_reason, 14);
    }
    /**
     * The root LinearLayout from slot 0 is kept only so its tag can be cleared, since the parent
     * has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set initially, so the binding reports pending work until invalidateAll narrows
     * the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCommentReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogCommentReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast follows the table entry for its slot. Adding a view means updating the table,
        // the slot count, this list and the parent constructor together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag records this binding there for
        // later bind lookups.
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
        // The layout defines no variables, so the value is dropped and true is returned for any
        // id.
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
            // Resets the flag under the lock shared with invalidateAll and hasPendingBindings.
            // There are no views to update.
            mDirtyFlags = 0;
        }
    }
}
