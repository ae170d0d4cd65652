package com.lanrafen;

/**
 * Automatically generated file. DO NO MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanrafen.publisher.official";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "publisher_offical";
  public static final int VERSION_CODE = 358;
  public static final String VERSION_NAME = "3.5.8";
}
