/*
 * Makes one HTTP GET to a fixed URL with a short read timeout and no retry on connection failure.
 * The JSON reply is parsed and turned into a GeoData. A non-2xx code, or a status field other than
 * success, becomes an IOException.
 */
package com.alravo.core.geoip

import com.alravo.core.utils.DnsWithAlternativeIp
import com.alravo.core.utils.decodeBase64
import com.alravo.core.utils.HttpClientBase
import com.alravo.core.utils.getBoolean
import com.alravo.core.utils.getFloat
import com.alravo.core.utils.getString
import com.alravo.core.utils.parseJsonObject
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Fetches basic geographic and network information for the client making the request.
 */
object GeoIpFetcher {
    /**
     * Decoded once, when the object is first used.
     */
    private val apiUrl = "aHR0cHM6Ly9wcm8uaXAtYXBpLmNvbS9qc29uP2ZpZWxkcz0yMTgxODI2JmtleT1iZlphQUNBTXVzV0p1Sko=".decodeBase64()

    @Throws(IOException::class)
    fun fetch(): GeoData {
        // Derived from the shared HttpClientBase client, so it keeps that client's other settings
        // and overrides only the timeout, the retry setting and the DNS resolver.
        val client = HttpClientBase.client.newBuilder()
            .readTimeout(800, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .dns(DnsWithAlternativeIp("203.0.113.10"))
            .build()

        val response = client.newCall(Request.Builder().url(apiUrl).build())
            .execute()

        if (!response.isSuccessful) {
            throw IOException("request failed with code ${response.code()}")
        }

        val body = response.body()!!
        val json = body.string().parseJsonObject()

        // status
        json.getString("status").let {
            // A missing status also fails here, because a null string never equals "success".
            if (!it.equals("success", ignoreCase = true))
                throw IOException("status failed")
        }
        // continentCode
        val continentCode =
            json.getString("continentCode")
        // countryCode
        val countryCode =
            json.getString("countryCode")
        // isp
        val isp =
            json.getString("isp")
        // asn
        val asn = json.getString("as")?.run {
            // For "AS64500 Net" the first word is "AS64500", which becomes "64500". A first word
            // shorter than three characters gives a null asn.
            split(" ")[0].takeIf { it.length >= 3 }?.substring(2)
        }
        // lat
        val lat = json.getFloat("lat")
        // lon
        val lon = json.getFloat("lon")
        // mobile
        val mobile = json.getBoolean("mobile")

        return GeoData(
            continentCode,
            countryCode,
            isp,
            asn,
            lat,
            lon,
            mobile,
        )
    }
}
