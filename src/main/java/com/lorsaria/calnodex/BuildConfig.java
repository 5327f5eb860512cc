package com.lorsaria.calnodex;

public final class BuildConfig {
  public static final boolean ISNON_PERSONALIZE = true;
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorsaria.calnodex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "signed";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BASE_URL = "";
  public static final String SERVER_AD_KEY = "YOUR_SERVER_AD_KEY";
  public static final String BANNER_SMART_ID = "YOUR_BANNER_AD_UNIT_ID";
  public static final String BASE_AD_URL = "http://ads.example/";
  public static final boolean SHOW_ADMOB_ADVERTISMENT = true;
  public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String PRODUCT_KEY = "ad_free";
  public static final boolean SHOW_SERVER_AD = true;
  public static final String NATIVE_ADVANCE_ID = "YOUR_NATIVE_AD_UNIT_ID";
  public static final String BASE_CONSENT_URL = "http://consent.example:8081/";
}
