package com.ralvidor.babyinside.data.db.model

import com.ralvidor.babyinside.data.model.MyBabyPeriodInfo

class MyBabyPeriodInfoDbStructure(
    val id: Int,
    val periodId: Int?,
    val lang: String?,
    val description: String?
) {

    companion object {
        val EMPTY = MyBabyPeriodInfoDbStructure(-1, -1, "", "")
    }

    /**
     * Throws a NullPointerException when periodId or description is null.
     */
    fun toModel() = MyBabyPeriodInfo(
        periodId = periodId!!,
        description = description!!
    )
}
