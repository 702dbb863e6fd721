/*
 * Carries the state of an activity being set up: theme, departure, start, end and range dates,
 * targets, gather place and time, coordinates as strings, and the fields participants must fill
 * in. It implements Serializable, so the whole object can be passed along as one value.
 * getListString turns a list of image URLs into a JSON array of url objects with fastjson and
 * skips the cover at index 0.
 */
package com.dorveza.wangxs.qiantu.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CFSimpleDataEntity implements Serializable {
    //活动主题
    private String theme;
    //出发地
    private String launch;
    private String startDate;
    private String endDate;
    private String rangeDate;
    /**
     * Declared as ArrayList rather than List, so the field's own type is Serializable.
     */
    private ArrayList<String> targets;
    //集合地点和时间
    private String gather;
    private String gatherTime;
    private String latitude;
    private String longitude;
    //报名需填写的信息
    private List<CFInfromationEntiry> data;

    public String getTheme() { return theme; }
    public void setTheme(String theme) { this.theme = theme; }
    public String getLaunch() { return launch; }
    public void setLaunch(String launch) { this.launch = launch; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getRangeDate() { return rangeDate; }
    public void setRangeDate(String rangeDate) { this.rangeDate = rangeDate; }
    public ArrayList<String> getTargets() { return targets; }
    public void setTargets(ArrayList<String> targets) { this.targets = targets; }
    public String getGather() { return gather; }
    public void setGather(String gather) { this.gather = gather; }
    public String getGatherTime() { return gatherTime; }
    public void setGatherTime(String gatherTime) { this.gatherTime = gatherTime; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public List<CFInfromationEntiry> getData() { return data; }
    public void setData(List<CFInfromationEntiry> data) { this.data = data; }

    //说明图片转为[{"url":..}]，第0张是封面不计入
    public String getListString(List<String> images) {
        // A new array on each call, so the result reflects only the list passed in.
        JSONArray array = new JSONArray();
        // Starts at 1 to skip the cover: for [cover, a, b] the loop emits two entries, a and b. A
        // list with one image or none yields [], and a null list throws NullPointerException.
        for (int i = 1; i < images.size(); i++) {
            JSONObject object = new JSONObject();
            object.put("url", images.get(i));
            array.add(object);
        }
        // For [cover, a, b] this returns [{"url":"a"},{"url":"b"}].
        return array.toJSONString();
    }
}
