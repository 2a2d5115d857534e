package com.ralvidor.babyinside.data.db.model

class BabyPeriodInfoDbStructure(
    val id: Int,
    val period: Int,
    val description: String?,
    val lang: String?
) {
    /**
     * A null description becomes an empty string, so BabyPeriodInfo never holds null.
     */
    fun toModel() = BabyPeriodInfo(period, description ?: "")
}
