// Stand-in for the AMap 3D map SDK's CameraUpdate (no native renderer here): a new camera position or a zoom step.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;
    private final float zoomBy;

    CameraUpdate(CameraPosition position, float zoomBy) {
        this.position = position;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) return position;
        return new CameraPosition(current.target, current.zoom + zoomBy, current.tilt, current.bearing);
    }
}
