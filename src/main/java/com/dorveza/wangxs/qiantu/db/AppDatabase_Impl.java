/*
 * Implements the Room database declared in AppDatabase. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and checks the search_history and drafts tables, and the resulting
 * helper opens the file named in the configuration. The invalidation tracker watches both tables
 * so observed queries rerun after writes. The two DAO getters each lazily create one
 * implementation that all callers share.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile DraftDao _draftDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The same hash string that is written into room_master_table is
    // passed twice, so RoomOpenHelper can compare it with the value stored in an existing file and
    // refuse a mismatched schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // content is the only column and the primary key, so no two rows can hold the same search
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`content` TEXT NOT NULL, PRIMARY KEY(`content`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `contents` TEXT, `imgCount` INTEGER NOT NULL, `createDate` TEXT, `firstImg` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row in room_master_table, however often
        // the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f05952e3b836665fbb51d3a315e7ded3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `drafts`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the tracking that lets the LiveData from getAllHistory refresh after writes to
        // the tracked tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(1);
        // The Column arguments are name, type, not-null flag and primary-key position. 1 marks
        // content as the first key column, and 0 means a column is not part of the key.
        _columnsSearchHistory.put("content", new TableInfo.Column("content", "TEXT", true, 1));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        // Runs after a migration: any difference in columns, types, nullability or keys between
        // the expected table and the actual one stops opening with this exception.
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle search_history(com.dorveza.wangxs.qiantu.db.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsDrafts = new HashMap<String, TableInfo.Column>(6);
        _columnsDrafts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDrafts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDrafts.put("contents", new TableInfo.Column("contents", "TEXT", false, 0));
        // imgCount is NOT NULL because the entity field is a primitive int, while the String
        // fields may be null.
        _columnsDrafts.put("imgCount", new TableInfo.Column("imgCount", "INTEGER", true, 0));
        _columnsDrafts.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        _columnsDrafts.put("firstImg", new TableInfo.Column("firstImg", "TEXT", false, 0));
        final TableInfo _infoDrafts = new TableInfo("drafts", _columnsDrafts, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDrafts = TableInfo.read(_db, "drafts");
        if (! _infoDrafts.equals(_existingDrafts)) {
          throw new IllegalStateException("Migration didn't properly handle drafts(com.dorveza.wangxs.qiantu.db.DraftEntity).\n"
                  + " Expected:\n" + _infoDrafts + "\n"
                  + " Found:\n" + _existingDrafts);
        }
      }
    }, "f05952e3b836665fbb51d3a315e7ded3", "f05952e3b836665fbb51d3a315e7ded3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "search_history","drafts");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `drafts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deletions are moved from the
      // write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller has one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      // The volatile read skips the lock once the DAO exists. The second null check under the lock
      // stops two threads that both saw null from each building a SearchHistoryDao_Impl.
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public DraftDao getDrafDao() {
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }
}
