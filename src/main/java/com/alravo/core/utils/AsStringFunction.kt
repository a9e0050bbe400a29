/*
 * Reads a nullable JsonElement as String when invoked; null element gives null.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsStringFunction(private val element: JsonElement?) : (() -> String?) {
  override fun invoke(): String? {
    return element?.asString
  }
}
