/*
 * Plain item stored inside a TaskListBean's JSON column, not in its own table. A new item has a
 * null name and status 0.
 */
package com.priralio.common.db.original;

/**
 * One item of a checklist: status 3 is ticked.
 */
public class ListItemBean {
    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
