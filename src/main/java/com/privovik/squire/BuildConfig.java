package com.privovik.squire;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.BrandedApp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "branded";
  public static final int VERSION_CODE = 3485;
  public static final String VERSION_NAME = "3.8-BrandedApp-";
  public static final Boolean ENABLE_CRASH_ANALYTIC_TOOLS = Boolean.TRUE;
  public static final String BRAND_ID = "YOUR_BRAND_ID";
  public static final String DATADOG_APP_ID = "YOUR_DATADOG_APP_ID";
  public static final String DATADOG_KEY = "YOUR_DATADOG_CLIENT_TOKEN";
  public static final String ENVIRONMENT = "production";
  public static final boolean IS_FLAGSHIP = false;
  public static final Boolean SHOW_LOGS = Boolean.FALSE;
}
