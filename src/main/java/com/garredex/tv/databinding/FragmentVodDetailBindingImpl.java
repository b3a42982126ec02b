/*
 * Builds the concrete binding for the VOD detail layout. A static table places each of 34 ID'd
 * views in a numbered slot, mapBindings fills a 35-slot array by walking the view tree, and the
 * constructor casts each slot to its widget type before passing it to the parent. The root itself,
 * in slot 0, is passed as the RelativeLayout layoutRoot. No variables or observable fields are
 * bound, so the dirty flags only record whether a pass is pending.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class FragmentVodDetailBindingImpl extends FragmentVodDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings is given null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: R.id.btn_buy goes to slot 1, so bindings[1] is cast to AppCompatTextView
        // and becomes the first view argument of the parent constructor.
        sViewsWithIds.put(R.id.btn_buy, 1);
        sViewsWithIds.put(R.id.btn_commit, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
        sViewsWithIds.put(R.id.btn_more, 4);
        sViewsWithIds.put(R.id.btn_scroll_to_top, 5);
        // Slot 6 is cast to RobotoEditText, so the view with this ID must be that type or the cast
        // fails at construction.
        sViewsWithIds.put(R.id.edit_comment, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.icon_roop, 8);
        sViewsWithIds.put(R.id.img_profile_others, 9);
        sViewsWithIds.put(R.id.layout_channel_title_contants, 10);
        sViewsWithIds.put(R.id.layout_comment, 11);
        sViewsWithIds.put(R.id.layout_contents, 12);
        sViewsWithIds.put(R.id.layout_cover, 13);
        sViewsWithIds.put(R.id.layout_info, 14);
        sViewsWithIds.put(R.id.layout_keyboard, 15);
        sViewsWithIds.put(R.id.layout_other_episode, 16);
        sViewsWithIds.put(R.id.layout_program_home, 17);
        sViewsWithIds.put(R.id.layout_roop, 18);
        // Slot 19 is cast to ScrollEnabledScrollView, the only scroll container among the mapped
        // views.
        sViewsWithIds.put(R.id.list_main, 19);
        sViewsWithIds.put(R.id.list_view_comment, 20);
        sViewsWithIds.put(R.id.list_view_other_episode, 21);
        sViewsWithIds.put(R.id.list_view_recommend, 22);
        sViewsWithIds.put(R.id.txt_contents, 23);
        sViewsWithIds.put(R.id.txt_date, 24);
        sViewsWithIds.put(R.id.txt_date_name, 25);
        sViewsWithIds.put(R.id.txt_dummy_date, 26);
        sViewsWithIds.put(R.id.txt_dummy_name, 27);
        sViewsWithIds.put(R.id.txt_other_episode_count, 28);
        sViewsWithIds.put(R.id.txt_other_episode_title, 29);
        sViewsWithIds.put(R.id.txt_price, 30);
        sViewsWithIds.put(R.id.txt_price_name, 31);
        sViewsWithIds.put(R.id.txt_program_home, 32);
        sViewsWithIds.put(R.id.txt_roop_play, 33);
        sViewsWithIds.put(R.id.txt_title, 34);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVodDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 is the root plus the 34 ID'd views; a count below 35 would leave slot 34
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentVodDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: slots 1 to 18, then the root from slot
        // 0, then slots 19 to 34. Moving the slot 0 entry would hand the root to a different
        // field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.garredex.tv.common.view.RobotoEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garredex.tv.common.view.ScrollEnabledScrollView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            );
        // The root is reached through the inherited layoutRoot field, since it was passed to the
        // parent instead of kept in a private field; setRootTag then attaches this binding to it.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value means a pass is
                // pending.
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
        // No observable fields are registered, so a change is never reported as needing a rebind.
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
