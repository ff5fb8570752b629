package com.allania.museum.apk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.allania.museum.apk.fire";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fire";
  public static final int VERSION_CODE = 4106;
  public static final String VERSION_NAME = "1.1.34";
}
