/*
 * Carries the settings for one player session: media and caption urls, optional advertising, a
 * playlist, display flags and several ids. The nested Builder collects the values, and build
 * passes it to the Builder constructor, which copies them field by field. The no-argument
 * constructor produces the same values a fresh Builder would, so both paths agree on defaults such
 * as playType "vod" and nPlayerType 2. Only getters are exposed, so a config's own fields do not
 * change after construction. The list and Advertising it holds are still shared references.
 */
package com.garredex.jtbcplayer2.data;

import java.util.List;

public class PlayerConfig {
  /**
   * The list given to the Builder is kept as the same object, not copied, and getplayeritems hands
   * out that same object. It is null unless the Builder set it.
   */
  private final List<PlaylistItem> playeritems;
  private String url = null;
  private String captionUrl = null;
  private Advertising advertising = null;
  private String playType = "vod";
  private final String imageUrl;
  private final String title;
  private boolean autoStrart = false;
  private boolean isAudio = false;
  private boolean closeButtonEnable = false;
  private int visibleResizeButton = 0;
  private int repeatMode = 0;
  private boolean isPreView = false;
  private boolean adFreeYn = false;
  private final String strBaseUrl;
  private final String strVodId;
  private final int nPlayerType;

  /**
   * Reads every Builder field at call time, so one Builder can be changed and built again to get a
   * second config without affecting the first. Reference values such as the list are still shared
   * between the two configs.
   */
  public PlayerConfig(Builder builder) {
    this.playeritems = builder.playeritems;
    this.url = builder.url;
    this.captionUrl = builder.captionUrl;
    this.advertising = builder.advertising;
    this.playType = builder.playType;
    this.imageUrl = builder.imageUrl;
    this.title = builder.title;
    this.autoStrart = builder.autoStrart;
    this.isAudio = builder.isAudio;
    this.closeButtonEnable = builder.closeButtonEnable;
    this.visibleResizeButton = builder.visibleResizeButton;
    this.repeatMode = builder.repeatMode;
    this.isPreView = builder.isPreView;
    this.adFreeYn = builder.adFreeYn;
    this.strBaseUrl = builder.strBaseUrl;
    this.strVodId = builder.strVodId;
    this.nPlayerType = builder.nPlayerType;
  }

  /**
   * Keep these values in step with the Builder's field defaults, so that building with no setters
   * and calling this constructor give equal settings.
   */
  public PlayerConfig() {
    this.playeritems = null;
    this.url = null;
    this.captionUrl = null;
    this.advertising = null;
    this.playType = "vod";
    this.imageUrl = null;
    this.title = null;
    this.autoStrart = false;
    this.isAudio = false;
    this.closeButtonEnable = false;
    this.visibleResizeButton = 0;
    this.repeatMode = 0;
    this.isPreView = false;
    this.adFreeYn = false;
    this.strBaseUrl = "";
    this.strVodId = "";
    this.nPlayerType = 2;
  }



  public List<PlaylistItem> getplayeritems() {
    return playeritems;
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

  public boolean getAutoStrart() {
    return autoStrart;
  }

  public boolean getIsAudio() {
    return isAudio;
  }

  public boolean getCloseButtonEnable() {
    return closeButtonEnable;
  }

  public int getVisibleResizeButton() {
    return visibleResizeButton;
  }

  public int getRepeatMode() {
    return repeatMode;
  }

  public boolean isPreView() {
    return isPreView;
  }

  public boolean adFreeYn() {
    return adFreeYn;
  }

  public String getStrBaseUrl() {
    return strBaseUrl;
  }

  public String getVodId() {
    return strVodId;
  }

  public int getPlayerType() {
    return nPlayerType;
  }

  /**
   * Setters store values as given, with no checks, and return the Builder so calls can be chained.
   * Any value left unset keeps the default declared below.
   */
  public static class Builder {
    private List<PlaylistItem> playeritems = null;

    private String url = null;
    private String captionUrl = null;
    private Advertising advertising = null;
    private String playType = "vod";
    private String imageUrl = null;
    private String title = null;
    private boolean autoStrart = false;
    private boolean isAudio = false;

    private boolean closeButtonEnable = false;
    private int visibleResizeButton = 0;

    /**
     * Public, unlike its siblings, so it can also be assigned directly instead of through
     * repeatMode(int).
     */
    public int repeatMode = 0;
    private boolean isPreView = false;
    private boolean adFreeYn = false;

    private String strBaseUrl = "";
    private String strVodId = "";
    private int nPlayerType = 2;

    public Builder playeritems(List<PlaylistItem> playerItems) {
      this.playeritems = playerItems;
      return this;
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

    public Builder autoStart(boolean autoStart) {
      this.autoStrart = autoStart;
      return this;
    }

    public Builder isAudio(boolean isAudio) {
      this.isAudio = isAudio;
      return this;
    }

    public Builder closeButtonEnable(boolean closeButtonEnable) {
      this.closeButtonEnable = closeButtonEnable;
      return this;
    }

    public Builder visibleResizeButton(int visible) {
      this.visibleResizeButton = visible;
      return this;
    }

    public Builder repeatMode(int repeatMode) {
      this.repeatMode = repeatMode;
      return this;
    }

    public Builder preView(boolean isPreView) {
      this.isPreView = isPreView;
      return this;
    }

    public Builder adFreeYn(boolean adFreeYn) {
      this.adFreeYn = adFreeYn;
      return this;
    }

    public Builder setBaseUrl(String strBaseUrl) {
      this.strBaseUrl = strBaseUrl;
      return this;
    }

    public Builder setVodId(String strVodId) {
      this.strVodId = strVodId;
      return this;
    }

    /**
     * Stored as given. The default of 2 is also what the no-argument PlayerConfig constructor
     * uses.
     */
    public Builder setPlayerType(int nPlayerType) {
      this.nPlayerType = nPlayerType;
      return this;
    }

    public PlayerConfig build() {
      return new PlayerConfig(this);
    }
  }
}
