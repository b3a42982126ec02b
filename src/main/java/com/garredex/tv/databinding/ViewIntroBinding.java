/*
 * Gives typed access to the views of the view_intro layout: an ImageView, three TextViews and the
 * btnStart text view. It also supplies factories to create or attach the binding. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with R.layout.view_intro and cast
 * the result. The binding declares no variables.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ViewIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvGuideContents;

  @NonNull
  public final TextView tvGuideSection;

  @NonNull
  public final TextView tvGuideTitle;

  /**
   * The five views are assigned once here in argument order and stay fixed for the binding's life.
   */
  protected ViewIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStart, ImageView ivGuide, TextView tvGuideContents,
      TextView tvGuideSection, TextView tvGuideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.ivGuide = ivGuide;
    this.tvGuideContents = tvGuideContents;
    this.tvGuideSection = tvGuideSection;
    this.tvGuideTitle = tvGuideTitle;
  }

  @NonNull
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIntroBinding>inflateInternal(inflater, R.layout.view_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ViewIntroBinding>inflateInternal(inflater, R.layout.view_intro, null, false, component);
  }

  @NonNull
  public static ViewIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_intro layout.
    return (ViewIntroBinding)bind(component, view, R.layout.view_intro);
  }
}
