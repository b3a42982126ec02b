/*
 * View binding for the on-air controller layout. inflate builds the view tree from
 * view_controller_onair and hands its root to bind. bind looks up every required child by id and
 * passes them to the private constructor, so all public fields are set once and are never null.
 * Callers reach the buttons, containers and text views through these fields instead of repeated
 * findViewById calls. A layout lacking any required id makes bind throw rather than return a
 * partial binding.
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

/**
 * Instances exist only through inflate or bind, since the constructor is private.
 */
public final class ViewControllerOnairBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as clControllerOnair.
   */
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
  public final ImageButton btnPlayerCast;

  @NonNull
  public final ImageButton btnPlayerFullscreen;

  @NonNull
  public final ImageButton btnPlayerPip;

  @NonNull
  public final ImageButton btnPlayerSetting;

  @NonNull
  public final ImageButton btnPlayerState;

  @NonNull
  public final ImageButton btnPlayerTimeMachine;

  @NonNull
  public final ConstraintLayout clControlBottomArea;

  @NonNull
  public final ConstraintLayout clControlTopArea;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout clControllerOnair;

  @NonNull
  public final ConstraintLayout clDefaultArea;

  @NonNull
  public final ConstraintLayout clMiniArea;

  @NonNull
  public final LinearLayout llControlArea;

  @NonNull
  public final TextView tvTime30;

  @NonNull
  public final TextView tvTime60;

  @NonNull
  public final TextView tvTime90;

  @NonNull
  public final TextView tvTimeLive;

  /**
   * Only stores references; every check that the views exist happens in bind before this runs.
   */
  private ViewControllerOnairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMiniClose, @NonNull ImageButton btnMiniResize,
      @NonNull ImageButton btnMiniReturn, @NonNull ImageButton btnPlayerBack,
      @NonNull ImageButton btnPlayerCast, @NonNull ImageButton btnPlayerFullscreen,
      @NonNull ImageButton btnPlayerPip, @NonNull ImageButton btnPlayerSetting,
      @NonNull ImageButton btnPlayerState, @NonNull ImageButton btnPlayerTimeMachine,
      @NonNull ConstraintLayout clControlBottomArea, @NonNull ConstraintLayout clControlTopArea,
      @NonNull ConstraintLayout clControllerOnair, @NonNull ConstraintLayout clDefaultArea,
      @NonNull ConstraintLayout clMiniArea, @NonNull LinearLayout llControlArea,
      @NonNull TextView tvTime30, @NonNull TextView tvTime60, @NonNull TextView tvTime90,
      @NonNull TextView tvTimeLive) {
    this.rootView = rootView;
    this.btnMiniClose = btnMiniClose;
    this.btnMiniResize = btnMiniResize;
    this.btnMiniReturn = btnMiniReturn;
    this.btnPlayerBack = btnPlayerBack;
    this.btnPlayerCast = btnPlayerCast;
    this.btnPlayerFullscreen = btnPlayerFullscreen;
    this.btnPlayerPip = btnPlayerPip;
    this.btnPlayerSetting = btnPlayerSetting;
    this.btnPlayerState = btnPlayerState;
    this.btnPlayerTimeMachine = btnPlayerTimeMachine;
    this.clControlBottomArea = clControlBottomArea;
    this.clControlTopArea = clControlTopArea;
    this.clControllerOnair = clControllerOnair;
    this.clDefaultArea = clDefaultArea;
    this.clMiniArea = clMiniArea;
    this.llControlArea = llControlArea;
    this.tvTime30 = tvTime30;
    this.tvTime60 = tvTime60;
    this.tvTime90 = tvTime90;
    this.tvTimeLive = tvTimeLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from XML are not applied.
   */
  @NonNull
  public static ViewControllerOnairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach set to false, so its XML layout params are
   * resolved for that parent. The root is added here only when attachToParent is true, and parent
   * must then be non-null or addView throws.
   */
  @NonNull
  public static ViewControllerOnairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_onair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break out of the labeled block leaves
   * id naming the first missing view in lookup order. findChildViewById searches the children of
   * rootView, not rootView itself. When several views are absent, only the first in this order is
   * reported.
   */
  @NonNull
  public static ViewControllerOnairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_mini_close;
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

      id = R.id.btn_player_cast;
      ImageButton btnPlayerCast = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerCast == null) {
        break missingId;
      }

      id = R.id.btn_player_fullscreen;
      ImageButton btnPlayerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_player_pip;
      ImageButton btnPlayerPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPip == null) {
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

      id = R.id.btn_player_time_machine;
      ImageButton btnPlayerTimeMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerTimeMachine == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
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

      id = R.id.ll_control_area;
      LinearLayout llControlArea = ViewBindings.findChildViewById(rootView, id);
      if (llControlArea == null) {
        break missingId;
      }

      id = R.id.tv_time_30;
      TextView tvTime30 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime30 == null) {
        break missingId;
      }

      id = R.id.tv_time_60;
      TextView tvTime60 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime60 == null) {
        break missingId;
      }

      id = R.id.tv_time_90;
      TextView tvTime90 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime90 == null) {
        break missingId;
      }

      id = R.id.tv_time_live;
      TextView tvTimeLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLive == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ViewControllerOnairBinding((ConstraintLayout) rootView, btnMiniClose, btnMiniResize,
          btnMiniReturn, btnPlayerBack, btnPlayerCast, btnPlayerFullscreen, btnPlayerPip,
          btnPlayerSetting, btnPlayerState, btnPlayerTimeMachine, clControlBottomArea,
          clControlTopArea, clControllerOnair, clDefaultArea, clMiniArea, llControlArea, tvTime30,
          tvTime60, tvTime90, tvTimeLive);
    }
    // Converts the failing numeric id into its full resource name, so the exception message names
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
