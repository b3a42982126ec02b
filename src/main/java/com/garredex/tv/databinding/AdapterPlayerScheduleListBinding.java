/*
 * Holds the eight views of the player schedule row, with static ways to get one by inflating that
 * row's layout or by wrapping a view already inflated from it. The class declares no data variable
 * and no setter, so callers fill the time, title, image and live icon themselves through these
 * public fields after inflate or bind.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterPlayerScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLive;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final RelativeLayout layoutContents;

  /**
   * Outer view of the row layout; the subclass takes it from slot 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Plain View type, so only View methods are available here, such as visibility or layout
   * parameters.
   */
  @NonNull
  public final View layoutTopMargin;

  @NonNull
  public final LinearLayout layoutTxtTimeIcon;

  @NonNull
  public final AppCompatTextView txtProgramTitle;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Called only by subclasses with views already found in the inflated layout; the eight
   * references then stay fixed for the binding's life.
   */
  protected AdapterPlayerScheduleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconLive, ImageView ivProgram,
      RelativeLayout layoutContents, LinearLayout layoutMain, View layoutTopMargin,
      LinearLayout layoutTxtTimeIcon, AppCompatTextView txtProgramTitle,
      AppCompatTextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLive = iconLive;
    this.ivProgram = ivProgram;
    this.layoutContents = layoutContents;
    this.layoutMain = layoutMain;
    this.layoutTopMargin = layoutTopMargin;
    this.layoutTxtTimeIcon = layoutTxtTimeIcon;
    this.txtProgramTitle = txtProgramTitle;
    this.txtTime = txtTime;
  }

  @NonNull
  public static AdapterPlayerScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPlayerScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPlayerScheduleListBinding>inflateInternal(inflater, R.layout.adapter_player_schedule_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPlayerScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPlayerScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<AdapterPlayerScheduleListBinding>inflateInternal(inflater, R.layout.adapter_player_schedule_list, null, false, component);
  }

  public static AdapterPlayerScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPlayerScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_player_schedule_list, since the parent
    // method picks the binding class by that layout id.
    return (AdapterPlayerScheduleListBinding)bind(component, view, R.layout.adapter_player_schedule_list);
  }
}
