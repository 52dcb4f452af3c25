package com.prisavan.module_service.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * The world-clock city table: every "Region/City" time zone of the platform, sorted by id, as
 * {"identify": zone id, "name": city}. A city's id on the watch is its index + 1.
 */
public class TimeZoneJsonUtils {

    private static JSONArray table;

    public static synchronized JSONArray localTimeZoneJsonArray() throws JSONException {
        if (table == null) {
            List<String> ids = new ArrayList<>();
            for (String id : TimeZone.getAvailableIDs()) {
                if (id.indexOf('/') > 0 && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) {
                    ids.add(id);
                }
            }
            String[] sorted = ids.toArray(new String[0]);
            Arrays.sort(sorted);
            JSONArray array = new JSONArray();
            for (String id : sorted) {
                array.put(new JSONObject().put("identify", id).put("name", WorldClockUtils.formatName(id)));
            }
            table = array;
        }
        return table;
    }

    public static JSONObject localTimeZoneJsonObject(int index) throws JSONException {
        return localTimeZoneJsonArray().getJSONObject(index);
    }

    /** The index of the zone with this identify (name is used when the identify is not found); -1 if none. */
    public static int findIndexByIdentify(String identify, String name) throws JSONException {
        JSONArray array = localTimeZoneJsonArray();
        int byName = -1;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            if (o.getString("identify").equals(identify)) {
                return i;
            }
            if (byName < 0 && o.getString("name").equals(WorldClockUtils.formatName(name))) {
                byName = i;
            }
        }
        return byName;
    }

    public static int indexToId(int index) {
        return index + 1;
    }

    public static int idToIndex(int id) {
        return id - 1;
    }
}
