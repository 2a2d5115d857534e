/*
 * Parses an ad revenue JSON string with Gson and converts it into an AppMetrica AdRevenue. The
 * amount comes from revenueUSD, else revenue, else "0.0". The ad unit, network and precision are
 * copied over, and the payload is marked with a source.
 */
package com.ralvidor.babyinside.platform

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralvidor.babyinside.data.model.AdRevenueModel

import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AdType

import java.util.Currency

import org.json.JSONException

object RevenueSerializer {
    private val gson: Gson = GsonBuilder().create()

    @Throws(JSONException::class)
    fun fromJson(json: String): AdRevenue {
        val model = gson.fromJson(json, AdRevenueModel::class.java)

        val revenueValue = model.revenueUSD ?: model.revenue ?: "0.0"
        // Currency is USD when the amount is USD, otherwise model.currency; an invalid or
        // null code throws here.
        return AdRevenue.newBuilder(
            revenueValue.toDouble(),
            Currency.getInstance(model.revenueUSD?.let { "USD" } ?: model.currency)
        )
            .withAdUnitId(model.adUnitId)
            .withAdType(getAdType(model.adType))
            .withAdNetwork(model.network.name)
            .withPrecision(model.precision)
            .withPayload(mapOf("source" to "Google Play"))
            .build()
    }

    /**
     * The match is exact and case-sensitive; null or any other value maps to OTHER.
     */
    private fun getAdType(type: String?): AdType {
        return if (type == "banner") AdType.BANNER
        else if (type == "interstitial") AdType.INTERSTITIAL
        else AdType.OTHER
    }
}
