/*
 * Holds typed references to the views of the comment row layout and the comment item they show,
 * and supplies static factories to create or attach a binding. Each inflate or bind variant
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.view_comment and casts the result. The concrete subclass implements setComment: it
 * stores the item in mComment and schedules the views to be refreshed from it, and getComment
 * reads that field back.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.comment.data.CommentData;

public abstract class ViewCommentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivCommentSetting;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final LinearLayoutCompat llCommentBottom;

  @NonNull
  public final LinearLayoutCompat llCommentFixed;

  @NonNull
  public final LinearLayoutCompat llCommentSetting;

  @NonNull
  public final LinearLayoutCompat llCommentTop;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentName;

  @NonNull
  public final AppCompatTextView tvCommentRecommend;

  @NonNull
  public final AppCompatTextView tvCommentSetting;

  @NonNull
  public final AppCompatTextView txtDate;

  /**
   * Item the views are drawn from; null until setComment is first called, and null may also be
   * passed later, in which case the subclass writes default view states.
   */
  @Bindable
  protected CommentData.CommentItem mComment;

  /**
   * The subclass locates every child view first and passes them in; each field is assigned once
   * here, so the references never change for the life of the binding.
   */
  protected ViewCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMargin, ImageView ivCommentIcon, ImageView ivCommentSetting,
      ConstraintLayout layoutComment, LinearLayoutCompat llCommentBottom,
      LinearLayoutCompat llCommentFixed, LinearLayoutCompat llCommentSetting,
      LinearLayoutCompat llCommentTop, AppCompatTextView tvComment, AppCompatTextView tvCommentName,
      AppCompatTextView tvCommentRecommend, AppCompatTextView tvCommentSetting,
      AppCompatTextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.ivCommentIcon = ivCommentIcon;
    this.ivCommentSetting = ivCommentSetting;
    this.layoutComment = layoutComment;
    this.llCommentBottom = llCommentBottom;
    this.llCommentFixed = llCommentFixed;
    this.llCommentSetting = llCommentSetting;
    this.llCommentTop = llCommentTop;
    this.tvComment = tvComment;
    this.tvCommentName = tvCommentName;
    this.tvCommentRecommend = tvCommentRecommend;
    this.tvCommentSetting = tvCommentSetting;
    this.txtDate = txtDate;
  }

  /**
   * The subclass stores the item and requests a rebind, so the views change on a later binding
   * pass rather than inside this call.
   */
  public abstract void setComment(@Nullable CommentData.CommentItem comment);

  @Nullable
  public CommentData.CommentItem getComment() {
    return mComment;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with a null root there is nothing
   * to attach to.
   */
  @NonNull
  @Deprecated
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCommentBinding>inflateInternal(inflater, R.layout.view_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewCommentBinding>inflateInternal(inflater, R.layout.view_comment, null, false, component);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_comment layout.
    return (ViewCommentBinding)bind(component, view, R.layout.view_comment);
  }
}
