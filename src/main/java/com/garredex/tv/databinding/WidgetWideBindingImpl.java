/*
 * Concrete binding for widget_wide. The static table gives 23 view ids slots 1 to 23, mapBindings
 * walks the inflated tree into a 24-entry array with the root in slot 0, and the private
 * constructor casts each slot into its parent field. The root LinearLayout is kept privately.
 * There are no variables or observable fields, so the only state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class WidgetWideBindingImpl extends WidgetWideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // To add a view, give it the next free slot and raise the count passed to mapBindings to
        // match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.layout_logo, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.txt_logo, 4);
        sViewsWithIds.put(R.id.btn_setting, 5);
        sViewsWithIds.put(R.id.btn_live, 6);
        sViewsWithIds.put(R.id.img_live, 7);
        sViewsWithIds.put(R.id.txt_live, 8);
        sViewsWithIds.put(R.id.btn_vod, 9);
        sViewsWithIds.put(R.id.img_vod, 10);
        sViewsWithIds.put(R.id.txt_vod, 11);
        sViewsWithIds.put(R.id.btn_clip, 12);
        sViewsWithIds.put(R.id.img_clip, 13);
        sViewsWithIds.put(R.id.txt_clip, 14);
        sViewsWithIds.put(R.id.btn_schedule, 15);
        sViewsWithIds.put(R.id.img_schedule, 16);
        sViewsWithIds.put(R.id.txt_schedule, 17);
        sViewsWithIds.put(R.id.layout_bottom, 18);
        sViewsWithIds.put(R.id.txt_list_title, 19);
        sViewsWithIds.put(R.id.btn_refresh, 20);
        sViewsWithIds.put(R.id.img_refresh, 21);
        sViewsWithIds.put(R.id.txt_refresh, 22);
        sViewsWithIds.put(R.id.list_view, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WidgetWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slots jump around:
        // btnClip comes first from slot 12 (R.id.btn_clip), then btnLive from slot 6.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[15]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[21]
            , (ImageView) bindings[16]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (ListView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            );
        // Slot 0 is the root LinearLayout, which is kept private.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's view tag left from mapping; setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in this layout is tracked separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
