// Stand-in of AMap navigation for this app: where a navigation would go.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
    }
}
