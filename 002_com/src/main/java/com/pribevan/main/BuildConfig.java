package com.pribevan.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pellavia.www.company.yxrm";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30400;
  public static final String VERSION_NAME = "3.4.0";
}
