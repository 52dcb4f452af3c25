/*
 * Reads and writes one private SharedPreferences file through the scaffold's context, so
 * Scaffold.init must run before any call. Each put commits with apply, which changes the in-memory
 * values at once and writes the file in the background.
 */
package com.cydetro.android.scaffold.helper

import android.content.Context
import android.content.SharedPreferences
import com.cydetro.android.scaffold.app.Scaffold

/**
 * One SharedPreferences file; the companion works on the scaffold's default file.
 */
class SPHelper(private val name: String) {

    /**
     * Looked up on every access; Android returns the same instance for the same name, so nothing
     * is cached here.
     */
    private val sp: SharedPreferences
        get() = Scaffold.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean) = sp.getBoolean(key, defValue)
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun getInt(key: String, defValue: Int) = sp.getInt(key, defValue)
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun getFloat(key: String, defValue: Float) = sp.getFloat(key, defValue)
    fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()
    fun getString(key: String, defValue: String?): String? = sp.getString(key, defValue)
    /**
     * A null value removes the key, as Editor.putString does.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun clear() = sp.edit().clear().apply()

    companion object {
        // Made on first use, so the companion touches the context only when it is called.
        private val default by lazy { SPHelper("scaffold_preferences") }

        fun getBoolean(key: String, defValue: Boolean) = default.getBoolean(key, defValue)
        fun putBoolean(key: String, value: Boolean) = default.putBoolean(key, value)
        fun getString(key: String, defValue: String?): String? = default.getString(key, defValue)
        fun putString(key: String, value: String?) = default.putString(key, value)
    }
}
