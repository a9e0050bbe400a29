package com.zaltatro.efile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltatro.efile.alphaplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alphaplay";
  public static final int VERSION_CODE = 520;
  public static final String VERSION_NAME = "a5.2.0-20240619";
}
