// Part of the stand-ins of AMap's search services (com.amap.api.services): places that fit a query, answers on the main thread.
package com.amap.api.services;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

import stubserver.Places;

public final class ServiceCall {
    /** The code the app reads as success. */
    public static final int OK = AMapException.CODE_AMAP_SUCCESS;

    /** Hands the answer to the app later, on the main thread, as the service's answer arrives. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The places whose name or address holds the keyword, in the city (name or code) when one is given. */
    public static List<Places.Place> find(String keyword, String city) {
        List<Places.Place> out = new ArrayList<>();
        for (Places.Place p : Places.ALL)
            if ((p.name.contains(keyword) || p.address.contains(keyword))
                    && (city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city) || city.equals(p.cityCode)))
                out.add(p);
        return out;
    }
}
