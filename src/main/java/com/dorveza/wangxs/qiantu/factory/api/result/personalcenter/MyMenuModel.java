/*
 * Plain holder for one personal-center menu entry: an image path, a display name and three integer
 * flags, set either through the full constructor or through the setters.
 */
package com.dorveza.wangxs.qiantu.factory.api.result.personalcenter;

/**
 * 个人中心目录的条目
 */
public class MyMenuModel {

    private String headImagePath;
    private String name;
    private int flagCollect;
    private int flagRetouch;
    private int flagSetting;

    /**
     * Leaves both strings null and every flag at 0 until the setters run.
     */
    public MyMenuModel(){}

    /**
     * Arguments follow field order; the three int flags share a type, so passing them in the wrong
     * order still compiles but stores each value under the wrong flag.
     */
    public MyMenuModel(String headImagePath, String name, int flagCollect, int flagRetouch, int flagSetting) {
        this.headImagePath = headImagePath;
        this.name = name;
        this.flagCollect = flagCollect;
        this.flagRetouch = flagRetouch;
        this.flagSetting = flagSetting;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlagCollect() {
        return flagCollect;
    }

    public void setFlagCollect(int flagCollect) {
        this.flagCollect = flagCollect;
    }

    public int getFlagRetouch() {
        return flagRetouch;
    }

    public void setFlagRetouch(int flagRetouch) {
        this.flagRetouch = flagRetouch;
    }

    public int getFlagSetting() {
        return flagSetting;
    }

    public void setFlagSetting(int flagSetting) {
        this.flagSetting = flagSetting;
    }
}
