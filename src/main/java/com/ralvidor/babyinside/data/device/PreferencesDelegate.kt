/*
 * Backs a property with one SharedPreferences entry whose key comes from the PrefsType, and picks
 * the storage form from the runtime type of the default on reads and of the value on writes.
 * Booleans are kept as Ints 1 or 0, and lists and other objects as Gson JSON decoded with
 * type.clazz.
 */
package com.ralvidor.babyinside.data.device

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import com.ralvidor.babyinside.data.model.PrefsType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferencesDelegate<TValue>(
    private val preferences: SharedPreferences,
    val type: PrefsType,
    private val defValue: TValue
) : ReadWriteProperty<Any?, TValue> {

    companion object {
        private val gson = GsonBuilder().create()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): TValue {
        return with(preferences) {
            val key = type.key
            // The branch is chosen from defValue, so a null default skips every typed branch and
            // goes to else.
            when (defValue) {
                is Boolean -> try {
                    // For example, a stored 1 reads as true, and a missing key with default true
                    // reads 1 and so also gives true.
                    getInt(key, if (defValue) 1 else 0) == 1
                } catch (ex: NumberFormatException) {
                    false
                }
                is Int -> getInt(key, defValue)
                is Float -> getFloat(key, defValue)
                is Long -> getLong(key, defValue)
                is String -> getString(key, defValue) ?: this@PreferencesDelegate.defValue
                is List<*> -> gson.fromJson(getString(type.key, "[]"), type.clazz)
                else -> {
                    // For this key a null default makes the read three-state: -1 or a non-Int
                    // entry gives null, 1 gives true, and any other Int gives false.
                    if (defValue == null && type == PrefsType.NOTIFICATIONS_AVAILABLE) {
                        @Suppress("UNCHECKED_CAST")
                        return (try { getInt(key, -1) } catch (ex: ClassCastException) { -1 })
                            .takeIf { it != -1 }
                            ?.let {
                                it == 1
                            } as TValue
                    }
                    // A missing or empty string makes Gson return null, which falls back to
                    // defValue.
                    return (gson.fromJson(getString(type.key, ""), type.clazz) ?: this@PreferencesDelegate.defValue) as TValue
                }
            } as TValue
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: TValue) {
        preferences.edit {
            val key = type.key
            // A null value goes to else and is written as the JSON text null.
            when (value) {
                is Boolean -> putInt(key, if (value) 1 else 0)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is List<*> -> putString(key, gson.toJson(value))
                else -> putString(key, gson.toJson(value))
            }
        }
    }
}

fun <T> sharedPreferences(
    prefs: SharedPreferences,
    type: PrefsType,
    defValue: T
) = PreferencesDelegate(prefs, type, defValue)
