/*
 * Treats a MIME type as video only when it starts with "video/"; null is never video.
 */
package com.alravo.core.abs.mpd.util

object MimeTypes {
    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("video/")
}
