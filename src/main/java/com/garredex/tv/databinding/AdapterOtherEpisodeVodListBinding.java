/*
 * Holds the six views of the other-episode VOD row and the VodData shown in it, with static ways
 * to get one by inflating that row's layout or by wrapping a view already inflated from it. A
 * caller gets an instance from inflate or bind, then hands a VodData to setData, which a subclass
 * implements. getData returns whatever setData last stored in mData.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;
import com.garredex.tv.network.apidata.VodData;

public abstract class AdapterOtherEpisodeVodListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIsPlay;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtVodTime;

  /**
   * Last VodData given to setData, or null before any; getData returns it unchanged.
   */
  @Bindable
  protected VodData mData;

  /**
   * Called only by subclasses, with views already found in the inflated layout; each reference
   * then stays fixed for the binding's life.
   */
  protected AdapterOtherEpisodeVodListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconIsPlay, ImageView imgSelected, ImageView imgThumb,
      LinearLayout layoutRoot, AppCompatTextView txtTitle, AppCompatTextView txtVodTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIsPlay = iconIsPlay;
    this.imgSelected = imgSelected;
    this.imgThumb = imgThumb;
    this.layoutRoot = layoutRoot;
    this.txtTitle = txtTitle;
    this.txtVodTime = txtVodTime;
  }

  public abstract void setData(@Nullable VodData data);

  @Nullable
  public VodData getData() {
    return mData;
  }

  @NonNull
  public static AdapterOtherEpisodeVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOtherEpisodeVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_other_episode_vod_list under root; attachToRoot decides whether the new
    // view is also added to root.
    return ViewDataBinding.<AdapterOtherEpisodeVodListBinding>inflateInternal(inflater, R.layout.adapter_other_episode_vod_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOtherEpisodeVodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOtherEpisodeVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<AdapterOtherEpisodeVodListBinding>inflateInternal(inflater, R.layout.adapter_other_episode_vod_list, null, false, component);
  }

  public static AdapterOtherEpisodeVodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOtherEpisodeVodListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_other_episode_vod_list, since the
    // parent method picks the binding class by that layout id.
    return (AdapterOtherEpisodeVodListBinding)bind(component, view, R.layout.adapter_other_episode_vod_list);
  }
}
