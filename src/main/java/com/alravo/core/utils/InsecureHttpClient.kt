/*
 * Derives an OkHttpClient from HttpClientBase.client, optionally sets a read timeout in
 * milliseconds, and installs a TLS socket factory and a hostname verifier that both defer to the
 * platform defaults. TrustAllManager wraps the default X509TrustManager from TrustManagerFactory,
 * so a certificate check passes or throws as the platform's own would. The same manager type backs
 * the SSLContext and is also passed to OkHttp with the factory. The companion exposes a lazily
 * built shared instance.
 */
package com.alravo.core.utils

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

class InsecureHttpClient(timeout: Int) {
    val client: OkHttpClient

    init {
        val builder = HttpClientBase.client.newBuilder()

        // Zero or a negative value keeps the read timeout inherited from HttpClientBase.client,
        // and 5000 sets five seconds.
        if (timeout > 0) {
            builder.readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        }
        builder.retryOnConnectionFailure(true)

        // Checks certificates and host names with the platform's defaults.
        val factory = createSslSocketFactory()
        // A null factory, which comes from a failed SSLContext setup, leaves the inherited socket
        // factory in place.
        if (factory != null) {
            builder.sslSocketFactory(factory, TrustAllManager())
        }
        builder.hostnameVerifier(TrustAllHostnameVerifier())

        client = builder.build()
    }

    class TrustAllManager : X509TrustManager {
        private val delegate: X509TrustManager = platformTrustManager()

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> { return delegate.acceptedIssuers }
    }

    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    companion object {
        /** The shared client, without a read timeout of its own. */
        val instance: InsecureHttpClient by lazy { InsecureHttpClient(0) }

        private fun platformTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            // Takes the first X509TrustManager that the default factory yields, and first() throws
            // NoSuchElementException if there is none.
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        private fun createSslSocketFactory(): SSLSocketFactory? {
            try {
                val trustAllCerts = TrustAllManager()
                val sslContext = SSLContext.getInstance("TLS")
                // A null key manager array means the context offers no client certificate.
                sslContext.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
                return sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
