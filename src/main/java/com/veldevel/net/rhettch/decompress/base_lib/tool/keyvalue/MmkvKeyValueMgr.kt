/*
 * Reads and writes typed settings in one private SharedPreferences file, which is opened from the
 * application context on every call. Both get and put choose the platform getter or setter from
 * the runtime type of the given default or value. Any type the when does not list throws
 * IllegalArgumentException.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool.keyvalue

import android.content.Context
import android.content.SharedPreferences
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr

/** The app's key-value store (Boolean, String, Int, Long, Float), kept in the application's SharedPreferences. */
object MmkvKeyValueMgr {
    private fun prefs(): SharedPreferences =
        ActivityMgr.getContext().getSharedPreferences("mmkv_key_value", Context.MODE_PRIVATE)

    /**
     * The default also fixes the type that is read: get("k", 0) calls getInt. A key saved as
     * another type makes the platform getter throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T? = when (default) {
        is Boolean -> prefs().getBoolean(key, default)
        is String -> prefs().getString(key, default)
        is Int -> prefs().getInt(key, default)
        is Long -> prefs().getLong(key, default)
        is Float -> prefs().getFloat(key, default)
        else -> throw IllegalArgumentException("Unsupported type for $key")
    } as T?

    fun put(key: String, value: Any) {
        val editor = prefs().edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
