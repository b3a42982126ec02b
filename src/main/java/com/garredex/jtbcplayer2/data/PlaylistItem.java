/*
 * Describes one playlist entry: media and caption urls, optional advertising, play type,
 * thumbnail, title, a start position in milliseconds and a display string for the play time. Items
 * are built through the Builder, and the getters return the values unchanged.
 */
package com.garredex.jtbcplayer2.data;

public class PlaylistItem {
  private String url = "";
  private String captionUrl = "";
  private Advertising advertising = null;
  private String playType = "";
  private String imageUrl = "";
  private String title = "";
  private long positionMs = 0;

  private String playTime = "";

  /**
   * Every field takes the Builder's value, so the empty-string field initializers never remain.
   * For example, new Builder().build() yields null url, captionUrl, imageUrl and title, playType
   * "vod", playTime "" and a start time of 0.
   */
  public PlaylistItem(Builder builder) {
    this.url = builder.url;
    this.captionUrl = builder.captionUrl;
    this.advertising = builder.advertising;
    this.playType = builder.playType;
    this.imageUrl = builder.imageUrl;
    this.title = builder.title;
    this.positionMs = builder.positionMs;
    this.playTime = builder.playTime;
  }

  public String getUrl() {
    return url;
  }

  public String getCaptionUrl() {
    return captionUrl;
  }

  public Advertising getAdvertising() {
    return advertising;
  }

  public String getPlayType() {
    return playType;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns the value set with Builder.startTime, in milliseconds.
   */
  public long getStartTime() {
    return positionMs;
  }

  public String getPlayTime() {
    return playTime;
  }

  /**
   * Setters accept any value, including null, and return the Builder for chaining.
   */
  public static class Builder {
    private String url = null;
    private String captionUrl = null;
    private Advertising advertising = null;
    private String playType = "vod";
    private String imageUrl = null;
    private String title = null;
    private long positionMs = 0;
    private String playTime = "";

    public Builder() {

    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder captionUrl(String captionUrl) {
      this.captionUrl = captionUrl;
      return this;
    }

    public Builder advertising(Advertising advertising) {
      this.advertising = advertising;
      return this;
    }

    public Builder playType(String playType) {
      this.playType = playType;
      return this;
    }

    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Passed through unchanged; nothing checks that it is non-negative.
     */
    public Builder startTime(long positionMs) {
      this.positionMs = positionMs;
      return this;
    }

    public Builder playTime(String playTime) {
      this.playTime = playTime;
      return this;
    }

    public PlaylistItem build() {
      return new PlaylistItem(this);
    }
  }
}
