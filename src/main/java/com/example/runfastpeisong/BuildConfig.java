package com.example.runfastpeisong;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meieda.distributor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "meieda";
    public static final int VERSION_CODE = 848;
    public static final String VERSION_NAME = "8.4.8";
}
