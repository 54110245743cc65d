/*
 * Upgrades the Room database from schema version 1 to 2. Three columns are added to Overtime in
 * place. PlanBean and PlanType are each rebuilt: a replacement table is created, every row is
 * copied over by explicit column names, the old table is dropped and the copy is renamed to the
 * old name. The copy must come before the drop or the rows are lost. The drop must come before the
 * rename, since RENAME TO fails while a table with the target name still exists.
 */
package com.priralio.common.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration_1_2 extends Migration {
    public Migration_1_2() {
        // The pair (1, 2) is the version range Room matches when upgrading a stored version-1
        // database to version 2.
        super(1, 2);
    }

    /**
     * The rebuilt tables declare i1, i2, LastVersion and Version (and i3 in PlanBean) NOT NULL, so
     * an existing row with NULL in any of those columns makes its INSERT ... SELECT fail with a
     * constraint error. Both copies name the columns in the same order on the INSERT and SELECT
     * sides, so each value lands in its like-named column even though that order differs from the
     * CREATE statements.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so every
        // existing Overtime row gets 'WORK' here and 0 for hourMoney two lines down.
        database.execSQL("ALTER TABLE Overtime ADD COLUMN type TEXT DEFAULT 'WORK' NOT NULL");
        // Unlike the other two added columns, this one stays nullable; existing rows get the
        // empty-text default.
        database.execSQL("ALTER TABLE Overtime ADD COLUMN vacation TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE Overtime ADD COLUMN hourMoney Integer DEFAULT 0 NOT NULL");

        // 创建新表
        database.execSQL("CREATE TABLE IF NOT EXISTS PlanBeanNew (" +
                "`typeId` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`time` TEXT, " +
                "`remark` TEXT, " +
                "`name` TEXT, " +
                "`s1` TEXT, " +
                "`s2` TEXT, " +
                "`s3` TEXT, " +
                "`i1` INTEGER NOT NULL, " +
                "`i2` INTEGER NOT NULL, " +
                "`i3` INTEGER NOT NULL, " +
                "`UserId` TEXT, " +
                "`CreateDT` TEXT, " +
                " `LastVersion` INTEGER NOT NULL, " +
                "`Version` INTEGER NOT NULL" +
                ")");
        // 复制旧表数据到新表
        database.execSQL("INSERT INTO PlanBeanNew (typeId, id, time," +
                "remark," +
                "name," +
                "CreateDT," +
                "UserId," +
                "s1, s2, s3," +
                "i1, i2," +
                "i3, LastVersion, Version) " +
                "SELECT typeId, id, time," +
                "remark," +
                "name," +
                "CreateDT," +
                "UserId," +
                "s1, s2, s3," +
                "i1, i2," +
                "i3, LastVersion, Version FROM PlanBean");
        // 删除旧表
        database.execSQL("DROP TABLE PlanBean");
        // 重命名新表为旧表的名字
        database.execSQL("ALTER TABLE PlanBeanNew RENAME TO PlanBean");

        // 创建新表
        database.execSQL("CREATE TABLE IF NOT EXISTS PlanTypeNew (" +
                "`name` TEXT, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`bgColor` INTEGER NOT NULL, " +
                "`color` INTEGER NOT NULL, " +
                "`canDel` INTEGER NOT NULL, " +
                "`remark` TEXT, " +
                "`createTime` TEXT, " +
                "`s1` TEXT, " +
                "`s2` TEXT, " +
                "`i1` INTEGER NOT NULL, " +
                "`i2` INTEGER NOT NULL, " +
                "`PlanType_ID` TEXT, " +
                "`UserId` TEXT, " +
                "`LastVersion` INTEGER NOT NULL, " +
                "`Version` INTEGER NOT NULL, " +
                "`CreateDT` TEXT" +
                ")");
        // 复制旧表数据到新表
        database.execSQL("INSERT INTO PlanTypeNew (name, id, bgColor," +
                "color," +
                "canDel," +
                "remark," +
                "createTime," +
                "CreateDT," +
                "UserId," +
                "s1, s2," +
                "i1, i2," +
                "PlanType_ID, LastVersion, Version) " +
                "SELECT name, id, bgColor," +
                "color," +
                "canDel," +
                "remark," +
                "createTime," +
                "CreateDT," +
                "UserId," +
                "s1, s2," +
                "i1, i2," +
                "PlanType_ID, LastVersion, Version FROM PlanType");
        // 删除旧表
        database.execSQL("DROP TABLE PlanType");
        // 重命名新表为旧表的名字
        database.execSQL("ALTER TABLE PlanTypeNew RENAME TO PlanType");
    }
}
