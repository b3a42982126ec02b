/*
 * Exposes every view of the fragment_program_home layout that carries an id as a public final
 * field, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. All six factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_program_home. The overloads without a component
 * first fetch DataBindingUtil.getDefaultComponent() and then delegate to their deprecated twins.
 * The class is abstract, so the concrete object comes from a subclass that looks the views up and
 * passes them to the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.garredex.tv.R;

public abstract class FragmentProgramHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAlarm;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnScrollToTop;

  @NonNull
  public final ImageView btnSearch;

  /**
   * There are four tab buttons, Clip, Info, Replay and Schedule, each paired by name with a
   * lineBottom view, and a second set of the same four follows under the Variable names.
   */
  @NonNull
  public final AppCompatTextView btnTabClip;

  @NonNull
  public final AppCompatTextView btnTabInfo;

  @NonNull
  public final AppCompatTextView btnTabReplay;

  @NonNull
  public final AppCompatTextView btnTabSchedule;

  @NonNull
  public final AppCompatTextView btnVariableTabClip;

  @NonNull
  public final AppCompatTextView btnVariableTabInfo;

  @NonNull
  public final AppCompatTextView btnVariableTabReplay;

  @NonNull
  public final AppCompatTextView btnVariableTabSchedule;

  @NonNull
  public final ImageView imgBg;

  /**
   * Declared as a plain View rather than an ImageView, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View imgDim;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivStatusbarBg;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final RelativeLayout layoutFourTab;

  @NonNull
  public final View layoutScroll;

  @NonNull
  public final RelativeLayout layoutVariableTab;

  @NonNull
  public final View lineBottomClip;

  @NonNull
  public final View lineBottomInfo;

  @NonNull
  public final View lineBottomReplay;

  @NonNull
  public final View lineBottomSchedule;

  @NonNull
  public final View lineVariableBottomClip;

  @NonNull
  public final View lineVariableBottomInfo;

  @NonNull
  public final View lineVariableBottomReplay;

  @NonNull
  public final View lineVariableBottomSchedule;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view argument in the field of the same name. A subclass picks the views from its
   * lookup array by index, so its argument order must match this parameter list exactly, or views
   * of the same type, such as the eight tab buttons, would silently swap fields. _localFieldCount
   * is the number of observed fields the base class tracks.
   */
  protected FragmentProgramHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAlarm, ImageView btnBack, ImageView btnScrollToTop, ImageView btnSearch,
      AppCompatTextView btnTabClip, AppCompatTextView btnTabInfo, AppCompatTextView btnTabReplay,
      AppCompatTextView btnTabSchedule, AppCompatTextView btnVariableTabClip,
      AppCompatTextView btnVariableTabInfo, AppCompatTextView btnVariableTabReplay,
      AppCompatTextView btnVariableTabSchedule, ImageView imgBg, View imgDim, ImageView imgLogo,
      ImageView ivStatusbarBg, AppBarLayout layoutAppbar, FrameLayout layoutBg,
      RelativeLayout layoutFourTab, View layoutScroll, RelativeLayout layoutVariableTab,
      View lineBottomClip, View lineBottomInfo, View lineBottomReplay, View lineBottomSchedule,
      View lineVariableBottomClip, View lineVariableBottomInfo, View lineVariableBottomReplay,
      View lineVariableBottomSchedule, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarm = btnAlarm;
    this.btnBack = btnBack;
    this.btnScrollToTop = btnScrollToTop;
    this.btnSearch = btnSearch;
    this.btnTabClip = btnTabClip;
    this.btnTabInfo = btnTabInfo;
    this.btnTabReplay = btnTabReplay;
    this.btnTabSchedule = btnTabSchedule;
    this.btnVariableTabClip = btnVariableTabClip;
    this.btnVariableTabInfo = btnVariableTabInfo;
    this.btnVariableTabReplay = btnVariableTabReplay;
    this.btnVariableTabSchedule = btnVariableTabSchedule;
    this.imgBg = imgBg;
    this.imgDim = imgDim;
    this.imgLogo = imgLogo;
    this.ivStatusbarBg = ivStatusbarBg;
    this.layoutAppbar = layoutAppbar;
    this.layoutBg = layoutBg;
    this.layoutFourTab = layoutFourTab;
    this.layoutScroll = layoutScroll;
    this.layoutVariableTab = layoutVariableTab;
    this.lineBottomClip = lineBottomClip;
    this.lineBottomInfo = lineBottomInfo;
    this.lineBottomReplay = lineBottomReplay;
    this.lineBottomSchedule = lineBottomSchedule;
    this.lineVariableBottomClip = lineVariableBottomClip;
    this.lineVariableBottomInfo = lineVariableBottomInfo;
    this.lineVariableBottomReplay = lineVariableBottomReplay;
    this.lineVariableBottomSchedule = lineVariableBottomSchedule;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default component; root and attachToRoot keep their LayoutInflater meaning,
   * so with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static FragmentProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which the base class hands to the binding it creates; the
   * overloads without a component pass DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeBinding>inflateInternal(inflater, R.layout.fragment_program_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentProgramHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeBinding>inflateInternal(inflater, R.layout.fragment_program_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_program_home rather than creating new views, using
   * the default component.
   */
  @NonNull
  public static FragmentProgramHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProgramHomeBinding)bind(component, view, R.layout.fragment_program_home);
  }
}
