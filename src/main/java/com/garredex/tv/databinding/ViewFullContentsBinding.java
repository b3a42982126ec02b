/*
 * Gives typed access to two FrameLayout slots of the view_full_contents layout, bottomArea and
 * contentsFragment, and supplies factories to create or attach the binding. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.view_full_contents and cast the
 * result. The binding carries no variables.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ViewFullContentsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomArea;

  @NonNull
  public final FrameLayout contentsFragment;

  /**
   * Both containers are assigned once here and stay fixed for the life of the binding.
   */
  protected ViewFullContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomArea, FrameLayout contentsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArea = bottomArea;
    this.contentsFragment = contentsFragment;
  }

  @NonNull
  public static ViewFullContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFullContentsBinding>inflateInternal(inflater, R.layout.view_full_contents, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFullContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewFullContentsBinding>inflateInternal(inflater, R.layout.view_full_contents, null, false, component);
  }

  @NonNull
  public static ViewFullContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_full_contents layout.
    return (ViewFullContentsBinding)bind(component, view, R.layout.view_full_contents);
  }
}
