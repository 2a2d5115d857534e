/*
 * Gson shape of one about-summary section, in which any missing texts, list or links come out as
 * null.
 */
package com.ralvidor.babyinside.data.db.model.summary.about

import com.google.gson.annotations.SerializedName

data class AboutSummarySectionDto(
    @SerializedName("title")
    val title: String,

    @SerializedName("texts")
    val texts: List<String>? = null,

    @SerializedName("list")
    val list: List<String>? = null,

    @SerializedName("links")
    val links: List<LinkDto>? = null
)
