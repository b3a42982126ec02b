/*
 * Concrete binding for fragment_program_home that finds the layout's views once and hands them to
 * the parent constructor. A static table maps each view id to a slot of a 31-entry array.
 * mapBindings fills slot 0 with the root and the other slots with the listed views, and the
 * private constructor casts each slot to its field type. Dirty state lives in mDirtyFlags under
 * the instance lock: the constructor marks it pending through invalidateAll, and executeBindings
 * clears it without writing to any view.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garredex.tv.R;

public class FragmentProgramHomeBindingImpl extends FragmentProgramHomeBinding {

    /**
     * Null means the layout includes no other binding layouts, so mapBindings resolves no include
     * slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 30 without gaps, and slot 0 is reserved for the root, which
        // is why 31 is passed to mapBindings. A new id here needs the next free slot and a
        // matching size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 1);
        sViewsWithIds.put(R.id.layout_scroll, 2);
        sViewsWithIds.put(R.id.layout_bg, 3);
        sViewsWithIds.put(R.id.img_bg, 4);
        sViewsWithIds.put(R.id.layout_four_tab, 5);
        sViewsWithIds.put(R.id.btn_tab_info, 6);
        sViewsWithIds.put(R.id.btn_tab_replay, 7);
        sViewsWithIds.put(R.id.btn_tab_clip, 8);
        sViewsWithIds.put(R.id.btn_tab_schedule, 9);
        sViewsWithIds.put(R.id.line_bottom_info, 10);
        sViewsWithIds.put(R.id.line_bottom_replay, 11);
        sViewsWithIds.put(R.id.line_bottom_clip, 12);
        sViewsWithIds.put(R.id.line_bottom_schedule, 13);
        sViewsWithIds.put(R.id.layout_variable_tab, 14);
        sViewsWithIds.put(R.id.btn_variable_tab_info, 15);
        sViewsWithIds.put(R.id.btn_variable_tab_replay, 16);
        sViewsWithIds.put(R.id.btn_variable_tab_clip, 17);
        sViewsWithIds.put(R.id.btn_variable_tab_schedule, 18);
        sViewsWithIds.put(R.id.line_variable_bottom_info, 19);
        sViewsWithIds.put(R.id.line_variable_bottom_replay, 20);
        sViewsWithIds.put(R.id.line_variable_bottom_clip, 21);
        sViewsWithIds.put(R.id.line_variable_bottom_schedule, 22);
        sViewsWithIds.put(R.id.img_logo, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.img_dim, 25);
        sViewsWithIds.put(R.id.iv_statusbar_bg, 26);
        sViewsWithIds.put(R.id.btn_back, 27);
        sViewsWithIds.put(R.id.btn_alarm, 28);
        sViewsWithIds.put(R.id.btn_search, 29);
        sViewsWithIds.put(R.id.btn_scroll_to_top, 30);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentProgramHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentProgramHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the id table, not by field order. For example, R.id.btn_alarm maps
        // to 28, so bindings[28] becomes btnAlarm, the first view argument. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            );
        // The root is kept in a private field rather than exposed; its tag is cleared after
        // lookup, and setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single bit 0x1; requestRebind then has the base
                // class schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run, since mDirtyFlags starts
            // nonzero and only executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method reports true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
