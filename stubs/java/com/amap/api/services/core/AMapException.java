// Stand-in of AMap's search error codes (com.amap.api.services.core): the code the services answer on success.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
