/*
 * Declares typed, non-null references to the twelve id-bearing views of the comment row layout,
 * plus static factories that inflate or bind that layout through the data binding library. Every
 * inflate overload ends in inflateInternal with R.layout.adapter_comment. Each bind overload casts
 * the binding found for an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterCommentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final AppCompatTextView txtBlock;

  @NonNull
  public final AppCompatTextView txtComment;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDateBottom;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtReport;

  @NonNull
  public final AppCompatTextView txtShow;

  /**
   * Receives each view already located by the subclass and stores it in the matching final field;
   * _localFieldCount is the number of observable fields the binding tracks, passed straight to
   * ViewDataBinding.
   */
  protected AdapterCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMargin, ImageView icon, LinearLayout layoutComment, LinearLayout layoutContents,
      AppCompatTextView txtBlock, AppCompatTextView txtComment, AppCompatTextView txtDate,
      AppCompatTextView txtDateBottom, AppCompatTextView txtDelete, AppCompatTextView txtName,
      AppCompatTextView txtReport, AppCompatTextView txtShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.icon = icon;
    this.layoutComment = layoutComment;
    this.layoutContents = layoutContents;
    this.txtBlock = txtBlock;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtDateBottom = txtDateBottom;
    this.txtDelete = txtDelete;
    this.txtName = txtName;
    this.txtReport = txtReport;
    this.txtShow = txtShow;
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so callers need not supply one; the inflated view is
    // attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentBinding>inflateInternal(inflater, R.layout.adapter_comment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached; the caller must add the root view somewhere itself.
    return ViewDataBinding.<AdapterCommentBinding>inflateInternal(inflater, R.layout.adapter_comment, null, false, component);
  }

  public static AdapterCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from adapter_comment, because bind resolves the
    // binding class from the layout id passed here.
    return (AdapterCommentBinding)bind(component, view, R.layout.adapter_comment);
  }
}
