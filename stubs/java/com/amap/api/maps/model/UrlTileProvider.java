// Stand-in of the AMap URL tile source (com.amap.api.maps.model): the map stand-in fetches no tiles.
package com.amap.api.maps.model;

import java.net.URL;

public abstract class UrlTileProvider {
    final int width, height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
