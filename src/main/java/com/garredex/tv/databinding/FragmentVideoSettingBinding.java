/*
 * Declares typed, non-null handles to the views of the fragment_video_setting layout, and static
 * factories that inflate or attach that layout. Each factory overload without a component argument
 * passes DataBindingUtil's default component to its deprecated counterpart. Those counterparts
 * hand the layout id to ViewDataBinding, which builds the binding. A subclass such as
 * FragmentVideoSettingBindingImpl finds the views and passes them positionally to the protected
 * constructor, which stores them once in final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;

public abstract class FragmentVideoSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnKakao;

  @NonNull
  public final ImageView btnTwitter;

  @NonNull
  public final ImageView imgDim;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View because only View-level calls are needed on it.
   */
  @NonNull
  public final View settingLine;

  @NonNull
  public final ImageView shareBtnClose;

  @NonNull
  public final LinearLayout shareContents;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass passes views by
   * position, so adding or removing a view means changing this list and every caller's argument
   * list together.
   */
  protected FragmentVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnFacebook, ImageView btnKakao, ImageView btnTwitter,
      ImageView imgDim, RelativeLayout layoutClose, LinearLayout layoutContents,
      RelativeLayout layoutRoot, RecyclerView recyclerView, View settingLine,
      ImageView shareBtnClose, LinearLayout shareContents) {
    // The parent takes the binding component, the root and the count of observable fields before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFacebook = btnFacebook;
    this.btnKakao = btnKakao;
    this.btnTwitter = btnTwitter;
    this.imgDim = imgDim;
    this.layoutClose = layoutClose;
    this.layoutContents = layoutContents;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.settingLine = settingLine;
    this.shareBtnClose = shareBtnClose;
    this.shareContents = shareContents;
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link
   * #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the layout is inflated with no parent and
    // left detached.
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated fragment_video_setting layout. The binding is
   * built over that existing tree instead of inflating a new one.
   */
  public static FragmentVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for
    // whatever layout id it is given.
    return (FragmentVideoSettingBinding)bind(component, view, R.layout.fragment_video_setting);
  }
}
