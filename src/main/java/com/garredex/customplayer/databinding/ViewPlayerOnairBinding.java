/*
 * View binding for the on-air player layout, built the same way as the controller binding. inflate
 * creates view_player_onair, and bind looks up the back button, the play button and the custom
 * player view by id, throwing if any is absent. The root must be a FrameLayout for the cast in
 * bind to succeed.
 */
package com.garredex.customplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garredex.customplayer.R;
import com.garredex.customplayer.view.JtbcOnairPlayerView;

public final class ViewPlayerOnairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibPlayerBack;

  @NonNull
  public final ImageButton ibPlayerPlay;

  @NonNull
  public final JtbcOnairPlayerView pvOnairPlayer;

  private ViewPlayerOnairBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibPlayerBack, @NonNull ImageButton ibPlayerPlay,
      @NonNull JtbcOnairPlayerView pvOnairPlayer) {
    this.rootView = rootView;
    this.ibPlayerBack = ibPlayerBack;
    this.ibPlayerPlay = ibPlayerPlay;
    this.pvOnairPlayer = pvOnairPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerOnairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerOnairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The root is added just below
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_player_onair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerOnairBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the exception after the block reports the first view
    // not found.
    missingId: {
      id = R.id.ib_player_back;
      ImageButton ibPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayerBack == null) {
        break missingId;
      }

      id = R.id.ib_player_play;
      ImageButton ibPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayerPlay == null) {
        break missingId;
      }

      id = R.id.pv_onair_player;
      // The generic lookup is cast to the custom player view type, so a view with this id of
      // another type fails with ClassCastException.
      JtbcOnairPlayerView pvOnairPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvOnairPlayer == null) {
        break missingId;
      }

      return new ViewPlayerOnairBinding((FrameLayout) rootView, ibPlayerBack, ibPlayerPlay,
          pvOnairPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
