/*
 * Wraps an inflated player-controller layout and holds direct references to its buttons, nested
 * areas, time bar and remaining-time label, so callers avoid repeated id lookups. Either inflate
 * variant turns the layout resource into a view tree and hands it to bind. bind resolves every
 * child by id and then calls the private constructor, and callers can also call bind on a tree
 * inflated elsewhere. Each field is final and set once, so a binding reflects the tree it was
 * built from. A tree lacking any expected child is rejected with an exception naming the first
 * missing id, rather than yielding a partly filled binding.
 */
package com.garredex.customplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garredex.customplayer.R;
import com.garredex.customplayer.view.CustomTimeBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete binding type.
 */
public final class ViewControllerPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMiniClose;

  @NonNull
  public final ImageButton btnMiniResize;

  @NonNull
  public final ImageButton btnMiniReturn;

  @NonNull
  public final ImageButton btnPlayerBack;

  @NonNull
  public final ImageButton btnPlayerBack10;

  @NonNull
  public final ImageButton btnPlayerCast;

  @NonNull
  public final ImageButton btnPlayerEpisode;

  @NonNull
  public final ImageButton btnPlayerForward10;

  @NonNull
  public final ImageButton btnPlayerFullscreen;

  @NonNull
  public final ImageButton btnPlayerList;

  @NonNull
  public final ImageButton btnPlayerNext;

  @NonNull
  public final ImageButton btnPlayerPip;

  @NonNull
  public final ImageButton btnPlayerPrev;

  @NonNull
  public final ImageButton btnPlayerSetting;

  @NonNull
  public final ImageButton btnPlayerState;

  @NonNull
  public final ConstraintLayout clControlBottomArea;

  @NonNull
  public final ConstraintLayout clControlTopArea;

  @NonNull
  public final ConstraintLayout clControllerOnair;

  @NonNull
  public final ConstraintLayout clDefaultArea;

  @NonNull
  public final ConstraintLayout clMiniArea;

  /**
   * Typed as the project's CustomTimeBar, so the layout element with this id must be that class or
   * a subclass, or the generic lookup fails with a ClassCastException at assignment.
   */
  @NonNull
  public final CustomTimeBar exoProgress;

  @NonNull
  public final LinearLayout llBottomPlaylist;

  @NonNull
  public final LinearLayout llControlArea;

  @NonNull
  public final LinearLayout llControlBottomOnair;

  @NonNull
  public final LinearLayout llControlBottomTime;

  @NonNull
  public final LinearLayout llMiniArea;

  @NonNull
  public final TextView tvProgressRemain;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewControllerPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMiniClose, @NonNull ImageButton btnMiniResize,
      @NonNull ImageButton btnMiniReturn, @NonNull ImageButton btnPlayerBack,
      @NonNull ImageButton btnPlayerBack10, @NonNull ImageButton btnPlayerCast,
      @NonNull ImageButton btnPlayerEpisode, @NonNull ImageButton btnPlayerForward10,
      @NonNull ImageButton btnPlayerFullscreen, @NonNull ImageButton btnPlayerList,
      @NonNull ImageButton btnPlayerNext, @NonNull ImageButton btnPlayerPip,
      @NonNull ImageButton btnPlayerPrev, @NonNull ImageButton btnPlayerSetting,
      @NonNull ImageButton btnPlayerState, @NonNull ConstraintLayout clControlBottomArea,
      @NonNull ConstraintLayout clControlTopArea, @NonNull ConstraintLayout clControllerOnair,
      @NonNull ConstraintLayout clDefaultArea, @NonNull ConstraintLayout clMiniArea,
      @NonNull CustomTimeBar exoProgress, @NonNull LinearLayout llBottomPlaylist,
      @NonNull LinearLayout llControlArea, @NonNull LinearLayout llControlBottomOnair,
      @NonNull LinearLayout llControlBottomTime, @NonNull LinearLayout llMiniArea,
      @NonNull TextView tvProgressRemain) {
    this.rootView = rootView;
    this.btnMiniClose = btnMiniClose;
    this.btnMiniResize = btnMiniResize;
    this.btnMiniReturn = btnMiniReturn;
    this.btnPlayerBack = btnPlayerBack;
    this.btnPlayerBack10 = btnPlayerBack10;
    this.btnPlayerCast = btnPlayerCast;
    this.btnPlayerEpisode = btnPlayerEpisode;
    this.btnPlayerForward10 = btnPlayerForward10;
    this.btnPlayerFullscreen = btnPlayerFullscreen;
    this.btnPlayerList = btnPlayerList;
    this.btnPlayerNext = btnPlayerNext;
    this.btnPlayerPip = btnPlayerPip;
    this.btnPlayerPrev = btnPlayerPrev;
    this.btnPlayerSetting = btnPlayerSetting;
    this.btnPlayerState = btnPlayerState;
    this.clControlBottomArea = clControlBottomArea;
    this.clControlTopArea = clControlTopArea;
    this.clControllerOnair = clControllerOnair;
    this.clDefaultArea = clDefaultArea;
    this.clMiniArea = clMiniArea;
    this.exoProgress = exoProgress;
    this.llBottomPlaylist = llBottomPlaylist;
    this.llControlArea = llControlArea;
    this.llControlBottomOnair = llControlBottomOnair;
    this.llControlBottomTime = llControlBottomTime;
    this.llMiniArea = llMiniArea;
    this.tvProgressRemain = tvProgressRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the one view to add to or remove from a container.
    return rootView;
  }

  @NonNull
  public static ViewControllerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent to build layout params from
    // and is not attached anywhere; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because attaching inside
    // inflate would return the parent instead of the layout's own root, which bind needs; the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_controller_player, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is assigned before every lookup, so after a break it holds the id being searched for. For
    // example, if btn_player_cast is absent, the first five lookups succeed, id then equals
    // R.id.btn_player_cast, and the message names that resource. Lookup order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.btn_mini_close;
      // findChildViewById is generic in its return type, so the assignment casts to ImageButton; a
      // view of another type under this id throws ClassCastException instead of breaking out.
      ImageButton btnMiniClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniClose == null) {
        break missingId;
      }

      id = R.id.btn_mini_resize;
      ImageButton btnMiniResize = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniResize == null) {
        break missingId;
      }

      id = R.id.btn_mini_return;
      ImageButton btnMiniReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniReturn == null) {
        break missingId;
      }

      id = R.id.btn_player_back;
      ImageButton btnPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerBack == null) {
        break missingId;
      }

      id = R.id.btn_player_back_10;
      ImageButton btnPlayerBack10 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerBack10 == null) {
        break missingId;
      }

      id = R.id.btn_player_cast;
      ImageButton btnPlayerCast = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerCast == null) {
        break missingId;
      }

      id = R.id.btn_player_episode;
      ImageButton btnPlayerEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerEpisode == null) {
        break missingId;
      }

      id = R.id.btn_player_forward_10;
      ImageButton btnPlayerForward10 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerForward10 == null) {
        break missingId;
      }

      id = R.id.btn_player_fullscreen;
      ImageButton btnPlayerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_player_list;
      ImageButton btnPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerList == null) {
        break missingId;
      }

      id = R.id.btn_player_next;
      ImageButton btnPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerNext == null) {
        break missingId;
      }

      id = R.id.btn_player_pip;
      ImageButton btnPlayerPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPip == null) {
        break missingId;
      }

      id = R.id.btn_player_prev;
      ImageButton btnPlayerPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPrev == null) {
        break missingId;
      }

      id = R.id.btn_player_setting;
      ImageButton btnPlayerSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSetting == null) {
        break missingId;
      }

      id = R.id.btn_player_state;
      ImageButton btnPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerState == null) {
        break missingId;
      }

      id = R.id.cl_control_bottom_area;
      ConstraintLayout clControlBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (clControlBottomArea == null) {
        break missingId;
      }

      id = R.id.cl_control_top_area;
      ConstraintLayout clControlTopArea = ViewBindings.findChildViewById(rootView, id);
      if (clControlTopArea == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is this area. The layout's root element
      // must be a ConstraintLayout or this cast throws ClassCastException, and id is left
      // unchanged since nothing can be missing.
      ConstraintLayout clControllerOnair = (ConstraintLayout) rootView;

      id = R.id.cl_default_area;
      ConstraintLayout clDefaultArea = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultArea == null) {
        break missingId;
      }

      id = R.id.cl_mini_area;
      ConstraintLayout clMiniArea = ViewBindings.findChildViewById(rootView, id);
      if (clMiniArea == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      CustomTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_playlist;
      LinearLayout llBottomPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPlaylist == null) {
        break missingId;
      }

      id = R.id.ll_control_area;
      LinearLayout llControlArea = ViewBindings.findChildViewById(rootView, id);
      if (llControlArea == null) {
        break missingId;
      }

      id = R.id.ll_control_bottom_onair;
      LinearLayout llControlBottomOnair = ViewBindings.findChildViewById(rootView, id);
      if (llControlBottomOnair == null) {
        break missingId;
      }

      id = R.id.ll_control_bottom_time;
      LinearLayout llControlBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (llControlBottomTime == null) {
        break missingId;
      }

      id = R.id.ll_mini_area;
      LinearLayout llMiniArea = ViewBindings.findChildViewById(rootView, id);
      if (llMiniArea == null) {
        break missingId;
      }

      id = R.id.tv_progress_remain;
      TextView tvProgressRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRemain == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field, the same instance already passed as clControllerOnair.
      return new ViewControllerPlayerBinding((ConstraintLayout) rootView, btnMiniClose,
          btnMiniResize, btnMiniReturn, btnPlayerBack, btnPlayerBack10, btnPlayerCast,
          btnPlayerEpisode, btnPlayerForward10, btnPlayerFullscreen, btnPlayerList, btnPlayerNext,
          btnPlayerPip, btnPlayerPrev, btnPlayerSetting, btnPlayerState, clControlBottomArea,
          clControlTopArea, clControllerOnair, clDefaultArea, clMiniArea, exoProgress,
          llBottomPlaylist, llControlArea, llControlBottomOnair, llControlBottomTime, llMiniArea,
          tvProgressRemain);
    }
    // Turns the numeric id into its full resource name, with package, type and entry, so the
    // message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never hold a binding with absent views and see
    // the failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
