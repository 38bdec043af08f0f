package com.ixlefen.fanli;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixlefen.fanli";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qq";
  public static final int VERSION_CODE = 10504;
  public static final String VERSION_NAME = "1.5.4";
}
