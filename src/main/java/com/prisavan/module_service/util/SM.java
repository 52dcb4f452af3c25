/*
 * Stores and reads app settings in one private shared-preferences file, through typed save and
 * load pairs that differ mainly in the default returned for a missing key. Maps are kept under a
 * single key as one Base64 string of their Java serialisation. Every write uses apply, so it
 * returns before the data reaches disk, while later reads in the same process already see the new
 * value.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared-preferences shortcuts of the app (one file "SM").
 * spLoadString gives "no_value" for an absent key, spLoadStringno gives "".
 */
public class SM {
    private static final String NAME = "SM";

    /**
     * Each call looks the file up again from the given context; no handle is kept in a field.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void spSaveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String spLoadString(Context context, String key) {
        return sp(context).getString(key, "no_value");
    }

    public static String spLoadString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String spLoadStringno(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void spSaveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean spLoadBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static boolean spLoadBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void spSaveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent key look the same here; spLoadInt1
     * returns 1 for a missing key instead.
     */
    public static int spLoadInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static int spLoadInt1(Context context, String key) {
        return sp(context).getInt(key, 1);
    }

    public static void spSaveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long spLoadLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    /** The map is stored Java-serialised, Base64 encoded. */
    public static void spSaveHashMapObject(Context context, String key, Map<String, ?> map) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The map is copied into a new HashMap, so the stored object is always a HashMap and
            // matches the cast in spGetHashMapObject, whatever Map type the caller passes. Its
            // values must be serialisable; otherwise writeObject throws, and the exception is only
            // logged.
            oos.writeObject(new HashMap<>(map));
            oos.close();
            // NO_WRAP keeps the Base64 text on one line, and the reader decodes it with the same
            // flag.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            DeviceLogger.error("SM save map " + key, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> HashMap<String, T> spGetHashMapObject(Context context, String key) {
        String value = sp(context).getString(key, null);
        // A key that was never saved gives null, not an empty map.
        if (value == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            // The cast is unchecked: a stored value of another type only fails where the caller
            // uses it as T.
            return (HashMap<String, T>) ois.readObject();
        } catch (Exception e) {
            DeviceLogger.error("SM load map " + key, e);
            return null;
        }
    }
}
