package com.garredex.tv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.garredex.tv";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "real";

  public static final int VERSION_CODE = 186;

  public static final String VERSION_NAME = "3.4.8";
}
