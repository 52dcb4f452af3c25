/*
 * Turns a list of Watchface.ImageGroup into a JSON string for one database column and back again,
 * and passes null through unchanged in both directions.
 */
package com.prisavan.module_service.dao.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_service.bean.Watchface;
import androidx.room.TypeConverter;

import java.util.List;

/**
 * Room type converter: Watchface.weight (its placed widgets) to and from a JSON column.
 */
public class WatchfaceWeightConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String toJson(List<Watchface.ImageGroup> weight) {
        return weight == null ? null : GSON.toJson(weight);
    }

    @TypeConverter
    public static List<Watchface.ImageGroup> fromJson(String json) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds ImageGroup
        // objects instead of generic maps.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<Watchface.ImageGroup>>() {}.getType());
    }
}
