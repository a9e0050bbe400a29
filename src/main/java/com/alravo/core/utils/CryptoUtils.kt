/*
 * Computes an HMAC-MD5 over bytes and renders the digest as lowercase hex, so hmacMd5Hex turns the
 * 16-byte result into a 32-character string.
 */
package com.alravo.core.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun toHex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size shl 1)
        var i = 0
        var j = 0
        val digits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )
        while (i < bytes.size) {
            val byte = bytes[i].toInt()
            // Each byte gives two chars, high nibble first: byte -1 becomes int -1, both masks
            // give 15, and the output is "ff".
            chars[j++] = digits[(byte and 0xF0) ushr 4]
            chars[j++] = digits[byte and 0x0F]
            i++
        }
        return String(chars)
    }

    fun hmacMd5Hex(data: ByteArray, key: ByteArray): String {
        try {
            val signKey = SecretKeySpec(key, "HmacMD5")
            val md5: Mac = Mac.getInstance("HmacMD5")
            md5.init(signKey)
            val result = md5.doFinal(data)
            return toHex(result)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
