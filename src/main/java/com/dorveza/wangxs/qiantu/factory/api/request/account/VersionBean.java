/*
 * Public-field data holder whose three int fields default to 0 and whose string fields stay null
 * until set.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

public class VersionBean {
    public int id;

    public int enforce;

    public int system;

    public String content;

    public String status;

    public String createtime;

    public String updatetime;

    public String downloadurl;

    public String newversion;

    public String oldversion;

    public String packagesize;

    public String weigh;

}
