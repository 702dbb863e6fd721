/*
 * Describes one image through its data fields: an id, a thumbnail URL, pixel size, text, comment,
 * praise and share counts, praise and collect flags, and the owner id. A second group of fields is
 * filled locally when images are browsed full size: position, total count, parent position, a show
 * flag, and the owner's nickname, avatar and title. All accessors are plain and hold no logic.
 */
package com.dorveza.wangxs.qiantu.bean;

public class ImageBean {
    private int m_id;
    private String thumb_url;
    /**
     * Width and height are ints, and dividing them as ints truncates: 800/600 gives 1, while
     * casting to float first gives about 1.333.
     */
    private int width;
    private int height;
    private String content;
    private int comm_num;
    private int praise_num;
    private int share_num;
    //"0" 未赞 "1" 已赞
    private String has_praise;
    private String has_collect;
    private String user_id;
    //以下为浏览大图时本地填充
    private int index;
    private int allCount;
    private int parentIndex;
    private int isShow;
    private String nikeName;
    private String userHeadURL;
    private String photoGraphyTitle;

    public int getM_id() { return m_id; }
    public void setM_id(int m_id) { this.m_id = m_id; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getComm_num() { return comm_num; }
    public void setComm_num(int comm_num) { this.comm_num = comm_num; }
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public int getShare_num() { return share_num; }
    public void setShare_num(int share_num) { this.share_num = share_num; }
    public String getHas_praise() { return has_praise; }
    public void setHas_praise(String has_praise) { this.has_praise = has_praise; }
    public void setHas_collect(String has_collect) { this.has_collect = has_collect; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getAllCount() { return allCount; }
    public void setAllCount(int allCount) { this.allCount = allCount; }
    public int getParentIndex() { return parentIndex; }
    public void setParentIndex(int parentIndex) { this.parentIndex = parentIndex; }
    public int getIsShow() { return isShow; }
    public void setIsShow(int isShow) { this.isShow = isShow; }
    public String getNikeName() { return nikeName; }
    public void setNikeName(String nikeName) { this.nikeName = nikeName; }
    public String getUserHeadURL() { return userHeadURL; }
    public void setUserHeadURL(String userHeadURL) { this.userHeadURL = userHeadURL; }
    public String getPhotoGraphyTitle() { return photoGraphyTitle; }
    public void setPhotoGraphyTitle(String photoGraphyTitle) { this.photoGraphyTitle = photoGraphyTitle; }
}
