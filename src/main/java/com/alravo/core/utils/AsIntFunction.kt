/*
 * Reads a nullable JsonElement as Int when invoked; null element gives null.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsIntFunction(private val element: JsonElement?) : (() -> Int?) {
  override fun invoke(): Int? {
    return element?.asInt
  }
}
