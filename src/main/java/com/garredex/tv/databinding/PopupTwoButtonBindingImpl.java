/*
 * Concrete popup_two_button binding that maps its thirteen views in one pass and forwards them to
 * the parent constructor. The id table fixes each view's slot. The constructor clears and sets the
 * root tag and then calls invalidateAll. That sets one dirty bit and requests a rebind, which
 * executeBindings answers by clearing mDirtyFlags without touching any view. Every access to
 * mDirtyFlags in these methods takes the instance lock, so a flag set on one thread is seen by
 * hasPendingBindings on another.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class PopupTwoButtonBindingImpl extends PopupTwoButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids fill slots 1 to 12, and slot 0 holds the root. fl_popup_dim, listed first,
        // gets slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_popup_dim, 1);
        sViewsWithIds.put(R.id.fl_icon, 2);
        sViewsWithIds.put(R.id.icon_notice, 3);
        sViewsWithIds.put(R.id.icon_setting, 4);
        sViewsWithIds.put(R.id.icon_voucher, 5);
        sViewsWithIds.put(R.id.icon_comment, 6);
        sViewsWithIds.put(R.id.icon_schedule, 7);
        sViewsWithIds.put(R.id.icon_exit, 8);
        sViewsWithIds.put(R.id.txt_title, 9);
        sViewsWithIds.put(R.id.txt_message, 10);
        sViewsWithIds.put(R.id.btn_left_button, 11);
        sViewsWithIds.put(R.id.btn_right_button, 12);
    }

    public PopupTwoButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupTwoButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot follows the table above. icon_comment is at 6, so bindings[6] becomes
        // iconComment, and txt_title is at 9, so bindings[9] is the last argument.
        super(bindingComponent, root, 0
            , (com.garredex.tv.common.view.RobotoTextView) bindings[11]
            , (com.garredex.tv.common.view.RobotoTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garredex.tv.common.view.RobotoTextView) bindings[10]
            , (com.garredex.tv.common.view.RobotoTextView) bindings[9]
            );
        this.layoutRoot.setTag(null);
        // Records this binding on the root view, which lets a later bind on that view return it.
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
        // Accepts any id and reports success without storing anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
