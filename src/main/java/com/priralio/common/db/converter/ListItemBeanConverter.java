/*
 * Lets Room store a List<ListItemBean> column as one JSON string, written and parsed with Gson.
 */
package com.priralio.common.db.converter;

import androidx.room.TypeConverter;

import com.priralio.common.db.original.ListItemBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListItemBeanConverter {
    @TypeConverter
    public String objectToString(List<ListItemBean> tasks) {
        Gson gson = new Gson();
        return gson.toJson(tasks);
    }

    @TypeConverter
    public List<ListItemBean> stringToObject(String json) {
        // The TypeToken keeps the element type, so Gson builds ListItemBean items rather than
        // untyped maps.
        Type listType = new TypeToken<List<ListItemBean>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, listType);
    }
}
