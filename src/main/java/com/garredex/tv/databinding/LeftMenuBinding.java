/*
 * Declares the typed view handles for the left_menu layout and the static ways to obtain a binding
 * for it. Each public final field holds one view and is set once by the protected constructor. A
 * concrete subclass finds the views and passes them in the parameter order declared here. The
 * inflate overloads create the layout from R.layout.left_menu, while bind wraps a view that is
 * already inflated. Each overload without a component argument forwards DataBindingUtil's default
 * component to its deprecated counterpart.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class LeftMenuBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically by name, and the constructor parameters follow the same
   * order; that order, not the layout's, decides where a subclass must pass each view.
   */
  @NonNull
  public final AppCompatTextView btnAppPushList;

  /**
   * Unlike most menu entries, this handle is a FrameLayout, so it offers container methods rather
   * than setText.
   */
  @NonNull
  public final FrameLayout btnBuy;

  @NonNull
  public final AppCompatTextView btnCenter;

  /**
   * This and the other ImageView handles hold images rather than text, so code must give them
   * drawables, not strings.
   */
  @NonNull
  public final ImageView btnCha;

  @NonNull
  public final ImageView btnCjenm;

  @NonNull
  public final AppCompatTextView btnClip;

  @NonNull
  public final AppCompatTextView btnClipHome;

  @NonNull
  public final AppCompatTextView btnClipNew;

  @NonNull
  public final AppCompatTextView btnClipNews;

  @NonNull
  public final AppCompatTextView btnClipProgram;

  @NonNull
  public final AppCompatTextView btnClipTheme;

  @NonNull
  public final AppCompatTextView btnEpg;

  @NonNull
  public final AppCompatTextView btnEvent;

  @NonNull
  public final AppCompatTextView btnGenre;

  @NonNull
  public final AppCompatTextView btnGenreCulture;

  @NonNull
  public final AppCompatTextView btnGenreDigital;

  @NonNull
  public final AppCompatTextView btnGenreDrama;

  @NonNull
  public final AppCompatTextView btnGenreEnter;

  @NonNull
  public final AppCompatTextView btnGenreReport;

  @NonNull
  public final AppCompatTextView btnGenreSisa;

  @NonNull
  public final AppCompatTextView btnGenreSpecial;

  @NonNull
  public final ImageView btnJtbv;

  @NonNull
  public final ImageView btnKbs;

  @NonNull
  public final AppCompatTextView btnLive;

  @NonNull
  public final AppCompatTextView btnLiveJtbc;

  @NonNull
  public final AppCompatTextView btnLiveJtbc2;

  @NonNull
  public final AppCompatTextView btnLiveJtbc4;

  /**
   * The log-in, log-out and login-info handles are a RelativeLayout, a LinearLayout and a
   * RelativeLayout, so code that treats them alike must stay with the View or ViewGroup API.
   */
  @NonNull
  public final RelativeLayout btnLogIn;

  @NonNull
  public final LinearLayout btnLogOut;

  @NonNull
  public final RelativeLayout btnLoginInfo;

  @NonNull
  public final ImageView btnMbc;

  @NonNull
  public final ImageView btnMbn;

  @NonNull
  public final AppCompatTextView btnMypage;

  @NonNull
  public final AppCompatTextView btnNotice;

  @NonNull
  public final LinearLayout btnOlympic;

  @NonNull
  public final AppCompatTextView btnOnair;

  @NonNull
  public final AppCompatTextView btnPolicy;

  @NonNull
  public final AppCompatTextView btnPopNew;

  @NonNull
  public final ImageView btnSbs;

  @NonNull
  public final AppCompatTextView btnSetting;

  @NonNull
  public final AppCompatTextView btnSmr;

  @NonNull
  public final AppCompatTextView btnSmrHome;

  @NonNull
  public final ImageView btnTvcho;

  @NonNull
  public final AppCompatTextView btnVod;

  @NonNull
  public final AppCompatTextView btnVodFree;

  @NonNull
  public final AppCompatTextView btnVodHome;

  @NonNull
  public final AppCompatTextView btnVodNew;

  @NonNull
  public final AppCompatTextView btnVodProgram;

  @NonNull
  public final AppCompatTextView btnVodTheme;

  @NonNull
  public final AppCompatTextView btnVoucher;

  @NonNull
  public final ImageView iconLogin;

  /**
   * This is the only AppCompatImageView here; the other image handles are declared as plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView ivMenuBg;

  /**
   * layoutClipBtns, layoutGenreBtns, layoutLiveBtns, layoutSmrBtns and layoutVodBtns are all
   * LinearLayout, so they can be handled together under one type.
   */
  @NonNull
  public final LinearLayout layoutClipBtns;

  @NonNull
  public final LinearLayout layoutGenreBtns;

  @NonNull
  public final LinearLayout layoutLiveBtns;

  /**
   * This is the sole ConstraintLayout handle.
   */
  @NonNull
  public final ConstraintLayout layoutLogin;

  /**
   * In the shown subclass this is the view at slot 0 of the mapped array, the layout root.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSmrBtns;

  @NonNull
  public final LinearLayout layoutVodBtns;

  @NonNull
  public final LinearLayout layoutVoucher;

  @NonNull
  public final LinearLayout llBtnMenu;

  /**
   * Typed as LinearLayoutCompat, unlike the other linear containers, which use the platform
   * LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llMenuLogin;

  @NonNull
  public final AppCompatTextView textOlympicMenu;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtVersion;

  @NonNull
  public final AppCompatTextView txtVoucher;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMenuLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the count of observed fields. Every view
   * argument lands in the field of the same name, so swapping two arguments of the same type would
   * silently bind the wrong views.
   */
  protected LeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAppPushList, FrameLayout btnBuy, AppCompatTextView btnCenter,
      ImageView btnCha, ImageView btnCjenm, AppCompatTextView btnClip,
      AppCompatTextView btnClipHome, AppCompatTextView btnClipNew, AppCompatTextView btnClipNews,
      AppCompatTextView btnClipProgram, AppCompatTextView btnClipTheme, AppCompatTextView btnEpg,
      AppCompatTextView btnEvent, AppCompatTextView btnGenre, AppCompatTextView btnGenreCulture,
      AppCompatTextView btnGenreDigital, AppCompatTextView btnGenreDrama,
      AppCompatTextView btnGenreEnter, AppCompatTextView btnGenreReport,
      AppCompatTextView btnGenreSisa, AppCompatTextView btnGenreSpecial, ImageView btnJtbv,
      ImageView btnKbs, AppCompatTextView btnLive, AppCompatTextView btnLiveJtbc,
      AppCompatTextView btnLiveJtbc2, AppCompatTextView btnLiveJtbc4, RelativeLayout btnLogIn,
      LinearLayout btnLogOut, RelativeLayout btnLoginInfo, ImageView btnMbc, ImageView btnMbn,
      AppCompatTextView btnMypage, AppCompatTextView btnNotice, LinearLayout btnOlympic,
      AppCompatTextView btnOnair, AppCompatTextView btnPolicy, AppCompatTextView btnPopNew,
      ImageView btnSbs, AppCompatTextView btnSetting, AppCompatTextView btnSmr,
      AppCompatTextView btnSmrHome, ImageView btnTvcho, AppCompatTextView btnVod,
      AppCompatTextView btnVodFree, AppCompatTextView btnVodHome, AppCompatTextView btnVodNew,
      AppCompatTextView btnVodProgram, AppCompatTextView btnVodTheme, AppCompatTextView btnVoucher,
      ImageView iconLogin, AppCompatImageView ivMenuBg, LinearLayout layoutClipBtns,
      LinearLayout layoutGenreBtns, LinearLayout layoutLiveBtns, ConstraintLayout layoutLogin,
      LinearLayout layoutMain, LinearLayout layoutSmrBtns, LinearLayout layoutVodBtns,
      LinearLayout layoutVoucher, LinearLayout llBtnMenu, LinearLayoutCompat llMenuLogin,
      AppCompatTextView textOlympicMenu, AppCompatTextView txtName, AppCompatTextView txtVersion,
      AppCompatTextView txtVoucher, View viewMenuLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment is the only write to its final field, so after construction a field never
    // points at another view.
    this.btnAppPushList = btnAppPushList;
    this.btnBuy = btnBuy;
    this.btnCenter = btnCenter;
    this.btnCha = btnCha;
    this.btnCjenm = btnCjenm;
    this.btnClip = btnClip;
    this.btnClipHome = btnClipHome;
    this.btnClipNew = btnClipNew;
    this.btnClipNews = btnClipNews;
    this.btnClipProgram = btnClipProgram;
    this.btnClipTheme = btnClipTheme;
    this.btnEpg = btnEpg;
    this.btnEvent = btnEvent;
    this.btnGenre = btnGenre;
    this.btnGenreCulture = btnGenreCulture;
    this.btnGenreDigital = btnGenreDigital;
    this.btnGenreDrama = btnGenreDrama;
    this.btnGenreEnter = btnGenreEnter;
    this.btnGenreReport = btnGenreReport;
    this.btnGenreSisa = btnGenreSisa;
    this.btnGenreSpecial = btnGenreSpecial;
    this.btnJtbv = btnJtbv;
    this.btnKbs = btnKbs;
    this.btnLive = btnLive;
    this.btnLiveJtbc = btnLiveJtbc;
    this.btnLiveJtbc2 = btnLiveJtbc2;
    this.btnLiveJtbc4 = btnLiveJtbc4;
    this.btnLogIn = btnLogIn;
    this.btnLogOut = btnLogOut;
    this.btnLoginInfo = btnLoginInfo;
    this.btnMbc = btnMbc;
    this.btnMbn = btnMbn;
    this.btnMypage = btnMypage;
    this.btnNotice = btnNotice;
    this.btnOlympic = btnOlympic;
    this.btnOnair = btnOnair;
    this.btnPolicy = btnPolicy;
    this.btnPopNew = btnPopNew;
    this.btnSbs = btnSbs;
    this.btnSetting = btnSetting;
    this.btnSmr = btnSmr;
    this.btnSmrHome = btnSmrHome;
    this.btnTvcho = btnTvcho;
    this.btnVod = btnVod;
    this.btnVodFree = btnVodFree;
    this.btnVodHome = btnVodHome;
    this.btnVodNew = btnVodNew;
    this.btnVodProgram = btnVodProgram;
    this.btnVodTheme = btnVodTheme;
    this.btnVoucher = btnVoucher;
    this.iconLogin = iconLogin;
    this.ivMenuBg = ivMenuBg;
    this.layoutClipBtns = layoutClipBtns;
    this.layoutGenreBtns = layoutGenreBtns;
    this.layoutLiveBtns = layoutLiveBtns;
    this.layoutLogin = layoutLogin;
    this.layoutMain = layoutMain;
    this.layoutSmrBtns = layoutSmrBtns;
    this.layoutVodBtns = layoutVodBtns;
    this.layoutVoucher = layoutVoucher;
    this.llBtnMenu = llBtnMenu;
    this.llMenuLogin = llMenuLogin;
    this.textOlympicMenu = textOlympicMenu;
    this.txtName = txtName;
    this.txtVersion = txtVersion;
    this.txtVoucher = txtVoucher;
    this.viewMenuLine = viewMenuLine;
  }

  /**
   * Inflates left_menu under root with the default binding component; with attachToRoot false and
   * a non-null root, root only supplies layout parameters.
   */
  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.left_menu and returns the binding created for that layout,
    // typed as LeftMenuBinding.
    return ViewDataBinding.<LeftMenuBinding>inflateInternal(inflater, R.layout.left_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attachToRoot make this the parentless form of the four-argument
    // inflate.
    return ViewDataBinding.<LeftMenuBinding>inflateInternal(inflater, R.layout.left_menu, null, false, component);
  }

  @NonNull
  public static LeftMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeftMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to LeftMenuBinding relies on R.layout.left_menu being passed as the layout id.
    return (LeftMenuBinding)bind(component, view, R.layout.left_menu);
  }
}
