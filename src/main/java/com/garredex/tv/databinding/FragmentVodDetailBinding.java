/*
 * Declares typed, non-null handles to the thirty-five views of the fragment_vod_detail layout,
 * with static factories that inflate the layout or attach to an inflated tree. The views include a
 * main scroll view, three RecyclerView lists, a comment input with its commit control and a set of
 * title, date and price text views. Overloads without a component argument supply
 * DataBindingUtil's default component to deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_vod_detail. A subclass passes the found views to the protected constructor,
 * which stores each one once in a final field.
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

import com.garredex.tv.R;
import com.garredex.tv.common.view.RobotoEditText;
import com.garredex.tv.common.view.ScrollEnabledScrollView;

public abstract class FragmentVodDetailBinding extends ViewDataBinding {
  /**
   * A text view, not a Button, so it takes text and style calls directly; the same holds for
   * btnCommit.
   */
  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnScrollToTop;

  /**
   * Declared with the layout's own edit text class, so its methods can be used without a cast.
   */
  @NonNull
  public final RobotoEditText editComment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRoop;

  @NonNull
  public final ImageView imgProfileOthers;

  /**
   * The field name keeps the id's own spelling, so code that refers to it must use this exact
   * name.
   */
  @NonNull
  public final RelativeLayout layoutChannelTitleContants;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final LinearLayout layoutOtherEpisode;

  @NonNull
  public final LinearLayout layoutProgramHome;

  @NonNull
  public final LinearLayout layoutRoop;

  /**
   * The root RelativeLayout. It carries a field here, and the other views sit beneath it in the
   * tree.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * A scroll view even though its name begins with list. Scrolling calls go to it, while the three
   * RecyclerView fields hold the item lists.
   */
  @NonNull
  public final ScrollEnabledScrollView listMain;

  /**
   * Only the view is held here. The adapter and layout manager must be set by the code that uses
   * the binding.
   */
  @NonNull
  public final RecyclerView listViewComment;

  @NonNull
  public final RecyclerView listViewOtherEpisode;

  @NonNull
  public final RecyclerView listViewRecommend;

  @NonNull
  public final AppCompatTextView txtContents;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDateName;

  @NonNull
  public final AppCompatTextView txtDummyDate;

  @NonNull
  public final AppCompatTextView txtDummyName;

  @NonNull
  public final AppCompatTextView txtOtherEpisodeCount;

  @NonNull
  public final AppCompatTextView txtOtherEpisodeTitle;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtPriceName;

  @NonNull
  public final AppCompatTextView txtProgramHome;

  @NonNull
  public final AppCompatTextView txtRoopPlay;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The thirty-five view parameters are sorted alphabetically by field name. A subclass fills them
   * by position, so adding, removing or renaming a view changes where every later argument must
   * go, and that argument list has to change with it.
   */
  protected FragmentVodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBuy, AppCompatTextView btnCommit, ImageView btnDelete, ImageView btnMore,
      ImageView btnScrollToTop, RobotoEditText editComment, ImageView icon, ImageView iconRoop,
      ImageView imgProfileOthers, RelativeLayout layoutChannelTitleContants,
      LinearLayout layoutComment, LinearLayout layoutContents, RelativeLayout layoutCover,
      RelativeLayout layoutInfo, RelativeLayout layoutKeyboard, LinearLayout layoutOtherEpisode,
      LinearLayout layoutProgramHome, LinearLayout layoutRoop, RelativeLayout layoutRoot,
      ScrollEnabledScrollView listMain, RecyclerView listViewComment,
      RecyclerView listViewOtherEpisode, RecyclerView listViewRecommend,
      AppCompatTextView txtContents, AppCompatTextView txtDate, AppCompatTextView txtDateName,
      AppCompatTextView txtDummyDate, AppCompatTextView txtDummyName,
      AppCompatTextView txtOtherEpisodeCount, AppCompatTextView txtOtherEpisodeTitle,
      AppCompatTextView txtPrice, AppCompatTextView txtPriceName, AppCompatTextView txtProgramHome,
      AppCompatTextView txtRoopPlay, AppCompatTextView txtTitle) {
    // The parent is set up with the component, the root and the observable field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnScrollToTop = btnScrollToTop;
    this.editComment = editComment;
    this.icon = icon;
    this.iconRoop = iconRoop;
    this.imgProfileOthers = imgProfileOthers;
    this.layoutChannelTitleContants = layoutChannelTitleContants;
    this.layoutComment = layoutComment;
    this.layoutContents = layoutContents;
    this.layoutCover = layoutCover;
    this.layoutInfo = layoutInfo;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutOtherEpisode = layoutOtherEpisode;
    this.layoutProgramHome = layoutProgramHome;
    this.layoutRoop = layoutRoop;
    this.layoutRoot = layoutRoot;
    this.listMain = listMain;
    this.listViewComment = listViewComment;
    this.listViewOtherEpisode = listViewOtherEpisode;
    this.listViewRecommend = listViewRecommend;
    this.txtContents = txtContents;
    this.txtDate = txtDate;
    this.txtDateName = txtDateName;
    this.txtDummyDate = txtDummyDate;
    this.txtDummyName = txtDummyName;
    this.txtOtherEpisodeCount = txtOtherEpisodeCount;
    this.txtOtherEpisodeTitle = txtOtherEpisodeTitle;
    this.txtPrice = txtPrice;
    this.txtPriceName = txtPriceName;
    this.txtProgramHome = txtProgramHome;
    this.txtRoopPlay = txtRoopPlay;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link
   * #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root only
    // supplies layout parameters, and the caller must attach the returned tree itself.
    return ViewDataBinding.<FragmentVodDetailBinding>inflateInternal(inflater, R.layout.fragment_vod_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no layout parameters are taken from a container,
    // and nothing is attached.
    return ViewDataBinding.<FragmentVodDetailBinding>inflateInternal(inflater, R.layout.fragment_vod_detail, null, false, component);
  }

  /**
   * Binds to a tree that has already been inflated, which must start at the root of a
   * fragment_vod_detail layout, instead of creating a new one.
   */
  public static FragmentVodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentVodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for
    // R.layout.fragment_vod_detail.
    return (FragmentVodDetailBinding)bind(component, view, R.layout.fragment_vod_detail);
  }
}
