// Stand-in for the AMap 3D map SDK's AMapUtils (no app store or browser here): getLatestAMapApp opens nothing.
package com.amap.api.maps;

import android.content.Context;

public final class AMapUtils {
    private AMapUtils() {
    }

    public static void getLatestAMapApp(Context context) {
    }
}
