/*
 * Binds the notice row: it finds five views, tracks changes in a bit mask, and on each binding
 * pass copies the notice's regDt and title into the date and title text views. setNotice and
 * invalidateAll set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the object's lock and writes both texts when bit 0x1 or 0x2 is set. The image and web
 * views are exposed but never written here.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterNoticeListBindingImpl extends AdapterNoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 of the bindings array are found by view id; slots 0 to 2 hold the root,
        // title and date views, which the layout marks itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_more, 3);
        sViewsWithIds.put(R.id.web_view_text, 4);
    }

    public AdapterNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the tags of the three views found through the layout, so their tag slots are free
        // again.
        this.layoutRoot.setTag(null);
        this.txtDate.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns the same
        // binding.
        setRootTag(root);
        // Starts dirty, so the first pass writes the texts even if no notice is ever set.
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
        // Only id 3 is accepted and returns true; other ids return false and change nothing, and a
        // value of the wrong type for id 3 throws ClassCastException.
        if (3 == variableId) {
            setNotice((com.garredex.tv.network.apidata.NoticeListData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotice(@Nullable com.garredex.tv.network.apidata.NoticeListData Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 3 changed, then schedules the pass that
        // updates the views.
        notifyPropertyChanged(3);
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
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNoticeTitle = null;
        com.garredex.tv.network.apidata.NoticeListData notice = mNotice;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNoticeRegDt = null;

        // Example: after setNotice alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so both values
        // are read; with a null notice both strings stay null and are still passed to the text
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (notice != null) {
                    // read Notice.regDt
                    androidxDatabindingViewDataBindingSafeUnboxNoticeRegDt = notice.getRegDt();
                    // read Notice.title
                    androidxDatabindingViewDataBindingSafeUnboxNoticeTitle = notice.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, androidxDatabindingViewDataBindingSafeUnboxNoticeRegDt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, androidxDatabindingViewDataBindingSafeUnboxNoticeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/
}
