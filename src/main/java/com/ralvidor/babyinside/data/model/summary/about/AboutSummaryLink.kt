/*
 * Holds link text and its link string; equality compares both fields.
 */
package com.ralvidor.babyinside.data.model.summary.about

data class AboutSummaryLink(
    val text: String,
    val link: String
)
