/*
 * One nearby work: id, title, author nickname and avatar, a CoverImageEntity cover, double
 * coordinates, an is_sys code (0 ordinary user, otherwise verified) and a classify code (1 travel
 * note, otherwise image). The contents field carries the work's content as JSON text. address,
 * position, distance and first are computed locally: address and position are public fields, and
 * distance and first have setters.
 */
package com.dorveza.wangxs.qiantu.bean;

public class NearbyPhotographyEntity {
    private int p_id;
    private String title;
    private String nikename;
    private String headimage;
    private CoverImageEntity cover_image;
    private double latitude;
    private double longitude;
    //0 普通用户 其他 认证
    private int is_sys;
    //1 游记 其他 影像
    public int classify;
    //作品内容的json文本
    public String contents;
    //以下本地计算
    public String address;
    public int position;
    private float distance;
    private int first;

    public int getP_id() { return p_id; }
    public String getTitle() { return title; }
    public String getNikename() { return nikename; }
    public String getHeadimage() { return headimage; }
    public CoverImageEntity getCover_image() { return cover_image; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getIs_sys() { return is_sys; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
    public int getFirst() { return first; }
    public void setFirst(int first) { this.first = first; }
}
