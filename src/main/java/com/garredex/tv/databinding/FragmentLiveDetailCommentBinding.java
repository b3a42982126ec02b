/*
 * Typed references to the five views with ids in fragment_live_detail_comment, built through
 * static inflate and bind entry points that defer to ViewDataBinding with that layout id.
 * Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated Object-typed versions. The protected constructor only stores views that a subclass
 * has already located.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.RobotoEditText;

/**
 * Each field is final and assigned once. The constructor takes the views in alphabetical field
 * order, and a subclass must follow that order.
 */
public abstract class FragmentLiveDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final RobotoEditText editComment;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final RecyclerView listViewComment;

  @NonNull
  public final NestedScrollView nsvLiveComment;

  protected FragmentLiveDetailCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCommit, RobotoEditText editComment,
      RelativeLayout layoutKeyboard, RecyclerView listViewComment, NestedScrollView nsvLiveComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.editComment = editComment;
    this.layoutKeyboard = layoutKeyboard;
    this.listViewComment = listViewComment;
    this.nsvLiveComment = nsvLiveComment;
  }

  @NonNull
  public static FragmentLiveDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to root at once; with false, adding it is left to
    // the caller.
    return ViewDataBinding.<FragmentLiveDetailCommentBinding>inflateInternal(inflater, R.layout.fragment_live_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentLiveDetailCommentBinding>inflateInternal(inflater, R.layout.fragment_live_detail_comment, null, false, component);
  }

  public static FragmentLiveDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLiveDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_live_detail_comment layout for the cast on the
    // binding found for it to hold.
    return (FragmentLiveDetailCommentBinding)bind(component, view, R.layout.fragment_live_detail_comment);
  }
}
