// Stand-in of an AMap tile overlay (com.amap.api.maps.model): the map stand-in draws no tiles.
package com.amap.api.maps.model;

public final class TileOverlay {
    private final TileOverlayOptions options;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    /** Takes the overlay off the map; the stand-in drew nothing for it. */
    public void remove() {
    }
}
