/*
 * Concrete binding for popup_webview. mapBindings walks the inflated tree once into a
 * thirteen-slot array. Slot 0 is the root, which is passed on as layoutRoot rather than kept in a
 * private field, and slots 1 to 12 hold the views listed in sViewsWithIds. The constructor clears
 * the root's tag, records this binding on the root and schedules a first rebind. Because the
 * layout binds no variables, executeBindings only resets mDirtyFlags, the single state shared with
 * invalidateAll and hasPendingBindings under the instance lock.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class PopupWebviewBindingImpl extends PopupWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots. The root needs no entry here because it is taken as slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.btn_left_button, 2);
        sViewsWithIds.put(R.id.btn_right_button, 3);
        sViewsWithIds.put(R.id.fl_popup_icon, 4);
        sViewsWithIds.put(R.id.icon_comment, 5);
        sViewsWithIds.put(R.id.icon_notice, 6);
        sViewsWithIds.put(R.id.icon_schedule, 7);
        sViewsWithIds.put(R.id.icon_setting, 8);
        sViewsWithIds.put(R.id.icon_voucher, 9);
        sViewsWithIds.put(R.id.ll_two_button, 10);
        sViewsWithIds.put(R.id.txt_message, 11);
        sViewsWithIds.put(R.id.txt_title, 12);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // layoutRoot is the same view as root, because slot 0 of mapBindings is the root. So this
        // clears the root's tag before setRootTag stores the binding on it.
        this.layoutRoot.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
