/*
 * Room entity for a named checklist in a category. Its item list needs ListItemBeanConverter,
 * registered on AppDatabase, to fit in one column.
 */
package com.priralio.common.db.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A checklist; its items are stored as one JSON column through ListItemBeanConverter.
 */
@Entity
public class TaskListBean {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    /**
     * Matched exactly by TaskListDao.selectByCategory.
     */
    private String category;
    /**
     * Null until set. Each update writes the whole list again as one value.
     */
    private List<ListItemBean> list;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ListItemBean> getList() {
        return list;
    }

    public void setList(List<ListItemBean> list) {
        this.list = list;
    }
}
