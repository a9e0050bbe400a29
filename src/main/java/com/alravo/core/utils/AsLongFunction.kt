/*
 * Reads a nullable JsonElement as Long when invoked; null element gives null.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsLongFunction(private val element: JsonElement?) : (() -> Long?) {
  override fun invoke(): Long? {
    return element?.asLong
  }
}
