/*
 * Maps the views of the fragment_clip_detail layout into a FragmentClipDetailBinding and runs an
 * empty rebind cycle driven by one dirty flag. The static id table decides where mapBindings puts
 * each view in a 33-slot array. The private constructor casts the slots in the base constructor's
 * parameter order, takes slot 0 as the root RelativeLayout, registers the binding on the root and
 * schedules a first rebind. No expressions are bound, so the rebind methods only set, test and
 * clear the flag.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garredex.tv.R;

public class FragmentClipDetailBindingImpl extends FragmentClipDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 32 go to ids and slot 0 to the root, which is why 33 is passed to
        // mapBindings. Tracing two ids: btn_commit maps to 32, so bindings[32] is cast to
        // AppCompatTextView and becomes btnCommit; edit_comment maps to 31 and becomes editComment
        // as a RobotoEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_main, 1);
        sViewsWithIds.put(R.id.layout_cover, 2);
        sViewsWithIds.put(R.id.img_profile_others, 3);
        sViewsWithIds.put(R.id.layout_comment, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.txt_dummy_name, 6);
        sViewsWithIds.put(R.id.txt_dummy_date, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.layout_channel_title_contants, 9);
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.txt_clip_title, 11);
        sViewsWithIds.put(R.id.txt_time_title, 12);
        sViewsWithIds.put(R.id.txt_time, 13);
        sViewsWithIds.put(R.id.layout_contents, 14);
        sViewsWithIds.put(R.id.txt_contents, 15);
        sViewsWithIds.put(R.id.layout_original, 16);
        sViewsWithIds.put(R.id.img_clipicon, 17);
        sViewsWithIds.put(R.id.txt_original, 18);
        sViewsWithIds.put(R.id.btn_more, 19);
        sViewsWithIds.put(R.id.layout_other_episode, 20);
        sViewsWithIds.put(R.id.layout_roop, 21);
        sViewsWithIds.put(R.id.icon_roop, 22);
        sViewsWithIds.put(R.id.txt_roop_play, 23);
        sViewsWithIds.put(R.id.txt_related_clip_title, 24);
        sViewsWithIds.put(R.id.txt_related_clip_count, 25);
        sViewsWithIds.put(R.id.list_view_other_episode, 26);
        sViewsWithIds.put(R.id.list_view_recommend, 27);
        sViewsWithIds.put(R.id.list_view_comment, 28);
        sViewsWithIds.put(R.id.btn_scroll_to_top, 29);
        sViewsWithIds.put(R.id.layout_keyboard, 30);
        sViewsWithIds.put(R.id.edit_comment, 31);
        sViewsWithIds.put(R.id.btn_commit, 32);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings runs inside this(...) because nothing may precede the super call in the private
     * constructor.
     */
    public FragmentClipDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentClipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor exactly. Swapping two slots of the same
        // class still compiles but binds the wrong views. For example, exchanging bindings[28] and
        // bindings[26] would put the view from list_view_comment into listViewOtherEpisode.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (com.garredex.tv.common.view.RobotoEditText) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garredex.tv.common.view.ScrollEnabledScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending so the first frame calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag bit this binding uses while holding the lock that executeBindings
        // also takes, so the set and the clear cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so it sees the most recent set or clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports success for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind pass; hasPendingBindings then reports false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at construction. Field initializers finish before the constructor body, so
     * the constructor's invalidateAll replaces this with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
