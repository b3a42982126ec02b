/*
 * Concrete binding for the popup_two_button_notice layout. The public constructor runs mapBindings
 * once over the inflated tree, then passes the root RelativeLayout and ten views with ids to the
 * parent constructor. Finally it stores this binding on the root. The layout declares no variables
 * or observable fields, so the dirty flag only records that a rebind is pending, and
 * executeBindings resets it without writing to any view.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class PopupTwoButtonNoticeBindingImpl extends PopupTwoButtonNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 10; slot 0 is kept for the root, which needs no entry
        // here.
        sViewsWithIds.put(R.id.btn_left_button, 1);
        sViewsWithIds.put(R.id.btn_right_button, 2);
        sViewsWithIds.put(R.id.icon_comment, 3);
        sViewsWithIds.put(R.id.icon_exit, 4);
        sViewsWithIds.put(R.id.icon_notice, 5);
        sViewsWithIds.put(R.id.icon_schedule, 6);
        sViewsWithIds.put(R.id.icon_setting, 7);
        sViewsWithIds.put(R.id.icon_voucher, 8);
        sViewsWithIds.put(R.id.img_dim, 9);
        sViewsWithIds.put(R.id.txt_message, 10);
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupTwoButtonNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at index 0 and the ten mapped views at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupTwoButtonNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, which is not the slot
        // order. The root from slot 0 is the tenth argument, and the text from slot 10 comes last.
        // The casts must match the layout's view classes, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // layoutRoot holds the slot-0 root. Its layout tag is cleared before setRootTag stores
        // this binding on the root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same monitor as hasPendingBindings and executeBindings.
                // requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag, such as the constructor's 1, reports a pending rebind.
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
            // Only clears the flag. With no binding expressions in the layout, no view is changed.
            mDirtyFlags = 0;
        }
    }
}
