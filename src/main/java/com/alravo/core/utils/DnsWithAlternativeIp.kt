/*
 * Resolves a host through system DNS, drops loopback addresses, then appends the configured
 * alternative IP, so callers get system addresses first and the extra one last.
 */
package com.alravo.core.utils

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class DnsWithAlternativeIp(private val alternativeIp: String?) : Dns {
  override fun lookup(hostname: String): List<InetAddress> {
    val resultLst: MutableList<InetAddress> = ArrayList()
    var lookup: List<InetAddress>? = null
    try {
      // A lookup failure is only printed; the list may then hold just the alternative address or
      // be empty.
      lookup = Dns.SYSTEM.lookup(hostname)
    } catch (e: UnknownHostException) {
      e.printStackTrace()
    }
    if (lookup != null && lookup.isNotEmpty()) {
      for (address in lookup) {
        if (!address.isLoopbackAddress) {
          resultLst.add(address)
        }
      }
    }
    if (alternativeIp != null) {
      try {
        resultLst.add(InetAddress.getByName(alternativeIp))
      } catch (e: UnknownHostException) {
        e.printStackTrace()
      }
    }
    return resultLst
  }
}
