// Stand-in of AMap navigation for this app: the kinds of navigation.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
