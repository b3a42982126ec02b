/*
 * Holds the views of the notice-list row and the notice shown in it, with static ways to get one
 * by inflating that row's layout or by wrapping a view already inflated from it. A caller gets an
 * instance from inflate or bind, then passes a notice to setNotice, which a subclass implements.
 * getNotice returns whatever setNotice last stored in mNotice.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.network.apidata.NoticeListData;

public abstract class AdapterNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final WebView webViewText;

  /**
   * Last notice given to setNotice, or null before any; subclasses write it and getNotice returns
   * it unchanged.
   */
  @Bindable
  protected NoticeListData mNotice;

  /**
   * Called only by subclasses, with views already found in the inflated layout; each view
   * reference then stays fixed for the binding's life.
   */
  protected AdapterNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMore, LinearLayout layoutRoot, AppCompatTextView txtDate,
      AppCompatTextView txtTitle, WebView webViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMore = imgMore;
    this.layoutRoot = layoutRoot;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.webViewText = webViewText;
  }

  public abstract void setNotice(@Nullable NoticeListData notice);

  @Nullable
  public NoticeListData getNotice() {
    return mNotice;
  }

  @NonNull
  public static AdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNoticeListBinding>inflateInternal(inflater, R.layout.adapter_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<AdapterNoticeListBinding>inflateInternal(inflater, R.layout.adapter_notice_list, null, false, component);
  }

  public static AdapterNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_notice_list, since the parent method
    // picks the binding class by that layout id.
    return (AdapterNoticeListBinding)bind(component, view, R.layout.adapter_notice_list);
  }
}
