/*
 * Room entity for a category: a generated id and a name.
 */
package com.priralio.common.db.original;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A checklist category, shown as a tab.
 */
@Entity
public class CategoryListBean {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;

    public CategoryListBean() {
    }

    @Ignore
    public CategoryListBean(String name) {
        this.name = name;
    }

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
}
