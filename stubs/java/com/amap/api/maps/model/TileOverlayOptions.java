// Stand-in of the AMap tile overlay options (com.amap.api.maps.model): keeps what the app sets.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    UrlTileProvider provider;
    boolean diskCache, memoryCache;
    String diskCacheDir;
    int diskCacheSize, memCacheSize;

    public TileOverlayOptions tileProvider(UrlTileProvider provider) {
        this.provider = provider;
        return this;
    }

    public TileOverlayOptions diskCacheEnabled(boolean enabled) {
        diskCache = enabled;
        return this;
    }

    public TileOverlayOptions diskCacheDir(String dir) {
        diskCacheDir = dir;
        return this;
    }

    public TileOverlayOptions diskCacheSize(int size) {
        diskCacheSize = size;
        return this;
    }

    public TileOverlayOptions memoryCacheEnabled(boolean enabled) {
        memoryCache = enabled;
        return this;
    }

    public TileOverlayOptions memCacheSize(int size) {
        memCacheSize = size;
        return this;
    }
}
