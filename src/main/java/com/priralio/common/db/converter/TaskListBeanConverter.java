/*
 * Lets Room keep a List<TaskListBean> column as a single JSON text value, converting both ways
 * with a new Gson per call.
 */
package com.priralio.common.db.converter;

import androidx.room.TypeConverter;

import com.priralio.common.db.original.TaskListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TaskListBeanConverter {
    @TypeConverter
    public String objectToString(List<TaskListBean> tasks) {
        Gson gson = new Gson();
        return gson.toJson(tasks);
    }

    @TypeConverter
    public List<TaskListBean> stringToObject(String json) {
        // TypeToken captures List<TaskListBean> so items deserialize as TaskListBean.
        Type listType = new TypeToken<List<TaskListBean>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, listType);
    }
}
