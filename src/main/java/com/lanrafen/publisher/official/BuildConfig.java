package com.lanrafen.publisher.official;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanrafen.publisher.official";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "37454643343239";
  public static final int VERSION_CODE = 413;
  public static final String VERSION_NAME = "4.1.3";
}
