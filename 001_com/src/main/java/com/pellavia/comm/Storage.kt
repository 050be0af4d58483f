/*
 * Small access helpers: a string resource lookup, the default MMKV store, and property delegates
 * that read and write one MMKV key on each access, so a value persists as soon as it is assigned
 * and every delegate on the same key sees it.
 */
package com.pellavia.comm

import android.content.Context
import androidx.annotation.StringRes
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

fun getMmkv(): MMKV = MMKV.defaultMMKV()

fun string(mmkv: MMKV, key: String, default: String) = object : ReadWriteProperty<Any?, String> {
    // Falls back to default should MMKV return null.
    override fun getValue(thisRef: Any?, property: KProperty<*>) = mmkv.decodeString(key, default) ?: default
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        mmkv.encode(key, value)
    }
}

fun boolean(mmkv: MMKV, key: String, default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = mmkv.decodeBool(key, default)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        mmkv.encode(key, value)
    }
}
