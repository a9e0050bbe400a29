/*
 * Describes one ICE server by URL or hostname and port, with optional username and password. The
 * port defaults to 0, not null.
 */
package com.alravo.core.p2p

data class IceServer(
    val url: String?,
    val hostname: String? = null,
    val port: Short? = 0,
    val username: String? = null,
    val password: String? = null
) {
    override fun toString(): String {
        return "IceServer(url=$url, hostname=$hostname, port=$port, username=$username, password=$password)"
    }
}
