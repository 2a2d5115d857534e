/*
 * Maps Gson-parsed about-summary section DTOs to domain sections in the same order, converting
 * each nested link DTO on the way.
 */
package com.ralvidor.babyinside.data.db.model.summary.about

import com.ralvidor.babyinside.data.model.summary.about.AboutSummaryLink
import com.ralvidor.babyinside.data.model.summary.about.AboutSummarySection
import javax.inject.Inject

class AboutSummaryConverter @Inject constructor() {

    fun aboutSummary(aboutSummaryDtos: List<AboutSummarySectionDto>): List<AboutSummarySection> {
        return aboutSummaryDtos.map(::aboutSummarySection)
    }

    /**
     * Title, texts and list pass through unchanged, and a null links list stays null rather than
     * becoming empty.
     */
    private fun aboutSummarySection(dto: AboutSummarySectionDto) =
        AboutSummarySection(
            title = dto.title,
            texts = dto.texts,
            list = dto.list,
            links = dto.links?.map(::link)
        )

    private fun link(dto: LinkDto) =
        AboutSummaryLink(
            text = dto.text,
            link = dto.link
        )
}
