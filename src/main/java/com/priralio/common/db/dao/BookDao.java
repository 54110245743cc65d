/*
 * Room generates this interface's implementation, which queries, inserts, deletes and updates
 * BookBean rows.
 */
package com.priralio.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.priralio.common.db.original.BookBean;

import java.util.List;

/**
 * Room matches del and upDate rows by primary key; insert returns the new rowId and upDate the
 * changed-row count.
 */
@Dao
public interface BookDao {

    // 查询book表中所有记录
    @Query("Select * From BookBean")
    List<BookBean> select();

    /**
     * Returns null when no row has that id.
     */
    @Query("Select * From BookBean where Id=:id")
    BookBean selectId(long id);

    // 查询数据库中某一条表记录
    @Query("Select * From BookBean where name=:name")
    BookBean selectByName(String name);

    // 按状态查询表记录
    @Query("Select * From BookBean where status=:state")
    List<BookBean> selectByStatus(String state);

    // 插入book表记录
    @Insert
    long insert(BookBean mBook);

    // 通过参数删除表记录
    @Delete
    void del(BookBean mBook);

    // 通过参数更新表记录
    @Update
    int upDate(BookBean mBook);
}
