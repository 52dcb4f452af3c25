package com.prisavan.module_service.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceConnectManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cached watch settings and states, one JSON text per key in the preferences file
 * "device_cache". DefaultCacheKey entries belong to the bound watch and are removed on unbind;
 * NUDCacheKey entries are not removed on unbind.
 */
public class DeviceCacheUtils {

    private static final String NAME = "device_cache";

    /** A cache entry; value() is its name in the file (subclasses may add e.g. the user id). */
    public interface CacheKey {
        String value();
    }

    public static class DefaultCacheKey implements CacheKey {
        protected final String name;

        public DefaultCacheKey(String name) {
            this.name = name;
        }

        @Override
        public String value() {
            return "D_" + name;
        }

        /** The signed-in user's id, "" when nobody is signed in. */
        protected String getUserId() {
            User user = SecurityContextHolder.getUser();
            return user == null ? "" : String.valueOf(user.id);
        }

        /** The connected watch's id, "" when none is connected. */
        protected String getConnectDeviceId() {
            ConnectDevice device = DeviceConnectManager.getConnectDevice();
            return device == null ? "" : device.deviceId;
        }
    }

    public static class NUDCacheKey implements CacheKey {
        protected final String name;

        public NUDCacheKey(String name) {
            this.name = name;
        }

        @Override
        public String value() {
            return "N_" + name;
        }
    }

    public interface Reader<I, T> {
        T read(I input) throws Exception;
    }

    public interface Writer<I> {
        /** The text to store; null removes the entry. */
        String write(I current) throws Exception;
    }

    private static SharedPreferences sp() {
        return Scaffold.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasCache(CacheKey cacheKey) {
        return sp().contains(cacheKey.value());
    }

    public static void remove(CacheKey cacheKey) {
        sp().edit().remove(cacheKey.value()).apply();
    }

    /** Reads the cached object; the reader gets null when nothing is cached. */
    public static <T> T getOnJSONObject(CacheKey cacheKey, Reader<JSONObject, T> reader) throws Exception {
        String text = sp().getString(cacheKey.value(), null);
        return reader.read(text == null ? null : new JSONObject(text));
    }

    /** Reads the cached array; the reader gets an empty array when nothing is cached. */
    public static <T> T getOnJSONArray(CacheKey cacheKey, Reader<JSONArray, T> reader) throws Exception {
        String text = sp().getString(cacheKey.value(), null);
        return reader.read(text == null ? new JSONArray() : new JSONArray(text));
    }

    /** Stores what the writer makes of the cached object (an empty one when nothing is cached). */
    public static synchronized void setOnJSONObject(CacheKey cacheKey, Writer<JSONObject> writer) throws Exception {
        String text = sp().getString(cacheKey.value(), null);
        store(cacheKey, writer.write(text == null ? new JSONObject() : new JSONObject(text)));
    }

    /** Stores what the writer makes of the cached array (an empty one when nothing is cached). */
    public static synchronized void setOnJSONArray(CacheKey cacheKey, Writer<JSONArray> writer) throws Exception {
        String text = sp().getString(cacheKey.value(), null);
        store(cacheKey, writer.write(text == null ? new JSONArray() : new JSONArray(text)));
    }

    private static void store(CacheKey cacheKey, String value) {
        if (value == null) {
            sp().edit().remove(cacheKey.value()).commit();
        } else {
            sp().edit().putString(cacheKey.value(), value).commit();
        }
    }
}
