// Stand-in for the AMap 3D map SDK's TileOverlayOptions (no native renderer here): the tile provider of an overlay.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private HeatmapTileProvider tileProvider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public HeatmapTileProvider getTileProvider() {
        return tileProvider;
    }
}
