/*
 * Builds the Room database once per process, on first use, and hands out its DAOs. The book DAO is
 * made by hand on the same database and kept beside it.
 */
package com.priralio.common.db;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.priralio.common.db.dao.BookDao;
import com.priralio.common.db.dao.BookDao_Impl;
import com.priralio.common.db.dao.CategoryListDao;
import com.priralio.common.db.dao.TaskListDao;

/**
 * The app's one database, built on the application context at first use. Every caller queries on
 * the UI thread.
 */
public class DB {
    private static AppDatabase database;
    private static BookDao bookDao;

    /**
     * synchronized so that two first calls cannot build two databases. If database is reset to
     * null, the next call rebuilds both database and bookDao.
     */
    private static synchronized AppDatabase database() {
        if (database == null) {
            database = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "priralio.db")
                    .allowMainThreadQueries()
                    .build();
            bookDao = new BookDao_Impl(database);
        }
        return database;
    }

    public static BookDao bookDao() {
        // Called only for its side effect: bookDao is set inside database(), so without this line
        // the first call would return null.
        database();
        return bookDao;
    }

    public static TaskListDao listDao() {
        return database().listDao();
    }

    public static CategoryListDao categoryDao() {
        return database().categoryDao();
    }
}
