/*
 * Wraps the settings-menu item layout so code can reach its five views through typed fields. The
 * root sits at slot 0 and four id-mapped views at slots 1 to 4, and all five go in one call to the
 * ItemSettingMenuBinding constructor. A long dirty mask records only whether a rebind is pending.
 * The constructor sets it and requests a rebind, and executeBindings clears it without changing
 * any view.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class ItemSettingMenuBindingImpl extends ItemSettingMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must equal the bindings indices that the private constructor casts, or
        // a field gets the wrong view.
        sViewsWithIds.put(R.id.iv_setting_checked, 1);
        sViewsWithIds.put(R.id.tv_setting_menu, 2);
        sViewsWithIds.put(R.id.tv_setting_value, 3);
        sViewsWithIds.put(R.id.iv_setting_icon, 4);
    }

    public ItemSettingMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is slot 0 for the root, which has no id entry, plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.llSettingMenu.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask is the whole rebind, so hasPendingBindings turns false right after
            // it runs.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
