/*
 * Holds one shared Gson, where fromJson turns any parse failure into null while fromJsonArray lets
 * Gson's exceptions propagate and converts elements in array order.
 */
package com.alravo.core.utils

import com.google.gson.Gson
import com.google.gson.JsonArray

object JsonUtils {
    val gson = Gson()

    fun <T> fromJson(s: String?, cls: Class<T>): T? {
        return try {
            gson.fromJson(s, cls)
        } catch (e: Exception){
            null
        }
    }

    fun <T> fromJsonArray(jsonArray: JsonArray, cls: Class<T>): List<T> {
        val arr = mutableListOf<T>()
        for (jsonElement in jsonArray) {
            arr.add(gson.fromJson(jsonElement, cls))
        }
        return arr
    }
}
