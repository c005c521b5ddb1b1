// Stand-in for the AMap location SDK's AMapLocationListener (no GPS or native locator here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
