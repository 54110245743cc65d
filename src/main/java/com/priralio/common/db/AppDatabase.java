/*
 * Declares the Room database: its three entity tables and the converters that turn field types
 * SQLite lacks, such as BigDecimal, Date and lists, into stored columns. With exportSchema false,
 * Room writes no schema file.
 */
package com.priralio.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.priralio.common.db.converter.BigDecimalConverter;
import com.priralio.common.db.converter.DateConverter;
import com.priralio.common.db.converter.ListItemBeanConverter;
import com.priralio.common.db.converter.TaskListBeanConverter;
import com.priralio.common.db.dao.CategoryListDao;
import com.priralio.common.db.dao.TaskListDao;
import com.priralio.common.db.original.BookBean;
import com.priralio.common.db.original.CategoryListBean;
import com.priralio.common.db.original.TaskListBean;

/**
 * The books are read through the checked-in BookDao_Impl, so no BookDao is declared here.
 */
@Database(entities = {BookBean.class, TaskListBean.class, CategoryListBean.class}, version = 1, exportSchema = false)
@TypeConverters({BigDecimalConverter.class, DateConverter.class, ListItemBeanConverter.class, TaskListBeanConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Room generates the bodies of these two getters, and DB reaches these DAOs only through them.
    public abstract TaskListDao listDao();

    public abstract CategoryListDao categoryDao();
}
