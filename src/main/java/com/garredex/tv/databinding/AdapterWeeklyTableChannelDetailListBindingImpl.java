/*
 * Concrete binding for the weekly schedule channel-detail row. The constructor maps the inflated
 * tree once into a 14-slot array and passes slots 1 to 13 to the parent's fields. It keeps the
 * root privately in mboundView0 because the parent has no field for it. Nothing is bound by
 * expression, so the dirty-flag cycle only runs the first time. The constructor marks the binding
 * dirty and requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterWeeklyTableChannelDetailListBindingImpl extends AdapterWeeklyTableChannelDetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 13 in the order of the parent's fields. Slot 0 is left for the
        // root, giving the size of 14 passed to mapBindings.
        sViewsWithIds.put(R.id.icon_live, 1);
        sViewsWithIds.put(R.id.iv_alarm, 2);
        sViewsWithIds.put(R.id.iv_program, 3);
        sViewsWithIds.put(R.id.layout_bottom_margin, 4);
        sViewsWithIds.put(R.id.layout_episode_contents, 5);
        sViewsWithIds.put(R.id.layout_main, 6);
        sViewsWithIds.put(R.id.layout_top_margin, 7);
        sViewsWithIds.put(R.id.txt_clip_first_contents, 8);
        sViewsWithIds.put(R.id.txt_clip_second_contents, 9);
        sViewsWithIds.put(R.id.txt_contents, 10);
        sViewsWithIds.put(R.id.txt_program_more, 11);
        sViewsWithIds.put(R.id.txt_program_title, 12);
        sViewsWithIds.put(R.id.txt_time, 13);
    }
    /**
     * The root LinearLayout has no public field in the parent class, so it is held here. Its only
     * use is to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first so that the binding counts as pending before invalidateAll narrows
     * the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterWeeklyTableChannelDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdapterWeeklyTableChannelDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts follow the slot table in order, 1 through 13. Adding or removing a view means
        // changing the table, the slot count and this list together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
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
        // No variables exist for this layout, so the value is dropped and true is returned for any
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
            // Only resets the flag under the lock shared with invalidateAll and
            // hasPendingBindings. There are no views to update.
            mDirtyFlags = 0;
        }
    }
}
