package com.evsatro.util;

import android.util.Log;

/** The trail of the photo-proof uploads, written to the device log. */
public class AliLogSaveUtil {
    public static void saveLog(String log) {
        Log.i("AliLogSaveUtil", log);
    }
}
