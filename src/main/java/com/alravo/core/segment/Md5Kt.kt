/*
 * Returns the MD5 of key's default-charset bytes as 32 lowercase hex characters; a missing MD5
 * provider surfaces as IllegalStateException.
 */
package com.alravo.core.segment

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun md5(key: String): String {
    return try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(key.toByteArray())
        val bytes = digest.digest()
        val sb = StringBuffer()
        for (b in bytes) {
            // Negative bytes print unsigned, so -1 becomes "ff".
            sb.append(String.format("%02x", b))
        }
        sb.toString()
    } catch (exception: NoSuchAlgorithmException) {
        throw IllegalStateException(exception)
    }
}
