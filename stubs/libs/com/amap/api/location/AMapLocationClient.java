// Stand-in for the AMap location SDK's AMapLocationClient (no GPS or native locator here): startLocation delivers one fix, on the main thread, at the position the system properties runfast.latitude / runfast.longitude name; with the device's location off (neither GPS nor network provider on) it delivers the SDK's error 12 and no position.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean destroyed;
    private final LocationManager locations;

    public AMapLocationClient(Context context) {
        locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            AMapLocation location = new AMapLocation("lbs");
            if (!locations.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location.setError(12, "缺少定位权限或定位服务未开启");
                listener.onLocationChanged(location);
                return;
            }
            location.setLatitude(Double.parseDouble(System.getProperty("runfast.latitude", "30.2741")));
            location.setLongitude(Double.parseDouble(System.getProperty("runfast.longitude", "120.1551")));
            listener.onLocationChanged(location);
        });
    }

    public void onDestroy() {
        destroyed = true;
    }
}
