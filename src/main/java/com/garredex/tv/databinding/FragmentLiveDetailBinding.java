/*
 * Exposes typed view references for the fragment_live_detail layout, with the layout's root
 * container included as one of the fields. Static factories inflate that layout or attach to an
 * already inflated one. The factory methods reach ViewDataBinding, which builds the concrete
 * subclass, and that subclass feeds the located views into the protected constructor. Each
 * overload without a component substitutes DataBindingUtil.getDefaultComponent() and delegates to
 * the deprecated Object-typed version.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garredex.tv.R;
import com.garredex.tv.common.view.RobotoEditText;

public abstract class FragmentLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final AppCompatTextView btnTabCenter;

  @NonNull
  public final AppCompatTextView btnTabLeft;

  @NonNull
  public final AppCompatTextView btnTabRight;

  /**
   * A RobotoEditText from the app's common views. The view in the layout must be of that class for
   * the cast that fills this field to succeed.
   */
  @NonNull
  public final RobotoEditText editComment;

  @NonNull
  public final ImageView iconChannel;

  @NonNull
  public final ImageView iconOnair;

  @NonNull
  public final ImageView imgChannelTitle;

  @NonNull
  public final LinearLayout layoutChannelTitle;

  /**
   * The spelling matches the layout id layout_channel_title_contants, so renaming one requires
   * renaming the other.
   */
  @NonNull
  public final RelativeLayout layoutChannelTitleContants;

  @NonNull
  public final LinearLayout layoutContents;

  /**
   * Unlike the other fields, this one is the layout's root view, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutContentsRoot;

  @NonNull
  public final RelativeLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final LinearLayout layoutProgramHome;

  @NonNull
  public final View lineBottomCenter;

  @NonNull
  public final View lineBottomLeft;

  @NonNull
  public final View lineBottomRight;

  @NonNull
  public final ViewPager2 listPager;

  @NonNull
  public final LinearLayout llOtherEpisode;

  @NonNull
  public final LinearLayout llOtherEpisodeGone;

  @NonNull
  public final RecyclerView rvAllEpisode;

  @NonNull
  public final AppCompatTextView tvAllEpisodeTitle;

  @NonNull
  public final AppCompatTextView tvOtherEpisodeCount;

  @NonNull
  public final AppCompatTextView txtChannelTitle;

  @NonNull
  public final AppCompatTextView txtClipTitle;

  @NonNull
  public final AppCompatTextView txtContents;

  @NonNull
  public final AppCompatTextView txtProgramHomeTitle;

  @NonNull
  public final AppCompatTextView txtProgramTitle;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Thirty view parameters follow in alphabetical field order. Many share the AppCompatTextView
   * type, so a shifted argument still compiles and only shows up as the wrong view behind a field.
   */
  protected FragmentLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCommit, ImageView btnMore, AppCompatTextView btnTabCenter,
      AppCompatTextView btnTabLeft, AppCompatTextView btnTabRight, RobotoEditText editComment,
      ImageView iconChannel, ImageView iconOnair, ImageView imgChannelTitle,
      LinearLayout layoutChannelTitle, RelativeLayout layoutChannelTitleContants,
      LinearLayout layoutContents, RelativeLayout layoutContentsRoot, RelativeLayout layoutIcon,
      RelativeLayout layoutKeyboard, LinearLayout layoutProgramHome, View lineBottomCenter,
      View lineBottomLeft, View lineBottomRight, ViewPager2 listPager, LinearLayout llOtherEpisode,
      LinearLayout llOtherEpisodeGone, RecyclerView rvAllEpisode, AppCompatTextView tvAllEpisodeTitle,
      AppCompatTextView tvOtherEpisodeCount, AppCompatTextView txtChannelTitle,
      AppCompatTextView txtClipTitle, AppCompatTextView txtContents,
      AppCompatTextView txtProgramHomeTitle, AppCompatTextView txtProgramTitle,
      AppCompatTextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnMore = btnMore;
    this.btnTabCenter = btnTabCenter;
    this.btnTabLeft = btnTabLeft;
    this.btnTabRight = btnTabRight;
    this.editComment = editComment;
    this.iconChannel = iconChannel;
    this.iconOnair = iconOnair;
    this.imgChannelTitle = imgChannelTitle;
    this.layoutChannelTitle = layoutChannelTitle;
    this.layoutChannelTitleContants = layoutChannelTitleContants;
    this.layoutContents = layoutContents;
    this.layoutContentsRoot = layoutContentsRoot;
    this.layoutIcon = layoutIcon;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutProgramHome = layoutProgramHome;
    this.lineBottomCenter = lineBottomCenter;
    this.lineBottomLeft = lineBottomLeft;
    this.lineBottomRight = lineBottomRight;
    this.listPager = listPager;
    this.llOtherEpisode = llOtherEpisode;
    this.llOtherEpisodeGone = llOtherEpisodeGone;
    this.rvAllEpisode = rvAllEpisode;
    this.tvAllEpisodeTitle = tvAllEpisodeTitle;
    this.tvOtherEpisodeCount = tvOtherEpisodeCount;
    this.txtChannelTitle = txtChannelTitle;
    this.txtClipTitle = txtClipTitle;
    this.txtContents = txtContents;
    this.txtProgramHomeTitle = txtProgramHomeTitle;
    this.txtProgramTitle = txtProgramTitle;
    this.txtTime = txtTime;
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag works as in LayoutInflater: false means the caller still adds the returned
    // root to root.
    return ViewDataBinding.<FragmentLiveDetailBinding>inflateInternal(inflater, R.layout.fragment_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-supplied layout
    // parameters.
    return ViewDataBinding.<FragmentLiveDetailBinding>inflateInternal(inflater, R.layout.fragment_live_detail, null, false, component);
  }

  public static FragmentLiveDetailBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating, so the view must be the root of a
    // fragment_live_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a FragmentLiveDetailBinding,
    // which holds as long as the id belongs to this layout.
    return (FragmentLiveDetailBinding)bind(component, view, R.layout.fragment_live_detail);
  }
}
