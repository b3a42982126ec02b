/*
 * Connects the left_menu layout's views to the fields LeftMenuBinding declares. A static table
 * gives each of 66 view ids a slot from 1 to 66. The public constructor has mapBindings fill a
 * 67-slot array, with the root in slot 0. The private constructor casts every slot to its field
 * type and passes them to the parent in the parent's parameter order. A dirty mask then records a
 * pending rebind; invalidateAll sets it and executeBindings clears it, with no view updates to
 * perform.
 */
package com.garredex.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class LeftMenuBindingImpl extends LeftMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 66 with no gaps or repeats. Adding a view means giving it the
        // next free slot, raising the array size in the public constructor and inserting its cast
        // at the parent's parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, layout_login gets slot 1, so the private constructor reads it from
        // bindings[1] for the layoutLogin parameter.
        sViewsWithIds.put(R.id.layout_login, 1);
        sViewsWithIds.put(R.id.iv_menu_bg, 2);
        sViewsWithIds.put(R.id.ll_menu_login, 3);
        sViewsWithIds.put(R.id.btn_log_in, 4);
        sViewsWithIds.put(R.id.icon_login, 5);
        sViewsWithIds.put(R.id.btn_login_info, 6);
        sViewsWithIds.put(R.id.txt_name, 7);
        sViewsWithIds.put(R.id.btn_log_out, 8);
        sViewsWithIds.put(R.id.layout_voucher, 9);
        sViewsWithIds.put(R.id.txt_voucher, 10);
        sViewsWithIds.put(R.id.btn_buy, 11);
        sViewsWithIds.put(R.id.view_menu_line, 12);
        sViewsWithIds.put(R.id.ll_btn_menu, 13);
        sViewsWithIds.put(R.id.btn_onair, 14);
        sViewsWithIds.put(R.id.btn_epg, 15);
        sViewsWithIds.put(R.id.btn_voucher, 16);
        sViewsWithIds.put(R.id.btn_mypage, 17);
        sViewsWithIds.put(R.id.btn_live, 18);
        sViewsWithIds.put(R.id.layout_live_btns, 19);
        sViewsWithIds.put(R.id.btn_live_jtbc, 20);
        sViewsWithIds.put(R.id.btn_live_jtbc2, 21);
        sViewsWithIds.put(R.id.btn_live_jtbc4, 22);
        sViewsWithIds.put(R.id.btn_olympic, 23);
        sViewsWithIds.put(R.id.text_olympic_menu, 24);
        sViewsWithIds.put(R.id.btn_genre, 25);
        sViewsWithIds.put(R.id.layout_genre_btns, 26);
        sViewsWithIds.put(R.id.btn_genre_drama, 27);
        sViewsWithIds.put(R.id.btn_genre_enter, 28);
        sViewsWithIds.put(R.id.btn_genre_culture, 29);
        sViewsWithIds.put(R.id.btn_genre_sisa, 30);
        sViewsWithIds.put(R.id.btn_genre_report, 31);
        sViewsWithIds.put(R.id.btn_genre_special, 32);
        sViewsWithIds.put(R.id.btn_genre_digital, 33);
        sViewsWithIds.put(R.id.btn_vod, 34);
        sViewsWithIds.put(R.id.layout_vod_btns, 35);
        sViewsWithIds.put(R.id.btn_vod_home, 36);
        sViewsWithIds.put(R.id.btn_vod_new, 37);
        sViewsWithIds.put(R.id.btn_vod_free, 38);
        sViewsWithIds.put(R.id.btn_vod_theme, 39);
        sViewsWithIds.put(R.id.btn_vod_program, 40);
        sViewsWithIds.put(R.id.btn_clip, 41);
        sViewsWithIds.put(R.id.layout_clip_btns, 42);
        sViewsWithIds.put(R.id.btn_clip_home, 43);
        sViewsWithIds.put(R.id.btn_clip_new, 44);
        sViewsWithIds.put(R.id.btn_clip_news, 45);
        sViewsWithIds.put(R.id.btn_clip_theme, 46);
        sViewsWithIds.put(R.id.btn_clip_program, 47);
        sViewsWithIds.put(R.id.btn_smr, 48);
        sViewsWithIds.put(R.id.layout_smr_btns, 49);
        sViewsWithIds.put(R.id.btn_smr_home, 50);
        sViewsWithIds.put(R.id.btn_pop_new, 51);
        sViewsWithIds.put(R.id.btn_jtbv, 52);
        sViewsWithIds.put(R.id.btn_cjenm, 53);
        sViewsWithIds.put(R.id.btn_sbs, 54);
        sViewsWithIds.put(R.id.btn_mbc, 55);
        sViewsWithIds.put(R.id.btn_kbs, 56);
        sViewsWithIds.put(R.id.btn_tvcho, 57);
        sViewsWithIds.put(R.id.btn_mbn, 58);
        sViewsWithIds.put(R.id.btn_cha, 59);
        sViewsWithIds.put(R.id.btn_event, 60);
        sViewsWithIds.put(R.id.btn_app_push_list, 61);
        sViewsWithIds.put(R.id.btn_setting, 62);
        sViewsWithIds.put(R.id.btn_notice, 63);
        sViewsWithIds.put(R.id.btn_center, 64);
        sViewsWithIds.put(R.id.btn_policy, 65);
        sViewsWithIds.put(R.id.txt_version, 66);
    }

    public LeftMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 67 is slots 1 to 66 from the table plus slot 0, the root, which is found without an id
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private LeftMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, so the slot numbers jump around: the
        // first argument is bindings[61] (btn_app_push_list), the second bindings[11] (btn_buy)
        // and the third bindings[64] (btn_center). A cast that does not match the actual widget
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.widget.ImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.widget.ImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // layoutMain is the root from slot 0. Its tag is cleared once the lookup is done, and
        // setRootTag then records this binding on the root so a later bind call on that view can
        // find the same binding.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll lowers it
        // to 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only nonzero value this class writes; during construction it
                // replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock as the writes, so it reflects the latest
        // invalidateAll or executeBindings from any thread. For example, it returns true right
        // after construction and false after the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value and keeps neither, so the result is true every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the mask is all a rebind does here; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Guarded by this; it is read and written only inside synchronized blocks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
