/*
 * Reads a nullable JsonElement as Float when invoked; null element gives null.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsFloatFunction(private val element: JsonElement?) : (() -> Float?) {
  override fun invoke(): Float? {
    return element?.asFloat
  }
}
