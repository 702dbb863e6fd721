// Stand-in of AMap navigation for this app: a location during navigation, which never starts here.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
