/*
 * Reads the system display width in pixels once, when the class loads, so it does not follow later
 * rotation.
 */
package com.evsatro.util;

import android.content.res.Resources;

public class DisplayUtils {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int getScreenWidth() {
        return screenWidth;
    }
}
