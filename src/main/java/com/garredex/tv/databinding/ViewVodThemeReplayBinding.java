/*
 * Exposes the views of the view_vod_theme_replay layout as final, non-null fields and offers
 * static factories that either inflate that layout or attach to a tree already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on. Every inflate path
 * ends in inflateInternal and every bind path ends in ViewDataBinding.bind, both with
 * R.layout.view_vod_theme_replay, so the concrete class is chosen by the library from that layout
 * id. Callers get typed access to a background image, a "more" text button, three RecyclerViews
 * and several spacer views without looking each one up by id.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class ViewVodThemeReplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final AppCompatTextView btnMore;

  /**
   * Root FrameLayout of the layout; the concrete class fills it from slot 0 of the mapped array,
   * not from an id lookup.
   */
  @NonNull
  public final FrameLayout layoutVodthemereplay;

  @NonNull
  public final View marginBar;

  @NonNull
  public final View marginLine;

  @NonNull
  public final View marginLineType1;

  @NonNull
  public final View marginView;

  @NonNull
  public final RecyclerView rvThemeType1;

  @NonNull
  public final RecyclerView rvThemeType2;

  @NonNull
  public final RecyclerView rvThemeType3;

  /**
   * Only stores the references handed in; parameters are in alphabetical field order, and the
   * subclass must pass its mapped slots in that same order.
   */
  protected ViewVodThemeReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, AppCompatTextView btnMore, FrameLayout layoutVodthemereplay,
      View marginBar, View marginLine, View marginLineType1, View marginView,
      RecyclerView rvThemeType1, RecyclerView rvThemeType2, RecyclerView rvThemeType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.btnMore = btnMore;
    this.layoutVodthemereplay = layoutVodthemereplay;
    this.marginBar = marginBar;
    this.marginLine = marginLine;
    this.marginLineType1 = marginLineType1;
    this.marginView = marginView;
    this.rvThemeType1 = rvThemeType1;
    this.rvThemeType2 = rvThemeType2;
    this.rvThemeType3 = rvThemeType3;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout params and the new tree
   * is not added to it.
   */
  @NonNull
  public static ViewVodThemeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodThemeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVodThemeReplayBinding>inflateInternal(inflater, R.layout.view_vod_theme_replay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and the root's XML layout params are not
   * applied against any parent.
   */
  @NonNull
  public static ViewVodThemeReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVodThemeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVodThemeReplayBinding>inflateInternal(inflater, R.layout.view_vod_theme_replay, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_vod_theme_replay tree, because the cast below
   * assumes the layout id resolves to this binding type.
   */
  public static ViewVodThemeReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVodThemeReplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVodThemeReplayBinding)bind(component, view, R.layout.view_vod_theme_replay);
  }
}
