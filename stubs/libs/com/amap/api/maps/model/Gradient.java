// Stand-in for the AMap 3D map SDK's heat-map Gradient (the SDK's native libraries cannot load here): colours and their start points.
package com.amap.api.maps.model;

public final class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
