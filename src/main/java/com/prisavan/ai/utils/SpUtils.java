/*
 * Wraps one private SharedPreferences file named AiCenterSP with static typed put, get, remove,
 * clear and contains calls. The file is opened once, when the class is first used, through
 * BluetoothSDK.getContext(), so that context must be ready before any SpUtils call.
 */
package com.prisavan.ai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

public class SpUtils {
    private static final SharedPreferences sp = BluetoothSDK.getContext().getSharedPreferences("AiCenterSP", Context.MODE_PRIVATE);

    // ==================== 写入方法 ====================
    /**
     * 写入字符串数据
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // Every writer uses apply(), which updates the in-memory map at once so a following get
        // sees the value, while the disk write happens in the background.
        editor.apply();
    }

    /**
     * 写入整数数据
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 写入长整型数据
     */
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 写入浮点型数据
     */
    public static void putFloat(String key, float value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 写入布尔型数据
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 删除指定key的数据
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清空所有数据
     */
    public static void clear() {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in AiCenterSP only, leaving other preference files untouched.
        editor.clear();
        editor.apply();
    }

    // ==================== 读取方法 ====================
    /**
     * 读取字符串数据
     * @param defValue 默认值
     */
    public static String getString(String key, String defValue) {
        // Every getter returns defValue when the key is absent. Reading a key that was stored
        // under another type throws ClassCastException.
        return sp.getString(key, defValue);
    }

    /**
     * 读取整数数据
     * @param defValue 默认值
     */
    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * 读取长整型数据
     * @param defValue 默认值
     */
    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * 读取浮点型数据
     * @param defValue 默认值
     */
    public static float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    /**
     * 读取布尔型数据
     * @param defValue 默认值
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 检查是否包含指定key的数据
     */
    public static boolean contains(String key) {
        // Lets callers tell a stored value apart from the default, for example a stored 0 from a
        // missing int.
        return sp.contains(key);
    }
}
