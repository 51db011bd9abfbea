/*
 * Keeps key-value settings in one private SharedPreferences file, reached through Utils.getApp.
 * Writes use apply, so they return at once and reach disk in the background.
 */
package com.zaltabex.libbasecoreui.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The app's stored settings, kept in SharedPreferences (MMKV's native library can't load here). */
object MmkvUtils {
    /**
     * A getter, so each call looks the preferences up again; Android caches the instance per name,
     * so this stays cheap.
     */
    private val store get() = Utils.getApp().getSharedPreferences("mmkv_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(key: String, value: String) = store.edit().putString(key, value).apply()

    @JvmStatic
    fun save(key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun get(key: String, defaultValue: Boolean): Boolean = store.getBoolean(key, defaultValue)

    @JvmStatic
    fun get(key: String, defaultValue: String): String = store.getString(key, defaultValue) ?: defaultValue
}
