/*
 * Stores a list of BulletBean items as a single Gson JSON string under one key in private
 * SharedPreferences, reads it back as an ArrayList, and removes it.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BulletCacheUtil {
    //存储弹幕列表
    private static final String PREFS_NAME = "BulletPrefs";  //SP名称
    private static final String KEY_BULLET_LIST = "bullet_list"; //键值

    //保存弹幕列表
    public static void saveBulletList(Context context, ArrayList<BulletBean> list) {
        // Each save overwrites the whole stored list, and apply() writes to disk in the background
        // without reporting failure.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(KEY_BULLET_LIST, json);
        editor.apply();
    }

    //读取弹幕列表
    public static ArrayList<BulletBean> getBulletList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // When nothing has been saved, or the key was cleared, the result is null and the method
        // returns a new empty list.
        String json = prefs.getString(KEY_BULLET_LIST, null);

        if (json == null) {
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose. Without it, Gson could not build BulletBean elements.
        Type type = new TypeToken<ArrayList<BulletBean>>() {
        }.getType();
        ArrayList<BulletBean> list = gson.fromJson(json, type);

        // Gson yields null for stored text such as "null", so callers always get a list here,
        // never null.
        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    //清除弹幕列表
    public static void clearBulletCache(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Only the list key is removed; any other entries in the same preferences file stay.
        prefs.edit().remove(KEY_BULLET_LIST).apply();
    }
}
