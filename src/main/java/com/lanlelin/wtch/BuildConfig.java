package com.lanlelin.wtch;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanlelin.wtch";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.0.0";
  public static final String QUICKHUB_CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String QUICKHUB_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
}
