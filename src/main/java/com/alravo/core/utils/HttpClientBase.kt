/*
 * Exposes a default OkHttpClient, built by createInitializer, through the LazyValue companion's
 * instance.
 */
package com.alravo.core.utils

import okhttp3.OkHttpClient

class HttpClientBase {
  companion object : LazyValue<OkHttpClient>() {
    override fun createInitializer(): () -> OkHttpClient = { OkHttpClient.Builder().build() }

    val client: OkHttpClient
      get() = instance
  }
}
