/*
 * Describes the player controls as integers: drawable ids for the close, pause, play, next,
 * previous, caption, resize, fullsize and screen buttons, plus a view id and a color for the time
 * bar. The Builder starts from the stock resources and lets callers swap any of them before build
 * passes it to the Builder constructor. The no-argument constructor sets the same stock values
 * directly. All fields are final and can only be read through getters.
 */
package com.garredex.jtbcplayer2.data;

import android.graphics.Color;

import com.garredex.jtbcplayer2.R;

public class PlayerControlSkin {
  private final int closeButton;
  private final int pauseButton;
  private final int playButton;
  private final int nextButton;
  private final int prevButton;
  /**
   * Unlike the button fields, this is a view id, R.id.exo_progress by default, not a drawable.
   */
  private final int timebar;
  /**
   * A packed ARGB color int rather than a resource id; it is Color.WHITE by default.
   */
  private final int timebarColor;
  private final int ccButton;
  private final int resizeButton;
  private final int fullsizeButton;
  private final int screenButton;


  public PlayerControlSkin(Builder builder) {
    this.closeButton = builder.closeButton;
    this.pauseButton = builder.pauseButton;
    this.playButton = builder.playButton;
    this.nextButton = builder.nextButton;
    this.prevButton = builder.prevButton;
    this.timebar = builder.timebar;
    this.timebarColor = builder.timebarColor;
    this.ccButton = builder.ccButton;
    this.resizeButton = builder.resizeButton;
    this.fullsizeButton = builder.fullsizeButton;
    this.screenButton = builder.screenButton;
  }

  /**
   * Mirrors the Builder defaults one for one, so new PlayerControlSkin() and new Builder().build()
   * give the same skin.
   */
  public PlayerControlSkin() {
    this.timebar = R.id.exo_progress;
    this.timebarColor = Color.WHITE;
    this.closeButton = R.drawable.ic_close;
    this.pauseButton = R.drawable.m_pause;
    this.playButton = R.drawable.m_play;
    this.nextButton = R.drawable.next_button;
    this.prevButton = R.drawable.previous_button;
    this.ccButton = R.drawable.cc_button;
    this.resizeButton = R.drawable.m_popup;
    this.fullsizeButton = R.drawable.m_fullscreen;
    this.screenButton = R.drawable.m_screen;
  }

  public int getCloseButton() {
    return closeButton;
  }
  public int getPauseButton() {
    return pauseButton;
  }
  public int getPlayButton() {
    return playButton;
  }
  public int getNextButton() {
    return nextButton;
  }
  public int getPrevButton() {
    return prevButton;
  }
  public int getTimebar() {
    return timebar;
  }
  public int getTimebarColor() {
    return timebarColor;
  }
  public int getCcButton() {
    return ccButton;
  }
  public int getResizeButton() {
    return resizeButton;
  }
  public int getFullsizeButton() {
    return fullsizeButton;
  }
  public int getScreenButton() {
    return screenButton;
  }


  /**
   * Each setter overwrites one value without checking that the id exists, and returns the Builder
   * for chaining. Unset values stay at the stock resources.
   */
  public static class Builder {
    private int timebar = R.id.exo_progress;
    private int timebarColor = Color.WHITE;
    private int closeButton = R.drawable.ic_close;
    private int pauseButton = R.drawable.m_pause;
    private int playButton = R.drawable.m_play;
    private int nextButton = R.drawable.next_button;
    private int prevButton = R.drawable.previous_button;
    private int ccButton = R.drawable.cc_button;
    private int resizeButton = R.drawable.m_popup;
    private int fullsizeButton = R.drawable.m_fullscreen;
    private int screenButton = R.drawable.m_screen;


    public Builder closeButton(int id) {
      this.closeButton = id;
      return this;
    }

    public Builder pauseButton(int id) {
      this.pauseButton = id;
      return this;
    }

    public Builder playButton(int id) {
      this.playButton = id;
      return this;
    }

    public Builder nextButton(int id) {
      this.nextButton = id;
      return this;
    }

    public Builder prevButton(int id) {
      this.prevButton = id;
      return this;
    }

    public Builder timebar(int id) {
      this.timebar = id;
      return this;
    }

    /**
     * Expects the same kind of value as the default Color.WHITE, which is an ARGB color int.
     */
    public Builder timebarColor(int color) {
      this.timebarColor = color;
      return this;
    }

    public Builder ccButton(int id) {
      this.ccButton = id;
      return this;
    }

    public Builder resizeButton(int id) {
      this.resizeButton = id;
      return this;
    }

    public Builder fullsizeButton(int id) {
      this.fullsizeButton = id;
      return this;
    }

    public Builder screenButton(int id) {
      this.screenButton = id;
      return this;
    }



    public PlayerControlSkin build() {
      return new PlayerControlSkin(this);
    }
  }
}
