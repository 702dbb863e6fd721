/*
 * Paged request that also carries a location and a city; latitude and longitude stay at 0.0 unless
 * assigned.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.record;

import com.dorveza.wangxs.qiantu.factory.api.request.PageRequestParam;

public class RecommendParams extends PageRequestParam {
    public double latitude;
    public double longitude;
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
