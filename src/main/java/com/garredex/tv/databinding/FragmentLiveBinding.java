/*
 * Holds typed, final references to the views of the fragment_live layout and offers static entry
 * points that create or attach such a binding. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.fragment_live, and the bind overloads lead to
 * ViewDataBinding.bind, which picks the concrete subclass. The protected constructor is the point
 * where that subclass passes in the views it has already located. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), so the deprecated Object-typed versions
 * are the ones that do the work.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.view.LiveMainScrollView;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;

/**
 * Abstract because it carries no binding logic itself. Instances come from the static factories,
 * and each public view field is final and assigned once in the constructor.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseList;

  @NonNull
  public final ImageView btnLivelistclose;

  @NonNull
  public final View btnLivelistclosebg;

  @NonNull
  public final ImageView btnOnair;

  @NonNull
  public final ImageView btnShowList;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgChannelTitle;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final FrameLayout layoutLivelist;

  @NonNull
  public final LinearLayout layoutOnair;

  @NonNull
  public final LinearLayout layoutOnairInfo;

  @NonNull
  public final NowSwipeRefreshLayout layoutRefresh;

  @NonNull
  public final FrameLayout layoutSchedule;

  @NonNull
  public final ConstraintLayout liveChlist;

  @NonNull
  public final ImageView liveGuidepoint;

  @NonNull
  public final View livelistBg;

  @NonNull
  public final View livelistBottomline;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvLivelist;

  @NonNull
  public final RecyclerView rvSchedule;

  /**
   * Typed as the app's own LiveMainScrollView, so the view in the layout must be of that class or
   * the cast in the subclass constructor fails.
   */
  @NonNull
  public final LiveMainScrollView scrollView;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Parameters arrive in alphabetical field order, not layout order. A subclass must pass each
   * view in the matching position, because the many ImageView parameters cannot catch a swapped
   * argument at compile time.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseList, ImageView btnLivelistclose, View btnLivelistclosebg, ImageView btnOnair,
      ImageView btnShowList, ImageView imgBlur, ImageView imgChannelTitle, FrameLayout layoutImage,
      FrameLayout layoutLivelist, LinearLayout layoutOnair, LinearLayout layoutOnairInfo,
      NowSwipeRefreshLayout layoutRefresh, FrameLayout layoutSchedule, ConstraintLayout liveChlist,
      ImageView liveGuidepoint, View livelistBg, View livelistBottomline, RecyclerView rvLive,
      RecyclerView rvLivelist, RecyclerView rvSchedule, LiveMainScrollView scrollView,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseList = btnCloseList;
    this.btnLivelistclose = btnLivelistclose;
    this.btnLivelistclosebg = btnLivelistclosebg;
    this.btnOnair = btnOnair;
    this.btnShowList = btnShowList;
    this.imgBlur = imgBlur;
    this.imgChannelTitle = imgChannelTitle;
    this.layoutImage = layoutImage;
    this.layoutLivelist = layoutLivelist;
    this.layoutOnair = layoutOnair;
    this.layoutOnairInfo = layoutOnairInfo;
    this.layoutRefresh = layoutRefresh;
    this.layoutSchedule = layoutSchedule;
    this.liveChlist = liveChlist;
    this.liveGuidepoint = liveGuidepoint;
    this.livelistBg = livelistBg;
    this.livelistBottomline = livelistBottomline;
    this.rvLive = rvLive;
    this.rvLivelist = rvLivelist;
    this.rvSchedule = rvSchedule;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set globally through DataBindingUtil applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root supplies layout parameters but the
    // caller still adds the view. With true, the view is added to root at once.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_live layout, since the cast assumes the binding
    // found for that layout id is this type.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
