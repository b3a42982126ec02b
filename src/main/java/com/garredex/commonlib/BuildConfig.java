package com.garredex.commonlib;

/**
 * Build constants of the commonlib module, as its Gradle build would generate them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.garredex.commonlib";

  public static final String BUILD_TYPE = "release";

  public static final boolean LOG_ENABLE = false;
}
