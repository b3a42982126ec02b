/*
 * Builds the concrete binding for fragment_weekly_table. The static table assigns each of 13 ID'd
 * views a slot, mapBindings fills a 14-slot array from the view tree with the root in slot 0, and
 * the constructor casts slots 1 to 13 into the parent's fields. The root LinearLayout is kept
 * privately. With no variables or observable fields, the dirty flags only record whether a pass is
 * pending, and executeBindings only clears them.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class FragmentWeeklyTableBindingImpl extends FragmentWeeklyTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the order of the parent constructor's view parameters; for example
        // R.id.btn_close maps to 2, and bindings[2] is cast to TextView for btnClose.
        sViewsWithIds.put(R.id.btn_arrow, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.icon_ch, 3);
        sViewsWithIds.put(R.id.icon_onair, 4);
        sViewsWithIds.put(R.id.img_selected_channel_title, 5);
        sViewsWithIds.put(R.id.layout_channel_detail, 6);
        sViewsWithIds.put(R.id.layout_channel_list, 7);
        sViewsWithIds.put(R.id.layout_channel_title, 8);
        sViewsWithIds.put(R.id.layout_nolist, 9);
        // The three lists take slots 10 to 12, each cast to RecyclerView.
        sViewsWithIds.put(R.id.list_channel, 10);
        sViewsWithIds.put(R.id.list_channel_detail, 11);
        sViewsWithIds.put(R.id.list_date, 12);
        sViewsWithIds.put(R.id.txt_select_channel_title, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWeeklyTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root plus the 13 ID'd views; it must cover the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWeeklyTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to; the casts fail at
        // construction if a view in the layout has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
