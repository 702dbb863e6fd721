/*
 * Room entity whose single field is both the stored search text and the primary key of
 * search_history.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * 搜索历史，一个搜索词一行，同词再存时替换原行
 */
@Entity(tableName = "search_history")
public class SearchHistoryEntity {
    /**
     * Stored under the column name content, which the DAO queries and the created schema use; it
     * must not be null because it is the key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "content")
    private String searchContent;

    public SearchHistoryEntity(@NonNull String searchContent) {
        this.searchContent = searchContent;
    }

    @NonNull
    public String getSearchContent() {
        return searchContent;
    }
}
