/*
 * Resets per-test static state when the application starts, before any test code runs.
 */
package com.priralio.common;

import android.app.Application;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.priralio.common.db.DB;
import com.priralio.common.db.AppDatabase;
import com.priralio.common.utils.NetUtils;

import java.lang.reflect.Field;

/**
 * The application of every Robolectric test (robolectric.properties). Robolectric makes a new
 * application for each test in the same class loader, so the static state that outlives it is
 * reset here: utilcode's application and default preferences, and the database that DB built.
 * No test reaches the news server that the code names: the news tests serve their own.
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SPStaticUtils.clear();
        // Set on every start, so an address that one test wrote is not seen by the next.
        NetUtils.API_GET_NEWS = "http://127.0.0.1:9/news/book/news.json";
        try {
            // Reads DB's private static field by name, so renaming that field makes this fail with
            // NoSuchFieldException, which is wrapped below.
            Field database = DB.class.getDeclaredField("database");
            database.setAccessible(true);
            AppDatabase old = (AppDatabase) database.get(null);
            if (old != null) {
                // Closed before being dropped, so the previous test's connection does not stay
                // open.
                old.close();
            }
            // With null here, DB's next call builds a new database and a new bookDao with it.
            database.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
