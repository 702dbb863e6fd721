// Stand-in of an AMap geocoding answer (com.amap.api.services.geocoder): the app asks for none.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
