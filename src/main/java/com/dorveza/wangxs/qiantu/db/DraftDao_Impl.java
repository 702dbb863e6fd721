/*
 * Implements DraftDao against the drafts table of a RoomDatabase. The constructor prepares three
 * reusable statements: an insert adapter, a delete-by-key adapter and a shared delete-by-id
 * statement. Each write method runs one of them inside its own transaction, which commits only if
 * no exception was thrown. getAllDrafts reads rows through a pooled query and copies each row into
 * a new DraftEntity.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class DraftDao_Impl implements DraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDraftEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDraftEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public DraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftEntity = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0, the default of a new DraftEntity, into NULL, so SQLite assigns
        // the next autoincrement id. A nonzero id is inserted as given, and OR ABORT makes a
        // duplicate id fail.
        return "INSERT OR ABORT INTO `drafts`(`id`,`title`,`contents`,`imgCount`,`createDate`,`firstImg`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        // Binding positions 1 to 6 follow the column list in the INSERT text, so the two must
        // change together.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.contents == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contents);
        }
        stmt.bindLong(4, value.imgCount);
        if (value.createDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createDate);
        }
        if (value.firstImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.firstImg);
        }
      }
    };
    this.__deletionAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched, so the other fields of the passed DraftEntity do not
        // affect which row goes; an id with no row deletes nothing.
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drafts WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDraft(DraftEntity draftEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftEntity.insert(draftEntity);
      // Without this call endTransaction rolls back, so an exception from insert leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDraft(DraftEntity draftEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDraftEntity.handle(draftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    // The statement is taken from a shared slot and handed back in finally, after the transaction
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<DraftEntity> getAllDrafts() {
    final String _sql = "SELECT * FROM drafts";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws instead of
      // returning -1.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final int _cursorIndexOfImgCount = _cursor.getColumnIndexOrThrow("imgCount");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfFirstImg = _cursor.getColumnIndexOrThrow("firstImg");
      // An empty table yields an empty list, never null.
      final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftEntity _item;
        _item = new DraftEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.contents = _cursor.getString(_cursorIndexOfContents);
        _item.imgCount = _cursor.getInt(_cursorIndexOfImgCount);
        _item.createDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.firstImg = _cursor.getString(_cursorIndexOfFirstImg);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
