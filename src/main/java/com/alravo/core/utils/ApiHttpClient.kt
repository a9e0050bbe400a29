/*
 * Builds one OkHttpClient that adds User-Agent, token and appid headers to each request, speaks
 * only HTTP/1.1 and resolves names through DnsWithAlternativeIp, using the given host or a fixed
 * fallback when host is null. The companion keeps the first instance created, and later
 * getOrCreate calls return it without using their arguments.
 */
package com.alravo.core.utils

import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol

class ApiHttpClient(
    token: String,
    appid: String,
    appCustomerUserAgent: String,
    host: String?
) {
    val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .retryOnConnectionFailure(true)
            .proxy(Proxy.NO_PROXY)

        // Adds the identifying headers to every request.
        builder.addInterceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", appCustomerUserAgent).header("token", token).header("appid", appid).build()
            // Any failure further down the chain is printed and then rethrown as an IOException
            // that has no cause, so callers lose the original exception type.
            try {
                chain.proceed(request)
            } catch (exception: Exception) {
                exception.printStackTrace()
                throw IOException()
            }
        }

        builder.proxy(Proxy.NO_PROXY)
            .dns(DnsWithAlternativeIp(host ?: "203.0.113.10"))
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 5L, TimeUnit.MINUTES))
            .protocols(listOf(Protocol.HTTP_1_1))

        client = builder.build()
    }

    companion object {
        @Volatile
        private var instance: ApiHttpClient? = null

        fun getOrCreate(
            token: String,
            appid: String,
            userAgent: String,
            host: String?
        ): ApiHttpClient {
            if (instance == null) {
                instance = ApiHttpClient(token, appid, userAgent, host)
            }
            return instance!!
        }
    }
}
