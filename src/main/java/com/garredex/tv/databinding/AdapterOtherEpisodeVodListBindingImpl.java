/*
 * Binds the other-episode VOD row: it finds six views, tracks changes in a bit mask, and on each
 * pass copies the VodData's title and time into the title and time text views. setData and
 * invalidateAll set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the object's lock and writes both texts when bit 0x1 or 0x2 is set. The three image views
 * are exposed but never written here.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterOtherEpisodeVodListBindingImpl extends AdapterOtherEpisodeVodListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 of the bindings array are found by view id; slots 0 to 2 hold the root, the
        // time view and the title view, which the layout marks itself.
        sViewsWithIds.put(R.id.img_thumb, 3);
        sViewsWithIds.put(R.id.img_selected, 4);
        sViewsWithIds.put(R.id.icon_is_play, 5);
    }

    public AdapterOtherEpisodeVodListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterOtherEpisodeVodListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags of the three views found through the layout, so their tag slots are free
        // again.
        this.layoutRoot.setTag(null);
        this.txtTitle.setTag(null);
        this.txtVodTime.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns the same
        // binding.
        setRootTag(root);
        // Starts dirty, so the first pass writes the texts even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x2 alone passes the 0x3 test in executeBindings, so an
            // earlier 0x1 bit is not needed.
            mDirtyFlags = 0x2L;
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
        // Only id 2 is accepted and returns true; other ids return false and change nothing, and a
        // value of the wrong type for id 2 throws ClassCastException.
        if (2 == variableId) {
            setData((com.garredex.tv.network.apidata.VodData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.garredex.tv.network.apidata.VodData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 2 changed, then schedules the pass that
        // updates the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is read and cleared under the lock, bits set while this pass runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataTitle = null;
        com.garredex.tv.network.apidata.VodData data = mData;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so both values
        // are read; with null data both strings stay null and are still passed to the text views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read Data.time
                    androidxDatabindingViewDataBindingSafeUnboxDataTime = data.getTime();
                    // read Data.title
                    androidxDatabindingViewDataBindingSafeUnboxDataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, androidxDatabindingViewDataBindingSafeUnboxDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVodTime, androidxDatabindingViewDataBindingSafeUnboxDataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
