/*
 * Gson shape of one about-summary link: its display text and target.
 */
package com.ralvidor.babyinside.data.db.model.summary.about

import com.google.gson.annotations.SerializedName

data class LinkDto(
    @SerializedName("text")
    val text: String,

    @SerializedName("link")
    val link: String
)
