/*
 * Immutable state for the baby info screen: calendar tabs with an optional selected index, a date,
 * detail rows, an optional image and a title with its text.
 */
package com.ralvidor.babyinside.ui.babyinfo

import com.ralvidor.babyinside.data.model.CalendarTabItem

/**
 * Every field has a default, so BabyInfoState() gives empty lists and strings, no selected tab and
 * no image.
 */
data class BabyInfoState(
    val tabs: List<CalendarTabItem> = emptyList(),
    val selectedTab: Int? = null,
    val date: String = "",
    val details: List<BabyInfoDetailItem> = emptyList(),
    val image: String? = null,
    val babyLikeTitle: String = "",
    val babyLikeText: String = "",
)
