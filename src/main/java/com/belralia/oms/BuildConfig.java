package com.belralia.oms;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belralia.oms";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "belralia";
  public static final int VERSION_CODE = 613;
  public static final String VERSION_NAME = "6.1.3.2610281559";
}
