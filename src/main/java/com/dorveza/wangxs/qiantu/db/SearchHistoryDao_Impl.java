/*
 * Implements SearchHistoryDao with Room on the search_history table and its single content column.
 * Writes use a prebuilt insertion adapter and a shared delete statement, each inside a transaction
 * so a failure rolls the change back. The read returns LiveData that reruns its query whenever
 * Room's invalidation tracker reports a change to search_history, so writes made here reach
 * observers without a manual refresh.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a unique or primary key overwrite the stored
        // one instead of failing the insert.
        return "INSERT OR REPLACE INTO `search_history`(`content`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        // A null content is bound as SQL NULL instead of being passed to bindString.
        if (value.getSearchContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchContent());
        }
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(SearchHistoryEntity searchHistoryEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryEntity.insert(searchHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchHistoryEntity>> getAllHistory() {
    final String _sql = "SELECT*FROM search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SearchHistoryEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SearchHistoryEntity> compute() {
        if (_observer == null) {
          // Registered on the first compute only; because the reference is weak, the tracker alone
          // does not keep this LiveData alive.
          _observer = new InvalidationTracker.Observer("search_history") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so compute runs again and a fresh list is emitted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSearchContent = _cursor.getColumnIndexOrThrow("content");
          // Presized to the row count; each row yields one entity whose content may be null.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final String _tmpSearchContent;
            _tmpSearchContent = _cursor.getString(_cursorIndexOfSearchContent);
            _item = new SearchHistoryEntity(_tmpSearchContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once this object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
