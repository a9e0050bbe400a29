/*
 * By default no URL counts as media, none is bypassed, and manifest bytes pass through unchanged;
 * subclasses override what they need.
 */
package com.alravo.core.p2p

/** Lets the app mark DASH media files, bypass some of them, and rewrite a manifest before parsing. */
open class DashInterceptor {
    open fun isMediaSegment(url: String): Boolean = false

    open fun shouldBypassSegment(url: String): Boolean = false

    open fun interceptPlaylist(text: ByteArray, url: String): ByteArray = text
}
