/*
 * Builds a version-1 database by hand with raw SQL and runs Migration_1_2 on it. It then checks
 * that Overtime gains three columns with defaults, and that PlanBean and PlanType keep their row
 * after being rebuilt.
 */
package com.priralio.common.db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Migration_1_2Test {
    /**
     * Column order matters here, because each column's test value is derived from its index in
     * this array.
     */
    private static final String[] PLAN_BEAN = {"typeId", "id", "time", "remark", "name", "s1", "s2",
            "s3", "i1", "i2", "i3", "UserId", "CreateDT", "LastVersion", "Version"};
    private static final String[] PLAN_TYPE = {"name", "id", "bgColor", "color", "canDel", "remark",
            "createTime", "s1", "s2", "i1", "i2", "PlanType_ID", "UserId", "LastVersion", "Version",
            "CreateDT"};

    /** Creates the version-1 table and one row whose column i holds the number 100 * i + 1. */
    private static void createWithRow(SupportSQLiteDatabase db, String table, String[] columns) {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            // Column i gets 100 * i + 1, that is 1, 101, 201 and so on, so each value identifies
            // its column and any swapped columns show up.
            values.append(i == 0 ? "" : ", ").append(100 * i + 1);
        }
        String names = String.join(", ", columns);
        // Only the column spelled exactly id and followed by a comma becomes the primary key.
        // typeId, UserId and PlanType_ID differ in case, and the other columns get no declared
        // type.
        db.execSQL("CREATE TABLE " + table + " (" + names.replace("id,", "id INTEGER PRIMARY KEY,") + ")");
        db.execSQL("INSERT INTO " + table + " (" + names + ") VALUES (" + values + ")");
    }

    private static void assertRowKept(SupportSQLiteDatabase db, String table, String[] columns) {
        try (Cursor row = db.query("SELECT " + String.join(", ", columns) + " FROM " + table)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            for (int i = 0; i < columns.length; i++) {
                // Compared as strings, which matches whether the rebuilt column holds the number
                // as an integer or as text.
                assertEquals(columns[i], String.valueOf(100 * i + 1), row.getString(i));
            }
        }
    }

    @Test
    public void addsTheOvertimeColumnsAndRebuildsThePlanTablesWithTheirRows() {
        // With no name in the configuration, the helper opens an in-memory database, so each run
        // starts empty.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE Overtime (id INTEGER PRIMARY KEY, time TEXT)");
                                // Only time is set in this row, so the columns the migration adds
                                // must supply their own values.
                                db.execSQL("INSERT INTO Overtime (time) VALUES ('2024-02-10')");
                                createWithRow(db, "PlanBean", PLAN_BEAN);
                                createWithRow(db, "PlanType", PLAN_TYPE);
                            }

                            // The version stays 1, so onUpgrade is never called.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();

        // Called directly, outside Room, on the version-1 schema.
        new Migration_1_2().migrate(db);

        // The query itself fails if any of the three added columns is missing.
        try (Cursor overtime = db.query("SELECT time, type, vacation, hourMoney FROM Overtime")) {
            overtime.moveToFirst();
            assertEquals("2024-02-10", overtime.getString(0));
            assertEquals("WORK", overtime.getString(1));
            assertEquals("", overtime.getString(2));
            assertEquals(0, overtime.getInt(3));
        }
        assertRowKept(db, "PlanBean", PLAN_BEAN);
        assertRowKept(db, "PlanType", PLAN_TYPE);
        try (Cursor tables = db.query("SELECT sql FROM sqlite_master WHERE name = 'PlanBean'")) {
            tables.moveToFirst();
            // Checks the declaration text of the rebuilt table, backticks included, and not just
            // its column names.
            assertTrue(tables.getString(0).contains("`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"));
        }
        helper.close();
    }
}
