/*
 * Holds one lazily built Room database named app_database, covering the search history and drafts
 * tables.
 */
package com.dorveza.wangxs.qiantu.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

@Database(entities = {SearchHistoryEntity.class, DraftEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract DraftDao getDrafDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Only the application context is kept, so the singleton does not hold the
                    // first caller's context; the context argument of later calls is ignored.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
