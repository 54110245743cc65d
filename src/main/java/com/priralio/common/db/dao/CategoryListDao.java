package com.priralio.common.db.dao;

import com.priralio.common.db.original.CategoryListBean;

import java.util.List;

/**
 * Data access for CategoryListBean rows: insert, delete, update, and lookup by id or category.
 */
public interface CategoryListDao {
    long insert(CategoryListBean uesr);

    void del(CategoryListBean uesr);

    int upDate(CategoryListBean uesr);

    CategoryListBean selectId(long id);

    List<CategoryListBean> selectByCategory(String categoryId);

    List<CategoryListBean> select();
}
