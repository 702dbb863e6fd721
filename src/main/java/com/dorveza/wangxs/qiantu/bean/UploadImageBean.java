/*
 * Holds one uploaded image record as strings: url, content text, coordinates, type, mid and a tag
 * value. Coordinates are text rather than numbers, so callers must format and parse them, and tag
 * is kept as JSON text rather than a parsed list.
 */
package com.dorveza.wangxs.qiantu.bean;

public class UploadImageBean {
    private String url;
    private String content;
    /**
     * The accessor names getLatitidu and getLongidue follow these field spellings, so renaming
     * either changes the bean property name.
     */
    private String latitidu;
    private String longidue;
    private String type;
    private String mid;
    //标签json数组
    private String tag;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLatitidu() { return latitidu; }
    public void setLatitidu(String latitidu) { this.latitidu = latitidu; }
    public String getLongidue() { return longidue; }
    public void setLongidue(String longidue) { this.longidue = longidue; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
