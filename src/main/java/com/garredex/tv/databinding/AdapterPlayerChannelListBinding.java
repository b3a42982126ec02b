/*
 * Holds the ten views of the player channel-list row, with static ways to get one by inflating
 * that row's layout or by wrapping a view already inflated from it. The class declares no data
 * variable and no setter, so a caller that wants content in the row sets it directly on these
 * public fields after inflate or bind.
 */
package com.garredex.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garredex.tv.R;

public abstract class AdapterPlayerChannelListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconChannel;

  @NonNull
  public final ImageView iconOnair;

  @NonNull
  public final ImageView imgChannelTitle;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final RelativeLayout layoutIcon;

  /**
   * Despite its name this is not the layout's outer view; the subclass finds it by id below the
   * outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView txtChannelTitle;

  @NonNull
  public final AppCompatTextView txtProgramTime;

  @NonNull
  public final AppCompatTextView txtProgramTitle;

  /**
   * Called only by subclasses with views already found in the inflated layout; the ten references
   * then stay fixed for the binding's life.
   */
  protected AdapterPlayerChannelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconChannel, ImageView iconOnair, ImageView imgChannelTitle,
      ImageView imgThumb, RelativeLayout layoutIcon, RelativeLayout layoutRoot, View line,
      AppCompatTextView txtChannelTitle, AppCompatTextView txtProgramTime,
      AppCompatTextView txtProgramTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconChannel = iconChannel;
    this.iconOnair = iconOnair;
    this.imgChannelTitle = imgChannelTitle;
    this.imgThumb = imgThumb;
    this.layoutIcon = layoutIcon;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.txtChannelTitle = txtChannelTitle;
    this.txtProgramTime = txtProgramTime;
    this.txtProgramTitle = txtProgramTitle;
  }

  @NonNull
  public static AdapterPlayerChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPlayerChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_player_channel_list under root; attachToRoot decides whether the new view
    // is also added to root.
    return ViewDataBinding.<AdapterPlayerChannelListBinding>inflateInternal(inflater, R.layout.adapter_player_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPlayerChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPlayerChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<AdapterPlayerChannelListBinding>inflateInternal(inflater, R.layout.adapter_player_channel_list, null, false, component);
  }

  public static AdapterPlayerChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPlayerChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_player_channel_list, since the parent
    // method picks the binding class by that layout id.
    return (AdapterPlayerChannelListBinding)bind(component, view, R.layout.adapter_player_channel_list);
  }
}
