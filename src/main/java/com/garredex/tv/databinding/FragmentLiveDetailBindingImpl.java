/*
 * Concrete fragment_live_detail binding that locates all 30 views with ids in a single mapBindings
 * walk and distributes the resulting array to the parent's fields. Slot numbers come from the
 * static sViewsWithIds table, and the root takes slot 0. The private constructor reorders the
 * slots into the parent's alphabetical parameter order. With no variables or observable fields,
 * the rebinding cycle reduces to one dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garredex.tv.R;

public class FragmentLiveDetailBindingImpl extends FragmentLiveDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 30 in the order listed, and slot 0 holds the root, which has no
        // entry here. For example, btn_commit maps to 30, so bindings[30] becomes the first
        // constructor argument, btnCommit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_channel_title_contants, 1);
        sViewsWithIds.put(R.id.layout_channel_title, 2);
        sViewsWithIds.put(R.id.layout_icon, 3);
        sViewsWithIds.put(R.id.icon_onair, 4);
        sViewsWithIds.put(R.id.icon_channel, 5);
        sViewsWithIds.put(R.id.txt_channel_title, 6);
        sViewsWithIds.put(R.id.img_channel_title, 7);
        sViewsWithIds.put(R.id.txt_program_title, 8);
        sViewsWithIds.put(R.id.txt_time, 9);
        sViewsWithIds.put(R.id.btn_more, 10);
        sViewsWithIds.put(R.id.layout_contents, 11);
        sViewsWithIds.put(R.id.txt_clip_title, 12);
        sViewsWithIds.put(R.id.txt_contents, 13);
        sViewsWithIds.put(R.id.layout_program_home, 14);
        sViewsWithIds.put(R.id.txt_program_home_title, 15);
        sViewsWithIds.put(R.id.ll_other_episode, 16);
        sViewsWithIds.put(R.id.tv_all_episode_title, 17);
        sViewsWithIds.put(R.id.tv_other_episode_count, 18);
        sViewsWithIds.put(R.id.rv_all_episode, 19);
        sViewsWithIds.put(R.id.ll_other_episode_gone, 20);
        sViewsWithIds.put(R.id.btn_tab_left, 21);
        sViewsWithIds.put(R.id.btn_tab_center, 22);
        sViewsWithIds.put(R.id.btn_tab_right, 23);
        sViewsWithIds.put(R.id.line_bottom_left, 24);
        sViewsWithIds.put(R.id.line_bottom_center, 25);
        sViewsWithIds.put(R.id.line_bottom_right, 26);
        sViewsWithIds.put(R.id.list_pager, 27);
        sViewsWithIds.put(R.id.layout_keyboard, 28);
        sViewsWithIds.put(R.id.edit_comment, 29);
        sViewsWithIds.put(R.id.btn_commit, 30);
    }

    public FragmentLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root at 0 plus the 30 ids above. A new id needs both a table entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The casts rely on each id pointing at a
        // view of the declared class in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.garredex.tv.common.view.RobotoEditText) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root is exposed through layoutContentsRoot (slot 0), so its tag is cleared through
        // that field rather than a private copy. setRootTag then associates the binding with the
        // root.
        this.layoutContentsRoot.setTag(null);
        setRootTag(root);
        // Called last so that the first pass is scheduled after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in use and stands for a full pass. It overwrites the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers hold, so a change made by
            // invalidateAll on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so nothing is stored and the result is true for any id.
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
            // A pass only resets the flag, because there are no bound expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
