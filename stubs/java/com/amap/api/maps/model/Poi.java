// Stand-in of an AMap place (com.amap.api.maps.model): only passed on to navigation.
package com.amap.api.maps.model;

public class Poi {
}
