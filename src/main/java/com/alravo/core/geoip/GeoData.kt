package com.alravo.core.geoip

class GeoData internal constructor(
    /**
     * Continent code of the client.
     */
    val continentCode: String?,

    /**
     * Country code of the client.
     */
    val countryCode: String?,

    /**
     * The ISP or organisation name.
     */
    val isp: String?,

    /**
     * The autonomous system number, taken from the first word of the
     * `as` field without its two-character prefix.
     */
    val asn: String?,

    /**
     * The latitude of the client's location.
     */
    val lat: Float,

    /**
     * The longitude of the client's location.
     */
    val lon: Float,

    /**
     * Whether the client is on a mobile connection.
     */
    val mobile: Boolean,
) {

    /**
     * Writes only the non-null country code and asn. Continent, isp, coordinates and mobile are
     * never written.
     */
    fun fillJson(json: MutableMap<String, Any>) {
        countryCode?.let { json["country"] = it }
        asn?.let { json["asn"] = it }
    }

    /**
     * Null fields print as the text null inside quotes.
     */
    override fun toString(): String {
        return "GeoData{" +
                "continentCode='" +
                continentCode +
                '\''.toString() +
                ", countryCode='" +
                countryCode +
                '\''.toString() +
                ", isp='" +
                isp +
                '\''.toString() +
                ", asn='" +
                asn +
                '\''.toString() +
                ", lat=" +
                lat +
                ", lon=" +
                lon +
                ", mobile=" +
                mobile +
                '}'.toString()
    }
}
