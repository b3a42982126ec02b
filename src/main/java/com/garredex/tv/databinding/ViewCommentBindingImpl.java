/*
 * Fills the comment row's views from a CommentData.CommentItem. The constructor finds all 14 views
 * through mapBindings, hands them to the parent and marks everything dirty. setComment records the
 * item, sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty
 * bits, reads each needed value from the item once, derives visibilities, a text color and the
 * recommend-count string, and writes them to the views. mDirtyFlags is shared between the setters
 * and the binding pass, so every access to it is synchronized.
 */
package com.garredex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public class ViewCommentBindingImpl extends ViewCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views without a binding expression to slots 9 to 13 of the bindings array;
   * slot 0 is the root and slots 1 to 8 hold the bound views, which are found by their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_comment, 9);
    sViewsWithIds.put(R.id.ll_comment_top, 10);
    sViewsWithIds.put(R.id.iv_comment_icon, 11);
    sViewsWithIds.put(R.id.ll_comment_bottom, 12);
    sViewsWithIds.put(R.id.bottom_margin, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 means the comment changed and bit 0x2 means a full invalidation; the starting value -1
   * sets every bit until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ViewCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings must run before the private constructor because the parent constructor needs the
    // located views as arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ViewCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The bound views no longer need the tags used to find them, so the tags are cleared;
    // setRootTag then ties the root view back to this binding.
    this.ivCommentSetting.setTag(null);
    this.llCommentFixed.setTag(null);
    this.llCommentSetting.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvComment.setTag(null);
    this.tvCommentName.setTag(null);
    this.tvCommentRecommend.setTag(null);
    this.tvCommentSetting.setTag(null);
    this.txtDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced; this loses nothing because
        // executeBindings treats either bit alike by testing 0x3.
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
    // Id 1 is the same id that setComment passes to notifyPropertyChanged; any other id leaves the
    // binding unchanged and returns false.
    if (1 == variableId) {
      setComment((com.garredex.tv.comment.data.CommentData.CommentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable com.garredex.tv.comment.data.CommentData.CommentItem Comment) {
    // Only the dirty bit is guarded by the lock; the field itself is written outside it.
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because this binding observes no fields of the item; a change made inside an
    // existing CommentItem shows only after setComment is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means that a setComment arriving during the pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean commentIsDeleted = false;
    java.lang.String commentSettingStatus = null;
    boolean commentIsShowSetting = false;
    java.lang.String commentRegUserName = null;
    int commentRecommendCnt = 0;
    boolean commentIsTopFixed = false;
    java.lang.String commentDate = null;
    boolean commentIsHideComment = false;
    int llCommentSettingVisibility = 0;
    int tvCommentSettingVisibility = 0;
    int ivCommentSettingVisibility = 0;
    java.lang.String commentRecommendCntString = null;
    int llCommentFixedVisibility = 0;
    int tvCommentTextColor = 0;
    // Read once into a local so the whole pass uses a single item even if setComment runs
    // meanwhile.
    com.garredex.tv.comment.data.CommentData.CommentItem comment = mComment;

    // Neither 0x1 nor 0x2 set means nothing needs rebinding, and the pass writes no view.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default: false flags, null strings and a
                // count of 0.
                if (comment != null) {
                    // read comment.isDeleted()
                    commentIsDeleted = comment.isDeleted();
                    // read comment.settingStatus()
                    commentSettingStatus = comment.settingStatus();
                    // read comment.isShowSetting()
                    commentIsShowSetting = comment.isShowSetting();
                    // read comment.getRegUserName()
                    commentRegUserName = comment.getRegUserName();
                    // read comment.getRecommendCnt()
                    commentRecommendCnt = comment.getRecommendCnt();
                    // read comment.isTopFixed()
                    commentIsTopFixed = comment.isTopFixed();
                    // read comment.strToDateFormat()
                    commentDate = comment.strToDateFormat();
                    // read comment.isHideComment()
                    commentIsHideComment = comment.isHideComment();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(commentIsDeleted) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentIsShowSetting) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentIsTopFixed) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentIsHideComment) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // comment.isDeleted() ? View.GONE : View.VISIBLE
                llCommentSettingVisibility = ((commentIsDeleted) ? (8) : (0));
                // comment.isShowSetting() ? View.GONE : View.VISIBLE
                tvCommentSettingVisibility = ((commentIsShowSetting) ? (8) : (0));
                // comment.isShowSetting() ? View.VISIBLE : View.GONE
                ivCommentSettingVisibility = ((commentIsShowSetting) ? (0) : (8));
                // String.valueOf(comment.getRecommendCnt())
                commentRecommendCntString = java.lang.String.valueOf(commentRecommendCnt);
                // comment.isTopFixed() ? View.VISIBLE : View.GONE
                llCommentFixedVisibility = ((commentIsTopFixed) ? (0) : (8));
                // comment.isHideComment() ? @color/color_bcbbbb : @color/color_666666
                tvCommentTextColor = ((commentIsHideComment)? (getColorFromResource(tvComment, R.color.color_bcbbbb)):(getColorFromResource(tvComment, R.color.color_666666)));
    }
            // Example: isDeleted false, isShowSetting true, isTopFixed false and isHideComment
            // true give a visible settings row (0), a GONE settings text (8) with a visible icon,
            // a GONE fixed marker and a body in color_bcbbbb; with a null item the settings text
            // shows instead of the icon and the count reads "0".
            if ((dirtyFlags & 0x3L) != 0) {
                this.ivCommentSetting.setVisibility(ivCommentSettingVisibility);
                this.llCommentFixed.setVisibility(llCommentFixedVisibility);
                // A deleted comment loses its whole settings row, whatever isShowSetting says.
                this.llCommentSetting.setVisibility(llCommentSettingVisibility);
                this.tvComment.setTextColor(tvCommentTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentName, commentRegUserName);
                // String.valueOf turns a count of 12 into "12".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentRecommend, commentRecommendCntString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentSetting, commentSettingStatus);
                // The text and the icon get opposite visibilities from the same isShowSetting
                // flag, so exactly one of them is shown.
                this.tvCommentSetting.setVisibility(tvCommentSettingVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, commentDate);
            }
  }
}
