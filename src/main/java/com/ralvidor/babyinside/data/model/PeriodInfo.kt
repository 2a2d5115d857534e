package com.ralvidor.babyinside.data.model

import java.io.Serializable

/**
 * Text and picture of one pregnancy week; sections are filled in by RepositoryCalendarPeriodInfo
 * after the row is read.
 */
class PeriodInfo(
    val id: Long,
    val periodId: Int,
    val lang: String,
    val description: String,
    val image: String
) : Serializable {

    /**
     * Empty until the repository fills it, so getSectionsCount is 0 for a row just read.
     */
    var sections: List<PeriodInfoSection> = emptyList()

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getSectionsCount.
     */
    fun getSection(position: Int): PeriodInfoSection = sections[position]

    fun getSectionsCount(): Int = sections.size
}
