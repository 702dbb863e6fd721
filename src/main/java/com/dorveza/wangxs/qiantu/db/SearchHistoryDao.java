/*
 * Room operations on search_history: saving one term, clearing every term, and observing the full
 * list.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    /**
     * REPLACE makes saving an existing term overwrite its row instead of failing on the primary
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(SearchHistoryEntity searchHistoryEntity);

    @Query("DELETE FROM search_history")
    void deleteHistory();

    @Query("SELECT*FROM search_history")
    LiveData<List<SearchHistoryEntity>> getAllHistory();
}
