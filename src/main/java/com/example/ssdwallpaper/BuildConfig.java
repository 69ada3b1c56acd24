package com.example.ssdwallpaper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.das.ssdwallpaper";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0";
  public static final int VERSION_CODE = 10;
  public static final String SERVER_URL = "https://www.wallpaper-server.example/androidapps/ssdwallpapers1/api/v1/";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String ENC_KEY = "YOUR_ENC_KEY";
  public static final String IV = "YOUR_IV";
}
