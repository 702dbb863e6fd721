/*
 * Stores one achievement entry as five String fields: a type code, a separate lock and unlock URL
 * pair, a type name and remarks, each with a plain getter and setter. The type code is also a
 * String, so comparisons against it must use equals rather than ==.
 */
package com.dorveza.wangxs.qiantu.bean;

public class Achievement {
    private String achievement_type;
    private String lock_url;
    private String unlock_url;
    private String remarks;
    private String type_name;

    public String getAchievement_type() { return achievement_type; }
    public void setAchievement_type(String achievement_type) { this.achievement_type = achievement_type; }
    public String getLock_url() { return lock_url; }
    public void setLock_url(String lock_url) { this.lock_url = lock_url; }
    public String getUnlock_url() { return unlock_url; }
    public void setUnlock_url(String unlock_url) { this.unlock_url = unlock_url; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public String getType_name() { return type_name; }
    public void setType_name(String type_name) { this.type_name = type_name; }
}
