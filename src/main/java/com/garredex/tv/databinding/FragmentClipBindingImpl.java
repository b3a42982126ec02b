/*
 * Connects the views of an inflated clip-screen layout to the FragmentClipBinding base class and
 * keeps the one dirty flag used by the data-binding rebind cycle. A static table gives each view
 * id a slot number. The public constructor has mapBindings walk the view tree into an array of
 * that size. The private constructor casts the slots in the order the base constructor expects,
 * takes slot 0 as the root, registers itself on the root and schedules a first rebind. The layout
 * binds no expressions, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear the flag, each under the instance lock.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garredex.tv.R;

public class FragmentClipBindingImpl extends FragmentClipBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so the ids take slots 1 to 43 and the array
        // passed to mapBindings needs 44 entries. Tracing one id: btn_news_more maps to 23, so
        // bindings[23] is cast to AppCompatTextView and becomes the first view argument to the
        // base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.view_background_color, 3);
        sViewsWithIds.put(R.id.layout_title1, 4);
        sViewsWithIds.put(R.id.txt_title1, 5);
        sViewsWithIds.put(R.id.txt_time1, 6);
        sViewsWithIds.put(R.id.layout_title2, 7);
        sViewsWithIds.put(R.id.txt_title2, 8);
        sViewsWithIds.put(R.id.txt_time2, 9);
        sViewsWithIds.put(R.id.indicator_background, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.vp_banner, 12);
        sViewsWithIds.put(R.id.layout_realtime, 13);
        sViewsWithIds.put(R.id.rv_realtime, 14);
        sViewsWithIds.put(R.id.view_margin, 15);
        sViewsWithIds.put(R.id.layout_program, 16);
        sViewsWithIds.put(R.id.layout_news, 17);
        sViewsWithIds.put(R.id.txt_news_title, 18);
        sViewsWithIds.put(R.id.txt_news_tab2, 19);
        sViewsWithIds.put(R.id.line_news, 20);
        sViewsWithIds.put(R.id.txt_news_tab1, 21);
        sViewsWithIds.put(R.id.rv_news, 22);
        sViewsWithIds.put(R.id.btn_news_more, 23);
        sViewsWithIds.put(R.id.news_margin_view, 24);
        sViewsWithIds.put(R.id.layout_original, 25);
        sViewsWithIds.put(R.id.txt_original_title, 26);
        sViewsWithIds.put(R.id.btn_original_popup, 27);
        sViewsWithIds.put(R.id.txt_original_sub_title, 28);
        sViewsWithIds.put(R.id.rv_original, 29);
        sViewsWithIds.put(R.id.btn_original_more, 30);
        sViewsWithIds.put(R.id.original_margin_view, 31);
        sViewsWithIds.put(R.id.layout_remommend, 32);
        sViewsWithIds.put(R.id.txt_remommend_title, 33);
        sViewsWithIds.put(R.id.txt_recommed_title1, 34);
        sViewsWithIds.put(R.id.txt_recommed_count1, 35);
        sViewsWithIds.put(R.id.rv_recommend1, 36);
        sViewsWithIds.put(R.id.txt_recommed_title2, 37);
        sViewsWithIds.put(R.id.txt_recommed_count2, 38);
        sViewsWithIds.put(R.id.rv_recommend2, 39);
        sViewsWithIds.put(R.id.layout_new_update, 40);
        sViewsWithIds.put(R.id.txt_new_update_title, 41);
        sViewsWithIds.put(R.id.rv_new_update, 42);
        sViewsWithIds.put(R.id.btn_scroll_to_top, 43);
    }
    /**
     * Root FrameLayout of the layout, read from slot 0 of the bindings array rather than from the
     * id table.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings is evaluated as an argument of this(...) because no statement may come before
     * the super call in the private constructor.
     */
    public FragmentClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, and each slot must sit at the
        // base constructor's parameter position. A wrong class fails with a ClassCastException.
        // Two swapped slots of the same class compile but bind the wrong view. The leading 0 is
        // the local field count and matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garredex.tv.common.view.NowSwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.garredex.tv.common.view.ScrollEnabledScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (com.garredex.tv.common.view.ScrollChangeCallbackViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // binding can be looked up again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, so the first frame after construction runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written only under the instance lock, so this set cannot be lost to a
        // concurrent clear in executeBindings; 0x1L is the single bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true from an invalidateAll until the following executeBindings clears the flag; no
     * child bindings need checking because sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, so an observed field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind pass only clears the flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run once super returns and before the
     * constructor body, so the invalidateAll call at the end of the constructor replaces this with
     * 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
