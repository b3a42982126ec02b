/*
 * Binds the seek-feedback layout: inflate turns the layout resource into a view tree and passes it
 * to bind. bind finds the rewind and fast-forward icons, containers and time labels by id and
 * builds an immutable holder for them. A tree missing any of the six children is rejected with an
 * exception naming the first absent id in lookup order.
 */
package com.garredex.customplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garredex.customplayer.R;

public final class ViewControllerSeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final LinearLayout llFastforward;

  @NonNull
  public final LinearLayout llRewind;

  @NonNull
  public final TextView tvTimeFastForward;

  @NonNull
  public final TextView tvTimeRewind;

  /**
   * Private so only bind, after all six lookups have succeeded, can create an instance.
   */
  private ViewControllerSeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivRewind,
      @NonNull LinearLayout llFastforward, @NonNull LinearLayout llRewind,
      @NonNull TextView tvTimeFastForward, @NonNull TextView tvTimeRewind) {
    this.rootView = rootView;
    this.ivFastForward = ivFastForward;
    this.ivRewind = ivRewind;
    this.llFastforward = llFastforward;
    this.llRewind = llRewind;
    this.tvTimeFastForward = tvTimeFastForward;
    this.tvTimeRewind = tvTimeRewind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back for bind, while the parent
    // only provides layout params. Attaching is done below when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_controller_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSeekBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is set before every lookup, so after a break it holds the id searched for last; with
    // tv_time_rewind absent, the first five lookups pass and the error names tv_time_rewind.
    missingId: {
      id = R.id.iv_fast_forward;
      ImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.ll_fastforward;
      LinearLayout llFastforward = ViewBindings.findChildViewById(rootView, id);
      if (llFastforward == null) {
        break missingId;
      }

      id = R.id.ll_rewind;
      LinearLayout llRewind = ViewBindings.findChildViewById(rootView, id);
      if (llRewind == null) {
        break missingId;
      }

      id = R.id.tv_time_fast_forward;
      TextView tvTimeFastForward = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFastForward == null) {
        break missingId;
      }

      id = R.id.tv_time_rewind;
      TextView tvTimeRewind = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRewind == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another type fails here with
      // ClassCastException even when every child was found.
      return new ViewControllerSeekBinding((ConstraintLayout) rootView, ivFastForward, ivRewind,
          llFastforward, llRewind, tvTimeFastForward, tvTimeRewind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
