package com.prisavan.hawofit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.prisavan.hawofit";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 486;
  public static final String VERSION_NAME = "2.4.5";
}
