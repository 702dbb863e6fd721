/*
 * Holds display metadata for one image: camera setting strings (aperture, focal length, flash and
 * others), capture time, pixel size, coordinates, text fields, int flags, tags and a thumbnail
 * URL. Almost every method is a plain getter or setter over its own private field. getCameraInfo
 * is the one method that derives a value: it joins the camera and camera_lens strings into one
 * labelled line and returns a fixed placeholder text when both are empty.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.text.TextUtils;

import java.util.List;

public class ImageInfo{
    /**
     * Camera settings are kept as raw strings. Nothing here parses or validates them, so any units
     * or formatting stay as they were set.
     */
    private String sense;
    private String delay;
    private String aperture;
    private String focallength;
    private String camera;
    private String camera_lens;
    private String flash_lamp;
    private String taketime;
    /**
     * Height and width default to 0 when never set. Code that uses them for an aspect ratio must
     * guard against division by zero.
     */
    private int height;
    private int width;
    private String type;
    private int m_id;
    private String title;
    private String content;

    private String mdd;
    private String author;
    private String balance;
    private int p_id;
    private int is_lock;
    private int is_navict;
    private int public_s;
    /**
     * Coordinates default to 0.0 when unset, which cannot be told apart from a real point at
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    private String thumb_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public int getPublic_s() {
        return public_s;
    }

    public void setPublic_s(int public_s) {
        this.public_s = public_s;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The tag list is declared among the accessors rather than with the other fields. getTag
     * returns the stored reference itself, so callers share the list and can modify it.
     */
    private List<String> tag;

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getCamera_lens() {
        return camera_lens;
    }

    public void setCamera_lens(String camera_lens) {
        this.camera_lens = camera_lens;
    }

    public String getAperture() {
        return aperture;
    }

    public void setAperture(String aperture) {
        this.aperture = aperture;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getSense() {
        return sense;
    }

    public void setSense(String sense) {
        this.sense = sense;
    }

    public String getFocallength() {
        return focallength;
    }

    public void setFocallength(String focallength) {
        this.focallength = focallength;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTaketime() {
        return taketime;
    }

    public void setTaketime(String taketime) {
        this.taketime = taketime;
    }

    public String getFlash_lamp() {
        return flash_lamp;
    }

    public void setFlash_lamp(String flash_lamp) {
        this.flash_lamp = flash_lamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getIs_navict() {
        return is_navict;
    }

    public void setIs_navict(int is_navict) {
        this.is_navict = is_navict;
    }

    /**
     * Each part is added only when TextUtils.isEmpty reports it as neither null nor zero-length.
     */
    public String getCameraInfo() {
        // Starts empty so the final check can tell whether either part was appended.
        String cameraInfo = "";
        if(!TextUtils.isEmpty(camera)){
            cameraInfo = "相机"+" "+camera;
        }
        // The lens part brings its own leading space. Camera X and lens Y give "相机 X 镜头Y"; lens Y
        // alone gives " 镜头Y", which starts with a space.
        if(!TextUtils.isEmpty(camera_lens)){
            cameraInfo+=" 镜头"+camera_lens;
        }
        // The fixed placeholder is returned only when neither camera nor camera_lens contributed
        // text.
        if(!TextUtils.isEmpty(cameraInfo)) {
            return cameraInfo;
        }else{
            return "暂无相机参数";
        }
    }
}
