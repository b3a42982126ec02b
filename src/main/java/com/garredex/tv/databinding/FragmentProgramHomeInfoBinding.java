/*
 * Exposes the title, date, person-names and description views of fragment_program_home_info as
 * public final fields, with static factories that inflate that layout or bind to an existing
 * instance of it. Date, person names and description each come as a LinearLayout plus an
 * AppCompatTextView, while the title has only a text view. Factories without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that name
 * R.layout.fragment_program_home_info.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class FragmentProgramHomeInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutPersonNames;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtPersonNames;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Assignment follows parameter order. Four arguments share the AppCompatTextView type, so a
   * caller that swaps them gets no cast error, only text views in the wrong fields.
   */
  protected FragmentProgramHomeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutDate, LinearLayout layoutDescription,
      LinearLayout layoutPersonNames, AppCompatTextView txtDate, AppCompatTextView txtDescription,
      AppCompatTextView txtPersonNames, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDate = layoutDate;
    this.layoutDescription = layoutDescription;
    this.layoutPersonNames = layoutPersonNames;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtPersonNames = txtPersonNames;
    this.txtTitle = txtTitle;
  }

  /**
   * Root and attachToRoot are passed through unchanged; with attachToRoot false the caller must
   * attach the returned root.
   */
  @NonNull
  public static FragmentProgramHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeInfoBinding>inflateInternal(inflater, R.layout.fragment_program_home_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container layout parameters apply to the root.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeInfoBinding>inflateInternal(inflater, R.layout.fragment_program_home_info, null, false, component);
  }

  @NonNull
  public static FragmentProgramHomeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramHomeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProgramHomeInfoBinding)bind(component, view, R.layout.fragment_program_home_info);
  }
}
