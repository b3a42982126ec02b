/*
 * Exposes the views of fragment_program_home_replay as public final fields. These are a
 * NowSwipeRefreshLayout and a RecyclerView, an episode-count text view, and three views named for
 * list alignment: a LinearLayout, an ImageView and a text view. Static factories inflate that
 * layout or bind to an existing instance of it. The ones without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that name
 * R.layout.fragment_program_home_replay. The class is abstract, so a subclass must locate the
 * views and pass them to the protected constructor.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

public abstract class FragmentProgramHomeReplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgramListAlign;

  @NonNull
  public final NowSwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llProgramListAlign;

  @NonNull
  public final AppCompatTextView txtEpisodeCount;

  @NonNull
  public final AppCompatTextView txtProgramListAlign;

  /**
   * Each argument goes to the field of the same name. txtEpisodeCount and txtProgramListAlign
   * share a type, so swapped arguments would compile and run with the two text views exchanged.
   */
  protected FragmentProgramHomeReplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProgramListAlign, NowSwipeRefreshLayout layoutRefresh,
      RecyclerView listView, LinearLayout llProgramListAlign, AppCompatTextView txtEpisodeCount,
      AppCompatTextView txtProgramListAlign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgramListAlign = ivProgramListAlign;
    this.layoutRefresh = layoutRefresh;
    this.listView = listView;
    this.llProgramListAlign = llProgramListAlign;
    this.txtEpisodeCount = txtEpisodeCount;
    this.txtProgramListAlign = txtProgramListAlign;
  }

  /**
   * Inflates with the default component, adding the view to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProgramHomeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeReplayBinding>inflateInternal(inflater, R.layout.fragment_program_home_replay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramHomeReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the view tree with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramHomeReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramHomeReplayBinding>inflateInternal(inflater, R.layout.fragment_program_home_replay, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating one.
   */
  @NonNull
  public static FragmentProgramHomeReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramHomeReplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProgramHomeReplayBinding)bind(component, view, R.layout.fragment_program_home_replay);
  }
}
