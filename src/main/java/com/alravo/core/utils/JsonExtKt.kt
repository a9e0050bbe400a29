/*
 * Provides Gson JsonObject helpers in which typed lookups go through runOrDefault, which returns
 * the given default when the block yields null or throws. The object and array getters fall back
 * to new empty containers.
 */
package com.alravo.core.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun String.parseJsonObject(): JsonObject {
    return JsonUtils.fromJson(this, JsonObject::class.java) ?: JsonObject()
}

fun <T> runOrDefault(defaultValue: T, block: () -> T?): T {
    return try {
        block.invoke() ?: defaultValue
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }
}

fun Any?.toJsonString(): String? {
    return try {
        JsonUtils.gson.toJson(this)
    } catch (e: Exception){
        null
    }
}

fun JsonObject.hasKey(key: String) = this[key] != null

fun Any?.toJsonObject(): JsonObject {
    // Round-trips the value through JSON text, so a null serialisation or a failed parse yields an
    // empty JsonObject.
    return toJsonString()?.let { JsonUtils.fromJson(it, JsonObject::class.java) } ?: JsonObject()
}

fun JsonObject.getBoolean(key: String): Boolean = runOrDefault(false) {
    get(key)?.asBoolean
}

/**
 * A missing key gives 0, and a value Gson cannot convert, such as "abc", is printed and also gives
 * 0.
 */
fun JsonObject.getInt(key: String): Int = runOrDefault(0) {
    get(key)?.asInt
}

fun JsonObject.getString(key: String): String? = runOrDefault(null) {
    get(key)?.asString
}

fun JsonObject.getFloat(key: String): Float = runOrDefault(0f) {
    get(key)?.asFloat
}

fun JsonObject.getLong(key: String): Long = runOrDefault(0L) {
    get(key)?.asLong
}

fun JsonObject.getJsonArray(key: String): JsonArray {
    return getAsJsonArray(key) ?: JsonArray()
}

fun JsonObject.getJsonObject(key: String): JsonObject {
    return getAsJsonObject(key) ?: JsonObject()
}
