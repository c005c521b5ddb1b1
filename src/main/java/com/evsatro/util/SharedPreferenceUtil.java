/*
 * Static reads and writes over the app's private SharedPreferences file "runfast". Every call
 * looks the file up again through sp(), and every write uses apply, so it is visible in memory at
 * once and reaches disk in the background.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsatro.application.RunFastApplication;
import com.evsatro.global.SPConst;

/** The app's stored settings and session, in one SharedPreferences file. */
public class SharedPreferenceUtil {
    /**
     * Android returns the same SharedPreferences object for the same name within a process, so the
     * repeated lookups share one cache.
     */
    private static SharedPreferences sp() {
        return RunFastApplication.getAppInstance().getSharedPreferences("runfast", Context.MODE_PRIVATE);
    }

    /** "" when the key is not stored. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key stored as another type throws ClassCastException instead of returning the
     * default.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void saveGreyLevelFlg(String teamAlias) {
        putString(SPConst.GREY_LEVEL_FLG, teamAlias);
    }

    /** Drops the stored session: token, user and push alias. Settings stay. */
    public static void logout() {
        sp().edit().remove("token").remove("user").remove("state").remove("alias").remove("pushConfig").apply();
    }
}
