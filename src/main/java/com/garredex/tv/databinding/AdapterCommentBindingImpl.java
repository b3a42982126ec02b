/*
 * Concrete binding for the comment row. A static table maps each view id to a slot in the array
 * that mapBindings fills while walking the inflated tree, and the constructor hands those slots to
 * the parent as typed views. The layout declares no variables or observed fields, so a binding
 * pass only clears a single dirty flag and writes nothing to any view.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class AdapterCommentBindingImpl extends AdapterCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The values 1 to 12 are array indexes; index 0 belongs to the root, which needs no entry
    // here. Adding a view with an id means adding an entry and raising the array size passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_contents, 1);
    sViewsWithIds.put(R.id.layout_comment, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.txt_name, 4);
    sViewsWithIds.put(R.id.txt_date, 5);
    sViewsWithIds.put(R.id.txt_date_bottom, 6);
    sViewsWithIds.put(R.id.txt_comment, 7);
    sViewsWithIds.put(R.id.txt_block, 8);
    sViewsWithIds.put(R.id.txt_show, 9);
    sViewsWithIds.put(R.id.txt_report, 10);
    sViewsWithIds.put(R.id.txt_delete, 11);
    sViewsWithIds.put(R.id.bottom_margin, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public AdapterCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root at index 0 plus the twelve id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AdapterCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the sViewsWithIds entry for that view; for example bindings[12] is the
    // view with id bottom_margin and bindings[3] is icon, so a mismatch casts the wrong view.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared first, then setRootTag records this binding on the root so a later
    // bind() call on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the only flag dirty; requestRebind schedules executeBindings, which resets it to
        // zero.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flags; after this runs, hasPendingBindings returns false until
        // invalidateAll is called again.
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
