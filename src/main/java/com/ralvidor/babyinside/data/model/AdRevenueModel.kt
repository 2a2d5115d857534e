/*
 * Gson maps JSON into this ad revenue record, using each @SerializedName key. The two revenue
 * amounts stay nullable strings and are never parsed to numbers here.
 */
package com.ralvidor.babyinside.data.model

import com.google.gson.annotations.SerializedName

data class AdRevenueModel(
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("adType") val adType: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("revenue") val revenue: String?,
    @SerializedName("revenue_USD") val revenueUSD: String?,
    @SerializedName("precision") val precision: String,
    @SerializedName("network") val network: Network
){
    class Network(val name: String, val adapter: String, @SerializedName("ad_unit_id") val adUnitId: String)
}
