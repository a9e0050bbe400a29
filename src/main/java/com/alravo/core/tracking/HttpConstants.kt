/*
 * Holds a Base64-decoded preset string and the UTF-8 JSON media type for requests.
 */
package com.alravo.core.tracking

import com.alravo.core.utils.decodeBase64
import okhttp3.MediaType

object HttpConstants {
  val presetValue: String =
    "d3NzOi8vc2lnbmFsLmNkbmJ5ZS5jb20=".decodeBase64()
  val jsonMediaType: MediaType = MediaType.get("application/json; charset=utf-8")
}
