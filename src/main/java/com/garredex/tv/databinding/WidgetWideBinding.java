/*
 * Exposes the views of the widget_wide layout. These are a top area with an icon, a logo text and
 * a settings image; btnLive, btnVod, btnClip and btnSchedule, each a RelativeLayout with matching
 * img and txt fields; and a bottom area with a list title, a refresh control and a ListView.
 * Static inflate overloads all call inflateInternal with R.layout.widget_wide, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. Bind overloads attach to a
 * tree that is already inflated and cast the result of ViewDataBinding.bind to this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class WidgetWideBinding extends ViewDataBinding {
  /**
   * A container rather than a Button; its image and text are the separate fields imgClip and
   * txtClip.
   */
  @NonNull
  public final RelativeLayout btnClip;

  @NonNull
  public final RelativeLayout btnLive;

  /**
   * Unlike the RelativeLayout btn fields this one is a LinearLayout, and btnSetting is an
   * ImageView; the subclass casts each slot to exactly these types, so a type change in the layout
   * must be matched here.
   */
  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final RelativeLayout btnSchedule;

  /**
   * An ImageView with no label field of its own.
   */
  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final RelativeLayout btnVod;

  @NonNull
  public final ImageView imgClip;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSchedule;

  @NonNull
  public final ImageView imgVod;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * A ListView, so it takes a ListAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtClip;

  @NonNull
  public final TextView txtListTitle;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final TextView txtSchedule;

  @NonNull
  public final TextView txtVod;

  /**
   * Stores all 23 view references; the parameters are in alphabetical order by field name, and the
   * subclass must pass its mapped slots in that same order.
   */
  protected WidgetWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnClip, RelativeLayout btnLive, LinearLayout btnRefresh,
      RelativeLayout btnSchedule, ImageView btnSetting, RelativeLayout btnVod, ImageView imgClip,
      ImageView imgIcon, ImageView imgLive, ImageView imgRefresh, ImageView imgSchedule,
      ImageView imgVod, LinearLayout layoutBottom, LinearLayout layoutLogo, LinearLayout layoutTop,
      ListView listView, TextView txtClip, TextView txtListTitle, TextView txtLive,
      TextView txtLogo, TextView txtRefresh, TextView txtSchedule, TextView txtVod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClip = btnClip;
    this.btnLive = btnLive;
    this.btnRefresh = btnRefresh;
    this.btnSchedule = btnSchedule;
    this.btnSetting = btnSetting;
    this.btnVod = btnVod;
    this.imgClip = imgClip;
    this.imgIcon = imgIcon;
    this.imgLive = imgLive;
    this.imgRefresh = imgRefresh;
    this.imgSchedule = imgSchedule;
    this.imgVod = imgVod;
    this.layoutBottom = layoutBottom;
    this.layoutLogo = layoutLogo;
    this.layoutTop = layoutTop;
    this.listView = listView;
    this.txtClip = txtClip;
    this.txtListTitle = txtListTitle;
    this.txtLive = txtLive;
    this.txtLogo = txtLogo;
    this.txtRefresh = txtRefresh;
    this.txtSchedule = txtSchedule;
    this.txtVod = txtVod;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout params and is not given
   * the new tree.
   */
  @NonNull
  public static WidgetWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or in the no-parent version below; the layout id is
   * fixed to R.layout.widget_wide.
   */
  @NonNull
  @Deprecated
  public static WidgetWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetWideBinding>inflateInternal(inflater, R.layout.widget_wide, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and returns a detached tree.
   */
  @NonNull
  public static WidgetWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetWideBinding>inflateInternal(inflater, R.layout.widget_wide, null, false, component);
  }

  /**
   * The view must be the root of an inflated widget_wide tree.
   */
  public static WidgetWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes R.layout.widget_wide resolves to a WidgetWideBinding subclass.
   */
  @Deprecated
  public static WidgetWideBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetWideBinding)bind(component, view, R.layout.widget_wide);
  }
}
