/*
 * Declares Room operations on the drafts table: inserting, deleting by entity or by id, and
 * reading every row.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface DraftDao {
    @Insert
    void insertDraft(DraftEntity draftEntity);

    @Delete
    void deleteDraft(DraftEntity draftEntity);

    @Query("DELETE FROM drafts WHERE id = :id")
    void deleteById(int id);

    @Query("SELECT * FROM drafts")
    List<DraftEntity> getAllDrafts();
}
