/*
 * Reads a nullable JsonElement as Boolean when invoked; null element gives null.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsBooleanFunction(private val element: JsonElement?) : (() -> Boolean?) {
  override fun invoke(): Boolean? {
    return element?.asBoolean
  }
}
