package com.lorvivan.res;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvivan.res";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEFAULT_SIZE = false;
  public static final String OPEN_ID = "YOUR_OPEN_ID";
  public static final String SCHEME = "rmdnhls31060";
  public static final String ANALYTICS_APPKEY = "YOUR_ANALYTICS_APPKEY";
  public static final String SITE_ID = "527";
}
