/*
 * Describes one content block of a work. It is either an image, with id mid, thumbnail, classify
 * text, labels, coordinates and take time, or a text block held in text, marked by an empty mid.
 * It also holds comment, praise and share counts, string praise and collect flags, and an int that
 * is 1 when navigation has been bought. The accessors hold no logic.
 */
package com.dorveza.wangxs.qiantu.bean;

public class PhotographyContentBean {
    //为空时是文字内容
    private String mid;
    private String text;
    private String thumb_url;
    private String classify;
    /**
     * getLabels returns the stored array itself, so changes to its elements change this bean.
     */
    private String[] labels;
    private double latitude;
    private double longitude;
    private String taketime;
    private int comm_num;
    private int praise_num;
    private int share_num;
    private String has_praise;
    private String has_collect;
    //1 已购买导航
    private int is_navigation;

    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getClassify() { return classify; }
    public void setClassify(String classify) { this.classify = classify; }
    public String[] getLabels() { return labels; }
    public void setLabels(String[] labels) { this.labels = labels; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getTaketime() { return taketime; }
    public void setTaketime(String taketime) { this.taketime = taketime; }
    public int getComm_num() { return comm_num; }
    public void setComm_num(int comm_num) { this.comm_num = comm_num; }
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public int getShare_num() { return share_num; }
    public void setShare_num(int share_num) { this.share_num = share_num; }
    public String getHas_praise() { return has_praise; }
    public void setHas_praise(String has_praise) { this.has_praise = has_praise; }
    public String getHas_collect() { return has_collect; }
    public void setHas_collect(String has_collect) { this.has_collect = has_collect; }
    public int getIs_navigation() { return is_navigation; }
    public void setIs_navigation(int is_navigation) { this.is_navigation = is_navigation; }
}
