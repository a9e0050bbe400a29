/*
 * Stateless helpers shared by the core: cache-directory choice, Base64 and XOR decoding,
 * stack-trace text, quiet closing, and URL, host, port and payload checks.
 */
package com.alravo.core.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import java.io.Closeable
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset

/**
 * Uses internal cache only when external storage is unmounted and removable; otherwise external
 * cache, falling back to internal when that is null, then creates the subdirectory if missing.
 */
internal fun Context.getDiskCacheDir(uniqueName: String): File {
  val cachePath =
    if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
      cacheDir.path
    } else {
      (externalCacheDir ?: cacheDir).path
    }

  val cacheDir = File(cachePath + File.separator + uniqueName)
  if (!cacheDir.exists()) {
    cacheDir.mkdirs()
  }
  return cacheDir
}

internal fun String.decodeBase64(): String {
  return String(Base64.decode(this, Base64.DEFAULT), Charset.forName("UTF-8"))
}

internal fun Throwable.stackTraceToString(): String {
  val sw = StringWriter()
  this.printStackTrace(PrintWriter(sw))
  return sw.toString()
}

/**
 * Rethrows runtime exceptions but swallows checked ones thrown by close; a null closeable does
 * nothing.
 */
internal fun closeQuietly(closeable: Closeable?) {
  try {
    closeable?.close()
  } catch (e: RuntimeException) {
    throw e
  } catch (ignored: Exception) {
  }
}

/**
 * True when the receiver string is empty or the port lies outside 0..9999.
 */
internal fun String.isInvalidPort(port: Int): Boolean {
  if (TextUtils.isEmpty(this))
    return true
  return port < 0 || port > 9999
}

internal fun xorBytes(orig: ByteArray?, key: ByteArray): ByteArray? {
  if (orig == null)
    return null
  if (orig.isEmpty())
    return orig
  if (key.isEmpty())
    return orig
  val bytes = ByteArray(orig.size)
  for (idx in 0 until orig.size) {
    val OrigOneByteValue = orig[idx]
    // The key repeats cyclically: with a 2-byte key, bytes 0 to 4 use key indices 0, 1, 0, 1, 0.
    val keyOneByteValue = key[idx % key.size]
    val byteVal = (OrigOneByteValue.toInt() xor keyOneByteValue.toInt()).toByte()
    bytes[idx] = byteVal
  }
  return bytes
}

internal fun String.normalizeUrl(): String {
  var u = this
  try {
    val uu = URL(u)
    // Rebuilds from protocol, host and path only, so a port of 8080 and a query x=1 both
    // disappear; malformed input is returned unchanged.
    u = URL(uu.protocol, uu.host, uu.path).toString()
  } catch (e: MalformedURLException) {
    e.printStackTrace()
  }
  return u
}

/**
 * Strips a ws or wss scheme and everything from the first slash: a wss URL with host h, port 443
 * and path /p yields h:443.
 */
internal fun extractHost(url: String?): String {
  if (url == null)
    return ""
  var u = url
  if (u.startsWith("wss://")) {
    u = u.replace("wss://", "")
  } else if (u.startsWith("ws://")) {
    u = u.replace("ws://", "")
  }
  if (u.contains("/")) {
    val index = u.indexOf("/")
    u = u.substring(0, index)
  }
  return u
}

/** A loaded segment is usable when it has bytes and is not an HTML or JSON error page. */
internal fun isValidPayload(contentType: String?, size: Int): Boolean {
  if (size <= 0) return false
  val type = contentType?.lowercase() ?: return true
  return !type.contains("text/html") && !type.contains("json")
}

internal fun String.stripQuery(): String {
  val arr = this.split("\\?".toRegex()).toTypedArray()
  return arr[0]
}
