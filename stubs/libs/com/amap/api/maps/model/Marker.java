// Stand-in for the AMap 3D map SDK's Marker (the SDK's native libraries cannot load here): a marker on the map stand-in until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;

    /** [map] is the list of markers the map keeps. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        map.remove(this);
    }
}
