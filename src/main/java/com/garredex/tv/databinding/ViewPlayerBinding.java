/*
 * Gives typed access to four views of the view_player layout: a LinearLayout named layoutRoot and
 * three FrameLayout slots named bottomArea, contentsFragment and playerThumbnailFrame. It also
 * supplies factories to create or attach the binding. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.view_player and cast the result. No
 * variables are declared.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ViewPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomArea;

  @NonNull
  public final FrameLayout contentsFragment;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FrameLayout playerThumbnailFrame;

  /**
   * The subclass locates the four views and passes them in; each is assigned once and stays fixed
   * for the binding's life.
   */
  protected ViewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomArea, FrameLayout contentsFragment, LinearLayout layoutRoot,
      FrameLayout playerThumbnailFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArea = bottomArea;
    this.contentsFragment = contentsFragment;
    this.layoutRoot = layoutRoot;
    this.playerThumbnailFrame = playerThumbnailFrame;
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerBinding>inflateInternal(inflater, R.layout.view_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewPlayerBinding>inflateInternal(inflater, R.layout.view_player, null, false, component);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_player layout.
    return (ViewPlayerBinding)bind(component, view, R.layout.view_player);
  }
}
