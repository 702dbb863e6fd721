/*
 * Holds one system message as plain strings (title, content, creation time, picture URL and link
 * URL), each with a getter and setter. create_time stays as text, so any date parsing or
 * formatting is left to callers.
 */
package com.dorveza.wangxs.qiantu.bean;

public class SystemMessage {
    private String title;
    private String content;
    private String create_time;
    private String pic_url;
    private String url;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
    public String getPic_url() { return pic_url; }
    public void setPic_url(String pic_url) { this.pic_url = pic_url; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
