/*
 * Exposes the btnStart text view of the view_intro_05 layout and supplies factories to create or
 * attach the binding. Overloads lacking a component use DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_intro_05 and cast the result. There are no variables to set.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class ViewIntro05Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStart;

  /**
   * btnStart is assigned once here and never changes afterwards.
   */
  protected ViewIntro05Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
  }

  @NonNull
  public static ViewIntro05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntro05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIntro05Binding>inflateInternal(inflater, R.layout.view_intro_05, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIntro05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntro05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ViewIntro05Binding>inflateInternal(inflater, R.layout.view_intro_05, null, false, component);
  }

  @NonNull
  public static ViewIntro05Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIntro05Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_intro_05 layout.
    return (ViewIntro05Binding)bind(component, view, R.layout.view_intro_05);
  }
}
