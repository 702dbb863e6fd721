/*
 * Reads camera settings and GPS position from a photo's EXIF data, and scales bitmaps to a target
 * width. getImageInfo turns raw EXIF values into display strings in a CameraInfo, using "未知" for
 * several missing values. getPhotoLocation returns a LatLng only when all four GPS tags are
 * present, turning each degree/minute/second rational triple into signed decimal degrees through
 * convertRationalLatLonToFloat. Both EXIF readers print and swallow failures and return what they
 * have built so far: a partly filled CameraInfo, or null.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorveza.wangxs.qiantu.bean.CameraInfo;

public class ImageUtils {
    //图片缩放
    public static Bitmap resizeImageByWidth(Bitmap bitmap, int scaleWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidth = scaleWidth;
        float newHeight = height;
        // scaleW reduces to newWidth / width, the same as scaleH, so the bitmap keeps its aspect
        // ratio: a 1000x800 bitmap with scaleWidth 500 scales by 0.5 to 500x400.
        float scaleW = newWidth * newHeight / width / newHeight;
        float scaleH = newWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Always returns a CameraInfo, even when the file can't be read.
     */
    public static CameraInfo getImageInfo(String imagePath) {
        CameraInfo cameraInfo = new CameraInfo();
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            String make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
            String lensmodel = exifInterface.getAttribute("LensModel");
            String model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
            String flash = exifInterface.getAttribute(ExifInterface.TAG_FLASH);
            String aperture = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER);
            String iso = exifInterface.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
            String shutterSpeed = exifInterface.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE);
            String whiteBlance = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            String focalLength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            String date = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            cameraInfo.TAG_APERTURE = aperture;
            // The shutter-speed label is stored in TAG_DATETIME_DIGITIZED.
            if (TextUtils.isEmpty(shutterSpeed)) {
                cameraInfo.TAG_DATETIME_DIGITIZED = "未知";
            } else {
                String[] shutterSpeeds = shutterSpeed.split("/");
                int n = Integer.parseInt(shutterSpeeds[0]);
                int m = Integer.parseInt(shutterSpeeds[1]);
                // The rational is split on "/" and divided as integers before being used as a
                // power of two, so any fraction is truncated: "7/1" gives "1/128s", and "53/10"
                // gives 2^5, "1/32s".
                cameraInfo.TAG_DATETIME_DIGITIZED = "1/" + (int) Math.pow(2, n / m) + "s";
            }
            // TAG_DATE is set only when a date exists, so a missing date leaves CameraInfo's
            // default.
            if (!TextUtils.isEmpty(date)) {
                cameraInfo.TAG_DATE = date;
            }
            cameraInfo.TAG_FLASH = flash;
            cameraInfo.TAG_ISO = iso;
            if (TextUtils.isEmpty(focalLength)) {
                cameraInfo.TAG_FOCAL_LENGTH = "未知";
            } else {
                String[] flengths = focalLength.split("/");
                int n = Integer.parseInt(flengths[0]);
                int m = Integer.parseInt(flengths[1]);
                // Integer division drops the fraction, so "4500/1000" becomes "4mm".
                cameraInfo.TAG_FOCAL_LENGTH = n / m + "mm";
            }
            // Null is switched as "" because a switch on a null String throws; codes outside 0–6
            // and missing values all become "未知".
            switch (whiteBlance == null ? "" : whiteBlance) {
                case "0":
                    whiteBlance = "自动";
                    break;
                case "1":
                    whiteBlance = "预设";
                    break;
                case "2":
                    whiteBlance = "日光";
                    break;
                case "3":
                    whiteBlance = "荧光灯";
                    break;
                case "4":
                    whiteBlance = "白炽灯";
                    break;
                case "5":
                    whiteBlance = "阴天";
                    break;
                case "6":
                    whiteBlance = "速度光";
                    break;
                default:
                    whiteBlance = "未知";
                    break;
            }
            cameraInfo.TAG_WHITE_BALANCE = whiteBlance;
            cameraInfo.TAG_LensModel = TextUtils.isEmpty(lensmodel) ? "未知" : lensmodel;
            cameraInfo.TAG_MODEL = model;
            cameraInfo.TAG_MAKE = make;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cameraInfo;
    }

    //获取图片所在经纬度
    public static LatLng getPhotoLocation(String imagePath) {
        // Stays null unless all four GPS tags are present and parse.
        LatLng latlng = null;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            double latitude = 0;
            double longtitude = 0;
            String latValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lonValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lonRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (latValue != null && latRef != null && lonValue != null && lonRef != null) {
                try {
                    latitude = convertRationalLatLonToFloat(latValue, latRef);
                    longtitude = convertRationalLatLonToFloat(lonValue, lonRef);
                    latlng = new LatLng(latitude, longtitude);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latlng;
    }

    // Convert raw EXIF GPS latitude and longitude values to floats
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        // Expects three comma-separated rationals for degrees, minutes and seconds; e.g.
        // "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583.
        final String[] parts = rationalString.split(",");
        String[] pair;
        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());
        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());
        double result = degrees + (minutes / 60) + (seconds / 3600);
        // A reference of "S" or "W" negates the result; any other reference leaves it positive.
        if ((("S".equals(ref)) || ("W".equals(ref)))) {
            return (float) -result;
        }
        // The float cast keeps only about seven significant digits.
        return (float) result;
    }


}
