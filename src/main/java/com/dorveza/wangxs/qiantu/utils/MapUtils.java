/*
 * Coordinate helpers built on the AMap SDK and EventBus. toGPSPoint inverts a regional coordinate
 * offset that calDev computes from the calLat/calLon series, while gps2Gd converts through the
 * SDK's own converter. The regeocode methods and getDistance start asynchronous SDK queries and
 * post events only for successful results. regeocode posts a MessageEvent, regeocode2 and
 * regeocode3 post a RegecodeMsg tagged with the caller's position, and getDistance posts a
 * DistanceMessageEvent. A failed query posts nothing, so a receiver cannot count on getting a
 * reply. regeocode4 chooses between explicit coordinates and the photo's EXIF location.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;
import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.DistanceMessageEvent;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.bean.RegecodeMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapUtils {

    //这段是处理轨迹纠偏
    private static final double PI = 3.14159265358979324;
    private static final double EARTH_SEMI_MAJOR_AXIS = 6378245.0;
    private static final double EARTH_ECCENTRICITY_SQUARED = 0.00669342162296594323;

    /**
     * Estimates the point whose offset lands on the input. It subtracts the offset computed at the
     * input, then recomputes the offset at that estimate and subtracts it from the original input
     * again. This is needed because the offset at the true point differs slightly from the offset
     * at the shifted one. Raising gEncrypt adds more refinement passes.
     */
    public static LatLonPoint toGPSPoint(double lat, double lon) {
        LatLonPoint xy = calDev(lat, lon);
        double lat_wgs = lat - xy.getLatitude();
        double lon_wgs = lon - xy.getLongitude();
        final int gEncrypt = 1;
        for (int i = 0; i < gEncrypt; ++i) {
            xy = calDev(lat_wgs, lon_wgs);
            lat_wgs = lat - xy.getLatitude();
            lon_wgs = lon - xy.getLongitude();
        }
        return new LatLonPoint(lat_wgs, lon_wgs);
    }

    /**
     * Returns the latitude and longitude offsets in degrees. Outside the bounding box it returns
     * (0, 0), which makes toGPSPoint return its input unchanged.
     */
    private static LatLonPoint calDev(double wgLat, double wgLon) {
        if (isOutOfChina(wgLat, wgLon)) {
            return new LatLonPoint(0, 0);
        }

        // The series are evaluated relative to 105°E, 35°N.
        double x = wgLon - 105.0, y = wgLat - 35.0;
        double dLat = calLat(x, y);
        double dLon = calLon(x, y);
        double radLat = wgLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EARTH_ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMag = Math.sqrt(magic);

        // The series outputs are treated as distances and converted to degrees. Latitude divides
        // by the meridian radius of curvature, a(1−e²)/(1−e²sin²φ)^{3/2}; longitude divides by the
        // parallel radius, a/√(1−e²sin²φ)·cos φ; each radius is scaled by π/180.
        dLat = (dLat * 180.0) / ((EARTH_SEMI_MAJOR_AXIS * (1 - EARTH_ECCENTRICITY_SQUARED)) / (magic * sqrtMag) * PI);
        dLon = (dLon * 180.0) / (EARTH_SEMI_MAJOR_AXIS / sqrtMag * Math.cos(radLat) * PI);

        return new LatLonPoint(dLat, dLon);
    }

    private static double calLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math.sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * 3.141592653589793) + 40.0 * Math.sin(y / 3.0 * 3.141592653589793)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * 3.141592653589793) + 320.0 * Math.sin(y * 3.141592653589793 / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double calLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math.sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * 3.141592653589793) + 40.0 * Math.sin(x / 3.0 * 3.141592653589793)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * 3.141592653589793) + 300.0 * Math.sin(x / 30.0 * 3.141592653589793)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Tests a rectangular box, not a border: longitude 72.004–137.8347 and latitude
     * 0.8293–55.8271. Points outside it get no offset.
     */
    private static boolean isOutOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        return lat < 0.8293 || lat > 55.8271;
    }


    /**
     * Converts a GPS coordinate into the SDK's coordinate system; the converter returns its result
     * directly rather than through a callback.
     */
    public static LatLng gps2Gd(LatLng oldLocation, Activity activity) {
        CoordinateConverter converter = new CoordinateConverter(activity);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(oldLocation);
        LatLng gdLatLng = converter.convert();
        return gdLatLng;
    }

    /*
     * 获取逆地理编码 通过经纬度，获取经纬度所在的位置信息
     * */
    public static void regeocode(double lat, double lng, final Context context) {
        //逆地理编码是指将一个高德经纬度点（经度，纬度）转换为对应国家规范的地理位置描述
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        // Posts the formatted address only on success; any other result code posts nothing.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.RegeocodeCallback, regeocodeResult.getRegeocodeAddress().getFormatAddress()));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // Searches within radius 200 of the point; "autonavi" marks the input as already in the
        // SDK's coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(lat, lng), 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * A zero latitude or longitude is treated as having no location, and the lookup falls back to
     * the EXIF GPS tags of filepath.
     */
    public static void regeocode4(double lat, double lng, final int position, final Context context, String filepath) {
        if (lat == 0f || lng == 0) {
            regeocode2(filepath, position, context);
        } else {
            regeocode3(lat, lng, position, context);
        }
    }

    public static void regeocode4(String lat, String lng, final int position, final Context context, String filepath) {
        // Only an empty lat triggers the EXIF fallback here; otherwise both strings are parsed,
        // and zero values fall back as in the double overload.
        if (TextUtil.isEmpty(lat)) {
            regeocode2(filepath, position, context);
        } else {
            double latlng1 = Double.parseDouble(lat);
            double latlng2 = Double.parseDouble(lng);
            if (latlng1 == 0f || latlng2 == 0) {
                regeocode2(filepath, position, context);
            } else {
                regeocode3(latlng1, latlng2, position, context);
            }
        }
    }

    /**
     * position is carried back in RegecodeMsg so the receiver can match the address to the right
     * item.
     */
    public static void regeocode2(String filepath, final int position, final Context context) {
        //使用在线SDK逆地理编码获取详细地址信息

        final GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    EventBus.getDefault().post(new RegecodeMsg(position, regeocodeResult.getRegeocodeAddress().getFormatAddress()));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // The listener is registered before the query starts. With no EXIF location, no query is
        // made and no event is ever posted. GeocodeSearch.GPS marks the coordinates as raw GPS,
        // unlike regeocode3, which passes "autonavi".
        LatLng latlng = ImageUtils.getPhotoLocation(filepath);
        if (latlng != null) {
            geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latlng.latitude, latlng.longitude), 200, GeocodeSearch.GPS));
        }
    }


    /**
     * Works like regeocode2, but takes coordinates that are already in the SDK's system instead of
     * reading them from a file.
     */
    public static void regeocode3(double latitude, double longitude, final int position, final Context context) {


        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    EventBus.getDefault().post(new RegecodeMsg(position, regeocodeResult.getRegeocodeAddress().getFormatAddress()));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }



        });
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(latitude, longitude), 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    public static void getDistance(final Context context, final int position, LatLonPoint destination) {

        DistanceSearch search = new DistanceSearch(context);
        //设置回调监听
        search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {

            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    // With a single origin, the first result is the distance from the current
                    // location to destination.
                    EventBus.getDefault().post(new DistanceMessageEvent(position, distanceResult.getDistanceResults().get(0).getDistance()));
                }
            }
        });
        // Without a current location, no query is sent and no DistanceMessageEvent is posted.
        if (AppContext.getInstance().getCurrentLatLng() != null) {
            LatLonPoint latLonPoint = new LatLonPoint(AppContext.getInstance().getCurrentLatLng().getLat(), AppContext.getInstance().getCurrentLatLng().getLng());
            //latLonPoint为起点，设置多个起点，返回值为与每一个起点的距离
            List<LatLonPoint> points = new ArrayList<LatLonPoint>();
            points.add(latLonPoint);
            DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
            query.setOrigins(points);
            //destination为终点
            query.setDestination(destination);
            //type为计算距离的方式：0是直线距离
            query.setType(0);
            search.calculateRouteDistanceAsyn(query);
        }

    }


}
