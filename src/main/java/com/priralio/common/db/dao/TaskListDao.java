/*
 * Room queries for checklists: insert, update and delete by primary key, plus reads by id, by
 * category or of all rows.
 */
package com.priralio.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.priralio.common.db.original.TaskListBean;

import java.util.List;

@Dao
public interface TaskListDao {
    /**
     * Returns the new row id. An id of 0 lets Room assign the next one.
     */
    @Insert
    long insert(TaskListBean taskListBean);

    @Delete
    void del(TaskListBean taskListBean);

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    @Update
    int upDate(TaskListBean taskListBean);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM TaskListBean WHERE id = :id")
    TaskListBean selectId(long id);

    @Query("SELECT * FROM TaskListBean WHERE category = :category")
    List<TaskListBean> selectByCategory(String category);

    @Query("SELECT * FROM TaskListBean")
    List<TaskListBean> select();
}
