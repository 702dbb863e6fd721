// Stand-in of an AMap distance answer (com.amap.api.services.route): one distance for each origin.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items = new ArrayList<>();

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
