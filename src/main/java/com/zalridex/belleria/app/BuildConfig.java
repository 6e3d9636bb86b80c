package com.zalridex.belleria.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalridex.belleria.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "belleriaProduction";
  public static final int VERSION_CODE = 451;
  public static final String VERSION_NAME = "4.5.0";
  // Fields from the partner product flavor
  public static final String FLAVOR_partner = "belleria";
  // Fields from product flavor: production
  public static final String FLAVOR_environment = "production";
}
