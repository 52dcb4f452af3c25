/*
 * Loads a per-language list of region entries from the countries.json asset and looks entries up
 * by position or by identify and name. The parsed JSON is cached once per process and shared by
 * all lookups. Each lookup picks the array for the app's language string and falls back to the en
 * array when that language is absent.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.app.Scaffold;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionJsonUtils {
    public static final String KEY_NAME = "name";
    public static final String KEY_IDENTIFY = "identify";

    /**
     * Declared volatile so the double-checked locking in timeZoneJson hands the fully parsed
     * object to other threads.
     */
    private static volatile JSONObject timeZoneJson;

    public static JSONObject timeZoneJson() throws IOException, JSONException {
        if(timeZoneJson == null) {
            synchronized (RegionJsonUtils.class) {
                // The second check inside the lock stops two threads that both saw null from
                // parsing the file twice; if reading or parsing throws, the field stays null and
                // the next call retries.
                if(timeZoneJson == null) {
                    try(InputStream ins = BaseApplication.getInstance().getAssets().open("countries.json")) {
                        timeZoneJson = new JSONObject(StreamUtils.copyToString(ins, StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return timeZoneJson;
    }

    public static JSONArray localTimeZoneJsonArray() throws IOException, JSONException {
        String language = Scaffold.getContext().getString(R.string.language);
        DeviceLogger.info("localTimeZoneJsonArray 当前语言 " + language);

        JSONObject json = timeZoneJson();
        if(json.has(language)) {
            DeviceLogger.info("localTimeZoneJsonArray 有对应数据:拿对应数据");
            return json.getJSONArray(language);
        }
        DeviceLogger.info("localTimeZoneJsonArray 无对应数据，拿默认英文");
        return json.getJSONArray("en");
    }

    public static JSONObject localTimeZoneJsonObject(int index) throws IOException, JSONException {
        // An index outside the array makes getJSONObject throw JSONException.
        return localTimeZoneJsonArray().getJSONObject(index);
    }

    public static String localTimeZoneName(int index) throws IOException, JSONException {
        return localTimeZoneJsonObject(index).getString(KEY_NAME);
    }

    public static String localTimeZoneIdentify(int index) throws IOException, JSONException {
        return localTimeZoneJsonObject(index).getString(KEY_IDENTIFY);
    }

    public static int findIndexByIdentify(String identify, String name) throws IOException, JSONException {
        JSONArray array = localTimeZoneJsonArray();
        // Returns the first entry whose identify and name both match, or -1 when none does or the
        // array is empty.
        for(int index = 0, len = array.length(); index < len; index++) {
// 身份相同并且名称一样才返回正确答案
            if(Objects.equals(array.getJSONObject(index).getString(KEY_IDENTIFY),identify)
                    &&Objects.equals(array.getJSONObject(index).getString(KEY_NAME),name)) {
                return index;
            }
        }
        return -1;
    }

    public static int idToIndex(int id) {
        // Ids are one-based positions: id 1 maps to index 0, and indexToId reverses it.
        return id - 1;
    }

    public static int indexToId(int index) {
        return index + 1;
    }
}
