/*
 * Concrete binding for fragment_live that finds each view with an id once, by walking the inflated
 * tree with mapBindings, and hands the views to the parent constructor. The static sViewsWithIds
 * table fixes the slot each id lands in, and the private constructor picks slots out of that array
 * in parent-field order. The layout declares no variables and no observable fields, so the
 * rebinding cycle only sets and clears one dirty flag: construction calls invalidateAll, which
 * schedules a rebind, and executeBindings later resets the flag.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garredex.tv.R;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns. Index 0 is left
        // for the root, so ids start at 1: layout_image maps to 1, and bindings[1] becomes the
        // layoutImage argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 1);
        sViewsWithIds.put(R.id.layout_refresh, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.rv_live, 4);
        sViewsWithIds.put(R.id.img_blur, 5);
        sViewsWithIds.put(R.id.layout_schedule, 6);
        sViewsWithIds.put(R.id.rv_schedule, 7);
        sViewsWithIds.put(R.id.layout_livelist, 8);
        sViewsWithIds.put(R.id.livelist_bg, 9);
        sViewsWithIds.put(R.id.live_chlist, 10);
        sViewsWithIds.put(R.id.rv_livelist, 11);
        sViewsWithIds.put(R.id.btn_livelistclosebg, 12);
        sViewsWithIds.put(R.id.btn_livelistclose, 13);
        sViewsWithIds.put(R.id.livelist_bottomline, 14);
        sViewsWithIds.put(R.id.btn_show_list, 15);
        sViewsWithIds.put(R.id.layout_onair, 16);
        sViewsWithIds.put(R.id.btn_onair, 17);
        sViewsWithIds.put(R.id.layout_onair_info, 18);
        sViewsWithIds.put(R.id.img_channel_title, 19);
        sViewsWithIds.put(R.id.txt_title, 20);
        sViewsWithIds.put(R.id.btn_close_list, 21);
        sViewsWithIds.put(R.id.live_guidepoint, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root in slot 0 plus the 22 id slots registered above. Adding
        // an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.garredex.tv.common.view.NowSwipeRefreshLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garredex.tv.common.view.LiveMainScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // The root ConstraintLayout sits in slot 0 and has no public field, so it is kept here
        // privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it marks the whole binding as needing one pass. It
                // replaces the all-ones starting value.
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
            // This layout declares no variables, so nothing is stored and every call returns true
            // whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock invalidateAll uses is all a pass does, because
            // there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
