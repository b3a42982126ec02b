/*
 * Holds an ad url and a skin url, both empty strings until set. setSkinUrl also writes a debug log
 * entry.
 */
package com.garredex.jtbcplayer2.data;

import com.garredex.commonlib.util.LoggingUtil;

public class Advertising {

  private String url = "";

  private String skinUrl = "";

  public void setUrl(String url) {
    this.url = url;
  }

  public void setSkinUrl(String skinUrl) {
    LoggingUtil.INSTANCE.debug();
    this.skinUrl = skinUrl;
  }

  public String getUrl() {
    return url;
  }

  public String getSkinUrl() {
    return skinUrl;
  }
}
