/*
 * Peer identity parsed by Gson, with peerId read from the "id" key; equality and hashing cover
 * both fields.
 */
package com.alravo.core.tracking

import com.google.gson.annotations.SerializedName

class PeerInfo(
  @SerializedName("id")
  val peerId: String? = null, var intermediator: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PeerInfo) return false
    if (peerId != other.peerId) return false
    if (intermediator != other.intermediator) return false
    return true
  }

  override fun hashCode(): Int {
    // Null fields hash as 0; intermediator is mutable, so changing it changes the hash of an
    // object already stored as a key.
    var result = peerId?.hashCode() ?: 0
    result = 31 * result + (intermediator?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Peer(id=$peerId, intermediator=$intermediator)"
  }
}
