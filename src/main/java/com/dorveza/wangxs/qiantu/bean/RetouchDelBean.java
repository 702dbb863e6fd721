/*
 * Serializable holder for four request fields: mid, order_id, type and order_param.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;

/**
 *          //水印   component/convert/watermark/half  //水印倍数
     *注意参数之间间隔用～隔开     type=1,mid=4,order_id=jdfskljfdsl=dfasl,order_param=q1-/convert/test-image-url1/network～ q2-/convert/test-image-url2/network
 */
public class RetouchDelBean implements Serializable{

    public String mid;

    public String order_id;

    public int type;

    /**
     * Packs several entries into one string; nothing in this class checks their format.
     */
    public String order_param;
}
