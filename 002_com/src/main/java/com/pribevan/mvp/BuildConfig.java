package com.pribevan.mvp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pribevan.mvp";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEFAULT_SIZE = false;
  public static final String HERACLES_OPEN_ID = "YOUR_OPEN_ID";
  public static final String HERACLES_SCHEME = "rmdnhls31060";
  public static final String SHWANALYTICS_APPKEY = "YOUR_ANALYTICS_APPKEY";
  public static final String SITE_ID = "527";
}
