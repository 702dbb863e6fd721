/*
 * Room row for one draft; an id of 0 means the draft is not yet stored, and inserting it lets
 * SQLite assign the id.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 本地草稿（发现），contents为FindBean列表的JSON
 */
@Entity(tableName = "drafts")
public class DraftEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String contents;
    public int imgCount;
    public String createDate;
    public String firstImg;
}
