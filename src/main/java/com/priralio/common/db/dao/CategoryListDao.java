/*
 * Declares the Room operations on the CategoryListBean table: insert returning a row id, delete
 * and update matched by primary key, and reads by id, by name and unfiltered.
 */
package com.priralio.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.priralio.common.db.original.CategoryListBean;

import java.util.List;

@Dao
public interface CategoryListDao {
    @Insert
    long insert(CategoryListBean categoryListBean);

    @Delete
    void del(CategoryListBean categoryListBean);

    @Update
    int upDate(CategoryListBean categoryListBean);

    @Query("SELECT * FROM CategoryListBean WHERE id = :id")
    CategoryListBean selectId(long id);

    /**
     * The category argument is compared with the name column, and a list is returned.
     */
    @Query("SELECT * FROM CategoryListBean WHERE name = :category")
    List<CategoryListBean> selectByCategory(String category);

    @Query("SELECT * FROM CategoryListBean")
    List<CategoryListBean> select();
}
