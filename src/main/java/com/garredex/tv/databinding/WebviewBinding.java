/*
 * Gives typed, non-null access to the views of the webview layout: a title bar with a text view
 * and a close button, a FrameLayout holding a WebView, and a second close button. Static factories
 * create or attach the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on; every inflate path calls inflateInternal and every
 * bind path calls ViewDataBinding.bind, both with R.layout.webview, and the bind result is cast to
 * this type.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class WebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnClosePopup;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The WebView itself; the concrete class takes it from slot 6 of the mapped array.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores references only; parameters are in alphabetical field order, and the subclass must pass
   * its slots in that same order.
   */
  protected WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnClosePopup, FrameLayout flWebView, LinearLayout llTitleBar,
      RelativeLayout titleBarLayout, AppCompatTextView txtTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnClosePopup = btnClosePopup;
    this.flWebView = flWebView;
    this.llTitleBar = llTitleBar;
    this.titleBarLayout = titleBarLayout;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; when it is false, root only
   * provides layout params.
   */
  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent.
   */
  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, null, false, component);
  }

  /**
   * The view has to be the root of an inflated webview layout, or the cast in the overload below
   * fails.
   */
  public static WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewBinding)bind(component, view, R.layout.webview);
  }
}
