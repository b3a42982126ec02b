/*
 * Holds the two views of the fragment_program_home_clip layout, a NowSwipeRefreshLayout and a
 * RecyclerView, as public final fields. Static factories either inflate that layout or bind to an
 * existing instance of it. Each factory without a component substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that names
 * R.layout.fragment_program_home_clip.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class FragmentProgramHomeClipBinding extends ViewDataBinding {
  @NonNull
  public final NowSwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView listView;

  /**
   * Fields take the arguments in parameter order; the concrete subclass passes the root as
   * layoutRefresh and slot 1 as listView.
   */
  protected FragmentProgramHomeClipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NowSwipeRefreshLayout layoutRefresh, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.listView = listView;
  }

  /**
   * With attachToRoot true the inflated view is added to root, just as LayoutInflater would do.
   */
  @NonNull
  public static FragmentProgramHomeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeClipBinding>inflateInternal(inflater, R.layout.fragment_program_home_clip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramHomeClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeClipBinding>inflateInternal(inflater, R.layout.fragment_program_home_clip, null, false, component);
  }

  /**
   * The view passed in must be one inflated from fragment_program_home_clip; no new views are
   * created.
   */
  @NonNull
  public static FragmentProgramHomeClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeClipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProgramHomeClipBinding)bind(component, view, R.layout.fragment_program_home_clip);
  }
}
