package com.alravo.core.utils

import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit

import k5.v_2
import k5.w_2

class ApiHttpClient(
    token: String,
    appid: String,
    appCustomerUserAgent: String,
    host: String?
) {
    val client: v_2

    init {
        val builder = v_2.b_2()
            .m(Proxy.NO_PROXY)
            .o(true)
            .m(Proxy.NO_PROXY)

        // Adds the identifying headers to every request.
        builder.a { chain ->
            val request = chain.e().h().e("User-Agent", appCustomerUserAgent).e("token", token).e("appid", appid).b()
            try {
                chain.b(request)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any failure in the chain is rethrown as a bare IOException, so the original
                // cause reaches only the printed stack trace.
                throw IOException()
            }
        }

        builder.m(Proxy.NO_PROXY)
            .h(HostDns(host ?: "203.0.113.10"))
            .n(30, TimeUnit.SECONDS)
            .f(20, TimeUnit.SECONDS)
            .g(k5.j_2(0, 5L, TimeUnit.MINUTES))
            .l(b5.k_2.b(w_2.HTTP_1_1))

        client = builder.c()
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
            // Only the first call's arguments take effect; later calls return that instance
            // whatever they pass.
            if (instance == null) {
                instance = ApiHttpClient(token, appid, userAgent, host)
            }
            return instance!!
        }
    }
}
