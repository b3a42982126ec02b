/*
 * Declares typed, non-null handles to the views of the fragment_vod layout, with factories that
 * inflate the layout or attach to an existing tree. The views form three numbered banner groups, a
 * list container, a refresh wrapper, a scroll view and a scroll-to-top button. Overloads without a
 * component argument pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding with R.layout.fragment_vod. The protected constructor receives every view
 * already cast, as FragmentVodBindingImpl supplies them, and stores each one once in a final
 * field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.common.view.NowSwipeRefreshLayout;
import com.garredex.tv.common.view.ScrollEnabledScrollView;

public abstract class FragmentVodBinding extends ViewDataBinding {
  /**
   * Unlike the other layouts' bindings, this class has no root field. The root FrameLayout is kept
   * privately by FragmentVodBindingImpl.
   */
  @NonNull
  public final ImageView btnScrollToTop;

  /**
   * Each banner number from 1 to 3 has the same set of views: a FrameLayout container, an image,
   * an info LinearLayout, an icon, a title and a date text view. Code that fills one banner
   * usually needs the matching fields of the same number.
   */
  @NonNull
  public final ImageView imgBanner1;

  @NonNull
  public final ImageView imgBanner2;

  @NonNull
  public final ImageView imgBanner3;

  @NonNull
  public final ImageView imgBannerIcon1;

  @NonNull
  public final ImageView imgBannerIcon2;

  @NonNull
  public final ImageView imgBannerIcon3;

  @NonNull
  public final FrameLayout layoutBanner1;

  @NonNull
  public final FrameLayout layoutBanner2;

  @NonNull
  public final FrameLayout layoutBanner3;

  @NonNull
  public final LinearLayout layoutBannerInfo1;

  @NonNull
  public final LinearLayout layoutBannerInfo2;

  @NonNull
  public final LinearLayout layoutBannerInfo3;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * Declared as the layout's own refresh container class, so its own methods can be called without
   * a cast.
   */
  @NonNull
  public final NowSwipeRefreshLayout layoutRefresh;

  @NonNull
  public final ScrollEnabledScrollView scrollView;

  @NonNull
  public final AppCompatTextView txtBannerDate1;

  @NonNull
  public final AppCompatTextView txtBannerDate2;

  @NonNull
  public final AppCompatTextView txtBannerDate3;

  @NonNull
  public final AppCompatTextView txtBannerTitle1;

  @NonNull
  public final AppCompatTextView txtBannerTitle2;

  @NonNull
  public final AppCompatTextView txtBannerTitle3;

  /**
   * Parameters are sorted alphabetically by field name, so the three banner groups are spread
   * across the list rather than grouped together. The subclass passes views by position, so this
   * order and its argument list must change together.
   */
  protected FragmentVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnScrollToTop, ImageView imgBanner1, ImageView imgBanner2, ImageView imgBanner3,
      ImageView imgBannerIcon1, ImageView imgBannerIcon2, ImageView imgBannerIcon3,
      FrameLayout layoutBanner1, FrameLayout layoutBanner2, FrameLayout layoutBanner3,
      LinearLayout layoutBannerInfo1, LinearLayout layoutBannerInfo2,
      LinearLayout layoutBannerInfo3, LinearLayout layoutList, NowSwipeRefreshLayout layoutRefresh,
      ScrollEnabledScrollView scrollView, AppCompatTextView txtBannerDate1,
      AppCompatTextView txtBannerDate2, AppCompatTextView txtBannerDate3,
      AppCompatTextView txtBannerTitle1, AppCompatTextView txtBannerTitle2,
      AppCompatTextView txtBannerTitle3) {
    // The parent gets the binding component, the root and the observable field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollToTop = btnScrollToTop;
    this.imgBanner1 = imgBanner1;
    this.imgBanner2 = imgBanner2;
    this.imgBanner3 = imgBanner3;
    this.imgBannerIcon1 = imgBannerIcon1;
    this.imgBannerIcon2 = imgBannerIcon2;
    this.imgBannerIcon3 = imgBannerIcon3;
    this.layoutBanner1 = layoutBanner1;
    this.layoutBanner2 = layoutBanner2;
    this.layoutBanner3 = layoutBanner3;
    this.layoutBannerInfo1 = layoutBannerInfo1;
    this.layoutBannerInfo2 = layoutBannerInfo2;
    this.layoutBannerInfo3 = layoutBannerInfo3;
    this.layoutList = layoutList;
    this.layoutRefresh = layoutRefresh;
    this.scrollView = scrollView;
    this.txtBannerDate1 = txtBannerDate1;
    this.txtBannerDate2 = txtBannerDate2;
    this.txtBannerDate3 = txtBannerDate3;
    this.txtBannerTitle1 = txtBannerTitle1;
    this.txtBannerTitle2 = txtBannerTitle2;
    this.txtBannerTitle3 = txtBannerTitle3;
  }

  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only shapes the
    // layout parameters, and the caller must add the returned root itself.
    return ViewDataBinding.<FragmentVodBinding>inflateInternal(inflater, R.layout.fragment_vod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated FrameLayout root detached.
    return ViewDataBinding.<FragmentVodBinding>inflateInternal(inflater, R.layout.fragment_vod, null, false, component);
  }

  /**
   * Builds the binding over a view tree that already exists, which must be the root of a
   * fragment_vod layout, instead of inflating a new one.
   */
  public static FragmentVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for
    // R.layout.fragment_vod.
    return (FragmentVodBinding)bind(component, view, R.layout.fragment_vod);
  }
}
