/*
 * Describes a titled section whose texts, list and links may each be null when absent.
 */
package com.ralvidor.babyinside.data.model.summary.about

data class AboutSummarySection(
    val title: String,
    val texts: List<String>? = null,
    val list: List<String>? = null,
    val links: List<AboutSummaryLink>? = null
)
