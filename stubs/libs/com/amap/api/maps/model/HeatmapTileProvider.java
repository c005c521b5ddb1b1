// Stand-in for the AMap 3D map SDK's HeatmapTileProvider (no native renderer here): the points and settings of a heat map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only holds the settings and draws nothing, whereas the SDK's provider is a tile provider that
 * renders heat-map tiles from its points.
 */
public final class HeatmapTileProvider {
    public final List<LatLng> data;
    public final int radius;
    public final Gradient gradient;
    public final double transparency;

    private HeatmapTileProvider(Builder builder) {
        data = builder.data;
        radius = builder.radius;
        gradient = builder.gradient;
        transparency = builder.transparency;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private int radius = 12;
        private Gradient gradient;
        private double transparency = 0.6;

        public Builder data(Collection<LatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder transparency(double transparency) {
            this.transparency = transparency;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
