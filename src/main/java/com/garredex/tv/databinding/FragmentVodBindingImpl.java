/*
 * Finds the twenty-two id-carrying views of the fragment_vod layout plus its root, and hands them
 * to FragmentVodBinding. The views are collected into a slot array through the id table and cast
 * in the parent's parameter order. The root FrameLayout is kept in a private field. The
 * constructor then tags the root and marks the binding dirty. No variables or observable fields
 * exist, so the dirty flags are the only state, and executeBindings simply clears them.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garredex.tv.R;

public class FragmentVodBindingImpl extends FragmentVodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the layout's tree order, and each banner group takes six consecutive numbers.
     * For example, banner 2 uses 9 to 14: container, image, info row, icon, title and date.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.layout_banner1, 3);
        sViewsWithIds.put(R.id.img_banner1, 4);
        sViewsWithIds.put(R.id.layout_banner_info1, 5);
        sViewsWithIds.put(R.id.img_banner_icon1, 6);
        sViewsWithIds.put(R.id.txt_banner_title1, 7);
        sViewsWithIds.put(R.id.txt_banner_date1, 8);
        sViewsWithIds.put(R.id.layout_banner2, 9);
        sViewsWithIds.put(R.id.img_banner2, 10);
        sViewsWithIds.put(R.id.layout_banner_info2, 11);
        sViewsWithIds.put(R.id.img_banner_icon2, 12);
        sViewsWithIds.put(R.id.txt_banner_title2, 13);
        sViewsWithIds.put(R.id.txt_banner_date2, 14);
        sViewsWithIds.put(R.id.layout_banner3, 15);
        sViewsWithIds.put(R.id.img_banner3, 16);
        sViewsWithIds.put(R.id.layout_banner_info3, 17);
        sViewsWithIds.put(R.id.img_banner_icon3, 18);
        sViewsWithIds.put(R.id.txt_banner_title3, 19);
        sViewsWithIds.put(R.id.txt_banner_date3, 20);
        sViewsWithIds.put(R.id.layout_list, 21);
        sViewsWithIds.put(R.id.btn_scroll_to_top, 22);
    }
    /**
     * All bits start set, and the constructor's invalidateAll then sets the value to 0x1. Any
     * nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root FrameLayout from slot 0. It has no entry in the id table and no field in the parent
     * class, so only this class keeps it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 and the twenty-two mapped views at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentVodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent's alphabetical parameter order, so the slots jump around.
        // bindings[22] (the scroll-to-top button) comes first, then the banner images 4, 10 and
        // 16, and later the date views 8, 14 and 20 before the title views 7, 13 and 19.
        super((Object) bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (com.garredex.tv.common.view.NowSwipeRefreshLayout) bindings[1]
            , (com.garredex.tv.common.view.ScrollEnabledScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, so the tag does not linger on the FrameLayout.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind outside the lock, so other threads calling hasPendingBindings are not
        // blocked while it is queued.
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
        // Keeps no variables; any variableId is answered with true and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was given zero observable fields, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
